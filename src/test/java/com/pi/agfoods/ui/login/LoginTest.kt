/*
 * Drives the login screen through Robolectric and checks where each outcome leads: a correct
 * password finishes the form and starts the landing page, a wrong one shows a dialog and keeps the
 * form usable, failed field checks show a toast and repaint the fields, and a stored contestant
 * bypasses the form. Tests that need the form log the registered contestant out first, because a
 * stored login makes the activity finish during setup.
 */
package com.pi.agfoods.ui.login

import android.view.View
import android.widget.EditText
import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.ui.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * Builds a fully set-up activity, fills both fields and clicks login. The activity is returned
     * so callers can check whether it finished, and can inspect its views and dialogs.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etLoginEmail)!!.setText(email)
        activity.findViewById<EditText>(R.id.etLoginPassword)!!.setText(password)
        activity.findViewById<View>(R.id.bLogin)!!.performClick()
        return activity
    }

    @Test
    fun `the right password opens the landing page and stores the contestant`() {
        val email = registerContestant()
        repo.logout()

        val activity = logIn(email, "secret1")

        // Login completes asynchronously, so the landing page is checked only after the activity
        // has begun finishing.
        idleUntil { activity.isFinishing }
        assertStarted(activity, LandingPageActivity::class.java)
        assertTrue(repo.isLoggedIn())
    }

    @Test
    fun `a wrong password shows the login error and keeps the form`() {
        val email = registerContestant()
        repo.logout()

        val activity = logIn(email, "wrong-password")

        assertEquals(text(R.string.login_error_details), dialogMessage())
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.bLogin)!!.isEnabled)
        assertFalse(repo.isLoggedIn())
    }

    @Test
    fun `the first failed field check shows its toast and every field is repainted`() {
        listOf(
            Triple(" ", "secret1", R.string.register_error_invalid_email),
            Triple("not-an-email", "", R.string.login_error_invalid_email),
            Triple("ann@example.com", "  ", R.string.login_error_invalid_password),
        ).forEach { (email, password, message) ->
            val activity = logIn(email, password)
            assertEquals(text(message), ShadowToast.getTextOfLatestToast())
            // Only the third case has an acceptable email, so it alone expects the plain email
            // background. The password background follows its own blankness, so in the second case
            // both fields turn red although only the email toast shows.
            val emailValid = message == R.string.login_error_invalid_password
            assertEquals(
                if (emailValid) R.drawable.edittext_background else R.drawable.edittext_error_background,
                background(activity, R.id.etLoginEmail)
            )
            assertEquals(
                if (password.isBlank()) R.drawable.edittext_error_background else R.drawable.edittext_background,
                background(activity, R.id.etLoginPassword)
            )
        }
    }

    @Test
    fun `a stored contestant skips the form and logging out returns to it`() {
        registerContestant()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Registering leaves the contestant stored, so the activity finishes during setup without
        // any input.
        assertTrue(login.isFinishing)
        assertStarted(login, LandingPageActivity::class.java)

        val landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        // Logging out from the landing page's menu clears the stored contestant and sends the user
        // back to the form.
        shadowOf(landing).clickMenuItem(R.id.action_logout)

        assertFalse(repo.isLoggedIn())
        assertStarted(landing, LoginActivity::class.java)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun `forgot password opens its link`() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.bLoginForgotPassword)!!.performClick()
        assertOpensLink(activity, "https://www.prize-site.example/contestant/resetPassword")
    }
}
