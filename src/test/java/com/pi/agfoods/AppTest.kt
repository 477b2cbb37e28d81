package com.pi.agfoods

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.pi.agfoods.core.models.Registration
import com.pi.agfoods.core.persistence.impl.SharedPreferencesAgFoodsStore
import com.pi.agfoods.core.repositories.AGFoodsRepo
import com.pi.ioc.servicecontainer.ServiceContainer
import contestserver.ContestServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app under Robolectric against one contest-server stand-in, started in this JVM before
 * the application, so AGFoodsApplication builds its client for it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: ContestServer
        private val emails = AtomicInteger()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) {
                server = ContestServer().start()
                System.setProperty(SERVER_URL_SETTING, server.url)
            }
        }
    }

    @After
    fun uprootTrees() = Timber.uprootAll()

    val app: AGFoodsApplication get() = RuntimeEnvironment.getApplication() as AGFoodsApplication

    val repo: AGFoodsRepo get() = ServiceContainer.get(AGFoodsRepo::class.java)

    fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Runs the main looper, its clock keeping pace, until the condition holds (at most 10 s). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time")
    }

    /** An email address that no contestant has yet. */
    fun newEmail() = "contestant${emails.incrementAndGet()}@example.com"

    /** A new contestant on the server, logged in; answers its email (password "secret1"). */
    fun registerContestant(firstName: String = "Ann"): String {
        val email = newEmail()
        runBlocking {
            repo.register(
                Registration(
                    firstName, "Lee", email, email, "secret1", "secret1", "6135550100", "K1A 0B1", "101",
                    "In what city were you born?", "Ottawa", true, false, true
                )
            )
        }
        return email
    }

    private var seenDialog: Dialog? = null

    /** Waits for the next message dialog and answers its text. */
    fun dialogMessage(): String {
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it !== seenDialog && it.isShowing } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        seenDialog = dialog
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Presses OK on the latest dialog. */
    fun pressDialogOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The drawable resource that the view's background was made from. */
    fun background(activity: Activity, id: Int) = shadowOf(activity.findViewById<View>(id)!!.background).createdFromResId

    /** Answers the activity's latest permission request with the result for each permission, and returns it. */
    fun answerPermissionRequest(activity: Activity, result: Int): ShadowActivity.PermissionsRequest {
        val request = shadowOf(activity).lastRequestedPermission
        val results = IntArray(request.requestedPermissions.size) { result }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        return request
    }

    fun assertStarted(from: Activity, expected: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        return intent
    }

    /** The account page that the stand-in answers for the stored contestant. */
    fun accountUrl() = "${server.url}account/${SharedPreferencesAgFoodsStore(app).contestantId}"

    fun assertOpensLink(from: Activity, url: String) {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals(url, intent.dataString)
    }
}
