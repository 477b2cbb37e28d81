/*
 * Provides the shared base for screens: a lazily resolved repository, Up-button handling, and the
 * conversion of failures into dialog text. showError passes a throwable to getErrorMessage, which
 * turns app exceptions into string resources, network failures into a connection message, and HTTP
 * errors into the errorCode from their JSON body. The result is then shown in a dismissible dialog
 * through showMessage.
 */
package com.pi.agfoods.ui

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.pi.agfoods.R
import com.pi.agfoods.core.exceptions.AGFoodsException
import com.pi.agfoods.core.exceptions.ContestClosedException
import com.pi.agfoods.core.exceptions.ContestantNotFoundException
import com.pi.agfoods.core.exceptions.DigitalTicketScanException
import com.pi.agfoods.core.exceptions.EmailAlreadyRegisteredException
import com.pi.agfoods.core.exceptions.InvalidPinException
import com.pi.agfoods.core.exceptions.LoginFailedException
import com.pi.agfoods.core.exceptions.ParameterFormatException
import com.pi.agfoods.core.exceptions.ParameterMissingException
import com.pi.agfoods.core.exceptions.PinAlreadyEnteredException
import com.pi.agfoods.core.exceptions.UnknownErrorException
import com.pi.agfoods.core.exceptions.UserNotAuthenticatedException
import com.pi.agfoods.core.network.response.Response
import com.pi.agfoods.core.repositories.AGFoodsRepo
import com.pi.general.DialogController
import com.pi.general.SimpleDialogFragment
import com.pi.ioc.servicecontainer.ServiceContainer
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

abstract class AbstractBaseActivity : AppCompatActivity() {

    /**
     * Looked up in ServiceContainer the first time a subclass reads it, not when the activity is
     * constructed.
     */
    protected val repo: AGFoodsRepo by lazy {
        ServiceContainer.get(AGFoodsRepo::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow is handled as Back. Super still runs afterwards, and its result is what
        // gets returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getErrorMessage(throwable: Throwable): String {
        Timber.e(throwable)
        // Every failure is logged before it is mapped. For example, an UnknownHostException maps
        // to error_connection. An HttpException whose body is missing or can't be parsed yields
        // null, which falls back to error_server_generic below.
        val message = when (throwable) {
            is AGFoodsException -> getAgFoodsErrorMessage(throwable)
            is HttpException -> throwable.getErrorMessage()
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException -> getString(R.string.error_connection)

            else -> null
        }
        return message ?: getString(R.string.error_server_generic)
    }

    private fun getAgFoodsErrorMessage(e: AGFoodsException): String {
        // This when has no else branch, so every subtype of AGFoodsException must be listed here,
        // and a new subtype needs its own branch. DigitalTicketScanException and
        // UnknownErrorException show the exception's own message when it is non-null.
        // ParameterFormatException puts the offending parameter into the formatted string.
        return when (e) {
            is ContestClosedException -> getString(R.string.scan_error_contest_ended)
            is ContestantNotFoundException -> getString(R.string.scan_error_contestant_not_found)
            is DigitalTicketScanException -> e.message ?: getString(R.string.error_invalid_scan_card)
            is EmailAlreadyRegisteredException -> getString(R.string.register_error_already_registered)
            is InvalidPinException -> getString(R.string.scan_error_pin_invalid)
            is LoginFailedException -> getString(R.string.login_error_details)
            is ParameterFormatException -> getString(R.string.register_error_invalid_format, e.parameter)
            is ParameterMissingException -> getString(R.string.register_error_empty_field)
            is PinAlreadyEnteredException -> getString(R.string.scan_error_pin_used)
            is UnknownErrorException -> e.message ?: getString(R.string.error_server_generic)
            is UserNotAuthenticatedException -> getString(R.string.error_server_generic)
        }
    }

    fun showError(throwable: Throwable, onClose: () -> Unit = {}) {
        showMessage(getErrorMessage(throwable), onClose)
    }

    fun showMessage(@StringRes messageId: Int, onClose: () -> Unit = {}) {
        showMessage(getString(messageId), onClose)
    }

    /**
     * onClose is attached to the dismiss listener, so it runs once whether OK, back or an outside
     * touch closes the dialog.
     */
    fun showMessage(message: String, onClose: () -> Unit = {}) {
        // Both flags let the user close the dialog without pressing OK. The positive button
        // therefore needs no click handler, because dismissal alone triggers onClose.
        val fragment = SimpleDialogFragment.newInstance(cancelable = true, canceledOnTouchOutside = true)
        fragment.getDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose() }
        DialogController.instance.show(fragment, supportFragmentManager, "ERROR")
    }

    private fun HttpException.getErrorMessage(): String? {
        // The raw error body is parsed as Response, and its errorCode becomes the text shown to
        // the user. Any read or parse failure is logged and swallowed, and the resulting null
        // makes the caller use the generic message.
        try {
            val body = response()?.errorBody()
            if (body != null) {
                return Gson().fromJson(body.string(), Response::class.java).errorCode
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    protected fun openLink(url: String) {
        // Hands the URL to an external app through an implicit ACTION_VIEW intent.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
