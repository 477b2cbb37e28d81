/*
 * Runs the sign-in screen. If repo already reports a session, it jumps straight to
 * LandingPageActivity; otherwise it wires the toolbar, footer and buttons. A login tap trims both
 * fields and passes them through loginIfValid, which marks each field and toasts the first
 * failure. Only when every check passes does it start login, a coroutine on lifecycleScope that
 * calls repo.login and then leaves for the landing page. Registration is started for a result and
 * handled in onActivityResult, and the forgot-password button opens a fixed web page through
 * openLink.
 */
package com.pi.agfoods.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pi.agfoods.R
import com.pi.agfoods.core.models.ValidationResult
import com.pi.agfoods.databinding.ActivityLoginBinding
import com.pi.agfoods.ui.FooterActivity
import com.pi.agfoods.ui.LandingPageActivity
import com.pi.general.getString
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

private const val LINK_FORGOT_PASSWORD = "https://www.prize-site.example/contestant/resetPassword"

class LoginActivity : FooterActivity() {
    private lateinit var binding: ActivityLoginBinding

    companion object {
        /**
         * Request code matched in onActivityResult to tell the registration result apart from any
         * other request, which is handed to super.
         */
        private const val REQUEST_CODE_REGISTER = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        // The layout is set before the logged-in check, so it is inflated in both branches even
        // though only the second one binds listeners.
        setContentView(binding.root)

        if (repo.isLoggedIn()) {
            startActivity(Intent(this, LandingPageActivity::class.java))

            //Prevent the user from returning to this activity
            //using the back button
            finish()
        } else {
            setSupportActionBar(binding.loginToolbar)
            bindView()
        }
    }

    /**
     * Only a successful registration (RESULT_OK) moves on; any other result code leaves the user
     * here to log in or try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_REGISTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(Intent(this, LandingPageActivity::class.java))

                    //Prevent the user from returning to this activity
                    //using the back button
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    //*********************************************************************************************
    //UI
    //*********************************************************************************************
    private fun bindView() {
        bindFooter(binding.footer)

        binding.bLoginSignUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivityForResult(
                    Intent(
                        this@LoginActivity,
                        RegistrationActivity::class.java
                    ),
                    REQUEST_CODE_REGISTER
                )
            }
        })

        binding.bLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val email: String = binding.etLoginEmail.getString().trim()
                val password: String = binding.etLoginPassword.getString().trim()

                // Order matters: both email checks target the same field, so the later one decides
                // its background, and the first failing entry decides the toast. An empty email
                // fails both email checks but shows only register_error_invalid_email; a non-empty
                // email that fails the pattern shows login_error_invalid_email; the password
                // message appears only once the email passes.
                loginIfValid(
                    email,
                    password,
                    ValidationResult(
                        email.isNotEmpty(),
                        R.string.register_error_invalid_email,
                        binding.etLoginEmail
                    ),
                    ValidationResult(
                        Patterns.EMAIL_ADDRESS.matcher(email).matches(),
                        R.string.login_error_invalid_email,
                        binding.etLoginEmail
                    ),
                    ValidationResult(
                        password.isNotEmpty(),
                        R.string.login_error_invalid_password,
                        binding.etLoginPassword
                    )
                )
            }
        })

        binding.bLoginForgotPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openLink(LINK_FORGOT_PASSWORD)
            }
        })
    }

    private fun loginIfValid(
        email: String,
        password: String,
        vararg validationResults: ValidationResult
    ) {
        // Every field is repainted on each attempt, so a field corrected since the last tap loses
        // its error background.
        for (result: ValidationResult in validationResults) {
            result.view.setBackgroundResource(
                if (result.valid) {
                    R.drawable.edittext_background
                } else {
                    R.drawable.edittext_error_background
                }
            )
        }

        var firstInvalidResult: ValidationResult? = null

        // Only the first failure is reported, so callers must pass results in the order their
        // messages should take priority.
        for (result: ValidationResult in validationResults) {
            if (!result.valid) {
                firstInvalidResult = result
                break
            }
        }

        //If there is an error, then display it. Otherwise, perform
        //the appropriate action.
        if (firstInvalidResult != null) {
            Toast.makeText(
                this@LoginActivity,
                firstInvalidResult.errorId,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            login(email, password)
        }
    }

    //*********************************************************************************************
    //DATA
    //*********************************************************************************************
    private fun login(email: String, password: String) = lifecycleScope.launch {
        // Disables every input first, so a second tap cannot start a parallel login while this one
        // is suspended in repo.login.
        showLoading(true)

        try {
            repo.login(email, password)

            // Loading is not switched off on success because the activity finishes right after.
            startActivity(Intent(this@LoginActivity, LandingPageActivity::class.java))

            //Prevent the user from returning to this activity
            //using the back button
            finish()
        } catch (exception: CancellationException) {
            //Do nothing
        } catch (exception: Exception) {
            // Any other failure is shown and the form re-enabled so the user can retry; a
            // cancellation, raised when lifecycleScope ends with the activity, is caught above so
            // no error appears for a closing screen.
            showError(exception)
            showLoading(false)
        }
    }

    //*******************************************************************************************
    //UI
    //*******************************************************************************************
    private fun showLoading(loading: Boolean) {
        // The overlay and the disabled controls together block input, and both are undone only by
        // a later showLoading(false).
        binding.loadingOverlay.root.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.bLoginSignUp.isEnabled = !loading
        binding.bLogin.isEnabled = !loading
        binding.bLoginForgotPassword.isEnabled = !loading
        binding.etLoginEmail.isEnabled = !loading
        binding.etLoginPassword.isEnabled = !loading
    }
}
