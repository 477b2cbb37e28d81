/*
 * Collects a new customer's sign-up details, checks them, and sends them to the repository. On
 * creation it inflates the layout, wires the security-question spinner and the phone and postal
 * formatters, then asks for coarse location so the store spinner can be bound with or without a
 * location. Pressing sign up builds a Registration from the current field values and marks each
 * checked field as valid or invalid by its background. It then shows the message for the first
 * failing rule, or, when all pass, submits the registration under a loading overlay. Success
 * returns RESULT_OK and finishes the screen; failure shows the error and re-enables the form.
 */
package com.pi.agfoods.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.google.android.gms.location.LocationServices
import com.pi.agfoods.R
import com.pi.agfoods.core.models.Registration
import com.pi.agfoods.core.models.Store
import com.pi.agfoods.core.models.ValidationResult
import com.pi.agfoods.databinding.ActivityRegistrationBinding
import com.pi.agfoods.ui.AbstractBaseActivity
import com.pi.agfoods.utils.isPhoneNumber
import com.pi.agfoods.utils.isPostalCode
import com.pi.agfoods.utils.toPostalCode
import com.pi.general.DialogController
import com.pi.general.SimpleDialogFragment
import com.pi.general.adapters.TextWatcherAdapter
import com.pi.general.getString
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class RegistrationActivity : AbstractBaseActivity() {

    companion object {
        /**
         * Compared with the trimmed password, so "abc" fails with the length message while "abcd"
         * passes.
         */
        private const val MIN_PASSWORD_LENGTH = 4
        /**
         * Request code handed to PermissionManager for the coarse location request.
         */
        private const val REQUEST_CODE_LOCATION = 1
    }

    private lateinit var binding: ActivityRegistrationBinding

    private lateinit var questionAdapter: SecurityQuestionAdapter
    /**
     * Assigned only in bindStoreSpinner, after the permission and location steps finish, so it
     * stays uninitialised until then.
     */
    private lateinit var storeAdapter: StoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.registerToolbar)

        // Must be created before bindViews, which attaches it to the security question spinner.
        questionAdapter = SecurityQuestionAdapter(this, binding.etRegisterFirstName.hintTextColors)

        bindViews()

        // Launched last, so the form is usable while the permission prompt and location lookup are
        // pending.
        requestLocationPermission()
    }

    private fun bindViews() {
        binding.sRegisterSecurityQuestion.adapter = questionAdapter
        binding.etRegisterPostalCode.addTextChangedListener(
            PostalCodeTextWatcher(binding.etRegisterPostalCode)
        )
        binding.etRegisterPhoneNumber.addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )
        binding.bRegisterSignUp.setOnClickListener {
            val registration = createRegistration()
            // The rules are all evaluated on each click, and their order decides which message is
            // shown. For example, with password "abc" and confirmation "abd", both password fields
            // get the error background, but only the length message appears because that rule
            // comes first.
            signUpIfValid(
                registration,
                ValidationResult(
                    registration.firstName.isNotEmpty(),
                    R.string.register_error_invalid_first_name,
                    binding.etRegisterFirstName
                ),
                ValidationResult(
                    registration.lastName.isNotEmpty(),
                    R.string.register_error_invalid_last_name,
                    binding.etRegisterLastName
                ),
                ValidationResult(
                    registration.email.isNotEmpty(),
                    R.string.register_error_invalid_email,
                    binding.etRegisterEmail
                ),
                ValidationResult(
                    registration.email.matches(Patterns.EMAIL_ADDRESS.toRegex()),
                    R.string.register_error_invalid_email,
                    binding.etRegisterEmail
                ),
                ValidationResult(
                    registration.email == registration.confirmEmail,
                    R.string.register_error_email_must_match,
                    binding.etRegisterConfirmEmail
                ),
                ValidationResult(
                    registration.password.isNotEmpty(),
                    R.string.register_error_invalid_password,
                    binding.etRegisterPassword
                ),
                ValidationResult(
                    registration.password.length >= MIN_PASSWORD_LENGTH,
                    R.string.register_error_password_length,
                    binding.etRegisterPassword
                ),
                ValidationResult(
                    registration.password == registration.confirmPassword,
                    R.string.register_error_password_must_match,
                    binding.etRegisterConfirmPassword
                ),
                ValidationResult(
                    registration.storeId.isNotEmpty(),
                    R.string.register_error_invalid_store,
                    binding.sRegisterStore
                ),
                ValidationResult(
                    registration.postal.isPostalCode(),
                    R.string.register_error_invalid_postal_code,
                    binding.etRegisterPostalCode
                ),
                ValidationResult(
                    registration.phone.isPhoneNumber(),
                    R.string.register_error_invalid_phone,
                    binding.etRegisterPhoneNumber
                ),
                ValidationResult(
                    registration.securityQuestion.isNotEmpty(),
                    R.string.register_error_invalid_security_question,
                    binding.sRegisterSecurityQuestion
                ),
                ValidationResult(
                    registration.securityAnswer.isNotEmpty(),
                    R.string.register_error_invalid_security_answer,
                    binding.etRegisterSecurityAnswer
                )
            )
        }
    }

    /**
     * Replaces any earlier adapter, so each location outcome rebuilds the store list from scratch.
     */
    internal fun bindStoreSpinner(location: Location?) {
        storeAdapter = StoreAdapter(this, location, binding.etRegisterFirstName.hintTextColors)
        binding.sRegisterStore.adapter = storeAdapter
    }

    /**
     * Runs in lifecycleScope, so the suspended permission request is cancelled if the activity is
     * destroyed before the user answers.
     */
    internal fun requestLocationPermission(): Job = lifecycleScope.launch {
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
        val result = PermissionManager.requestPermissions(
            this@RegistrationActivity,
            REQUEST_CODE_LOCATION,
            *permissions
        )

        when (result) {
            is PermissionResult.PermissionGranted -> requestLocation()
            is PermissionResult.ShowRational -> {
                // The dialog only explains why location is wanted; the OK button has no handler of
                // its own.
                val errorDialogFragment = SimpleDialogFragment.newInstance(true, true)
                errorDialogFragment.getDialogBuilder(this@RegistrationActivity)
                    .setMessage(R.string.register_location_rationale)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener {
                        // Dismissing the rationale asks again, so the prompt repeats until the
                        // result is a grant or falls to the else branch.
                        requestLocationPermission()
                    }
                DialogController.instance.show(
                    errorDialogFragment,
                    supportFragmentManager,
                    "ERROR"
                )
            }
            else -> {
                // Without the permission the stores are listed without a location.
                bindStoreSpinner(null)
            }
        }
    }

    /**
     * Lint is silenced because this is reached only from the PermissionGranted branch.
     */
    @SuppressLint("MissingPermission")
    internal fun requestLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // lastLocation may be null when no fix is cached, or fail when location services are
        // unavailable. The store list is then bound without a location.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            bindStoreSpinner(location)
        }.addOnFailureListener {
            bindStoreSpinner(null)
        }
    }

    /**
     * Text fields are trimmed, the phone keeps only digits, and the postal code passes through
     * toPostalCode, so the rules check the normalised values rather than the raw input.
     */
    private fun createRegistration() = Registration(
        firstName = binding.etRegisterFirstName.getString().trim(),
        lastName = binding.etRegisterLastName.getString().trim(),
        email = binding.etRegisterEmail.getString().trim(),
        confirmEmail = binding.etRegisterConfirmEmail.getString().trim(),
        password = binding.etRegisterPassword.getString().trim(),
        confirmPassword = binding.etRegisterConfirmPassword.getString().trim(),
        phone = phoneNumberUnformatted,
        postal = binding.etRegisterPostalCode.getString().trim().toPostalCode(),
        storeId = store?.id.orEmpty(),
        securityQuestion = securityQuestion.trim(),
        securityAnswer = binding.etRegisterSecurityAnswer.getString().trim(),
        optInWeeklyFlyers = binding.cbRegisterWeeklyEmail.isChecked,
        optInPromotions = binding.cbRegisterPromotions.isChecked,
        optInUpdates = binding.cbRegisterUpdates.isChecked
    )

    /**
     * Drops the spaces, brackets and dashes that the formatting watcher inserts, e.g. "(555)
     * 123-4567" becomes "5551234567".
     */
    private val phoneNumberUnformatted: String
        get() = binding.etRegisterPhoneNumber.getString().filter { it.isDigit() }.trim()

    /**
     * NO_CHOICE_ID means no store is chosen, and nothing is selected before the store list is
     * bound. Both yield an empty storeId, which fails validation.
     */
    private val store: Store?
        get() = if (binding.sRegisterStore.selectedItemId == StoreAdapter.NO_CHOICE_ID) null else binding.sRegisterStore.selectedItem as Store?

    /**
     * NO_CHOICE_ID means no question is chosen. This yields an empty string, which fails
     * validation.
     */
    private val securityQuestion: String
        get() = if (binding.sRegisterSecurityQuestion.selectedItemId == SecurityQuestionAdapter.NO_CHOICE_ID) "" else
            binding.sRegisterSecurityQuestion.selectedItem.toString()

    /**
     * Every view's background is reset on each click, so fields corrected since the last attempt
     * lose their error look.
     */
    private fun signUpIfValid(registration: Registration, vararg validationResults: ValidationResult) {
        for (validationResult in validationResults) {
            validationResult.view.setBackgroundResource(if (validationResult.valid) {
                R.drawable.edittext_background
            } else {
                R.drawable.edittext_error_background
            })
        }

        // Only the first failure produces a message; later failures are indicated just by their
        // backgrounds.
        val result = validationResults.firstOrNull { !it.valid }

        if (result != null) {
            showMessage(result.errorId)
        } else {
            signUp(registration)
        }
    }

    /**
     * The request runs in lifecycleScope, so it is cancelled if the activity is destroyed while
     * the call is still running.
     */
    private fun signUp(registration: Registration) = lifecycleScope.launch {
        showLoading(true)
        try {
            repo.register(registration)
            // Tells the launching screen that the account was created before this screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: CancellationException) {
            // No-op
        } catch (e: Exception) {
            // Other failures show the error and then hide the overlay so the user can edit and
            // retry.
            showError(e)
            showLoading(false)
        }
    }

    /**
     * Shows the overlay and disables the inputs and the sign-up button while loading, so values
     * cannot change and sign-up cannot be pressed twice during a request.
     */
    private fun showLoading(loading: Boolean) {
        binding.loadingOverlay.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.etRegisterFirstName.isEnabled = !loading
        binding.etRegisterLastName.isEnabled = !loading
        binding.etRegisterEmail.isEnabled = !loading
        binding.etRegisterConfirmEmail.isEnabled = !loading
        binding.etRegisterPassword.isEnabled = !loading
        binding.etRegisterConfirmPassword.isEnabled = !loading
        binding.etRegisterPostalCode.isEnabled = !loading
        binding.etRegisterPhoneNumber.isEnabled = !loading
        binding.sRegisterSecurityQuestion.isEnabled = !loading
        binding.etRegisterSecurityAnswer.isEnabled = !loading
        binding.bRegisterSignUp.isEnabled = !loading
        binding.cbRegisterWeeklyEmail.isEnabled = !loading
        binding.cbRegisterPromotions.isEnabled = !loading
        binding.cbRegisterUpdates.isEnabled = !loading
    }

    /**
     * Formats postal codes as three characters, a space, then three characters while the user
     * types. It holds the field through a WeakReference.
     */
    inner class PostalCodeTextWatcher(editText: EditText) : TextWatcherAdapter() {

        private val editText: WeakReference<EditText> = WeakReference(editText)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null) {
                // This local shadows the field; the WeakReference itself is reached below through
                // this.editText.
                val editText = editText.get()
                // Detached before setText so that the change it makes does not call this method
                // again recursively; it is re-attached at the end.
                editText?.removeTextChangedListener(this)

                // Removes every non-word character, including a space inserted earlier, and
                // upper-cases, e.g. "a1b2c3" becomes "A1B2C3".
                val text = s.replace("\\W".toRegex(), "").toUpperCase(Locale.CANADA)

                // Longer text gets a space after the third character, giving "A1B 2C3", and the
                // cursor is moved to the end because setText would otherwise reset it.
                if (text.length > 3) {
                    val formatted = StringBuilder(text).insert(3, " ")
                    this.editText.get()?.setText(formatted)
                    editText?.setSelection(this.editText.get()?.text?.length ?: 0)
                } else if (count > before && text.length == 3) {
                    val formatted = StringBuilder(text).append(" ")
                    this.editText.get()?.setText(formatted)
                    editText?.setSelection(this.editText.get()?.text?.length ?: 0)
                }

                // Re-attached whenever the text was non-null, so the watcher keeps running for
                // later edits.
                this.editText.get()?.addTextChangedListener(this)
            }
        }
    }
}
