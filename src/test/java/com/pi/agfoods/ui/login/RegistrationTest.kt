/*
 * Exercises the registration screen end to end: it fills the form from a map of view ids, submits
 * it, and checks the dialogs, field backgrounds, result code and store list that follow. The store
 * spinner is filled only after the location permission is answered, nearest first when a location
 * is known and by name otherwise. Each client-side check is covered alone by breaking one field of
 * a passing form. Server rejections come from an email that is already registered, and the postal
 * and phone helpers are tested directly.
 */
package com.pi.agfoods.ui.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.core.models.Store
import com.pi.agfoods.ui.LandingPageActivity
import com.pi.agfoods.utils.isPhoneNumber
import com.pi.agfoods.utils.isPostalCode
import com.pi.agfoods.utils.toPostalCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog

class RegistrationTest : AppTest() {

    /** A form that passes every check, with the given fields changed (spinners take a position). */
    private fun form(email: String = newEmail(), vararg changes: Pair<Int, String>): Map<Int, String> = mapOf(
        R.id.etRegisterFirstName to "Ann", R.id.etRegisterLastName to "Lee",
        R.id.etRegisterEmail to email, R.id.etRegisterConfirmEmail to email,
        R.id.etRegisterPassword to "secret1", R.id.etRegisterConfirmPassword to "secret1",
        R.id.etRegisterPhoneNumber to "6135550100", R.id.etRegisterPostalCode to "k1a0b1",
        R.id.sRegisterStore to "1", R.id.sRegisterSecurityQuestion to "2",
        R.id.etRegisterSecurityAnswer to "Ottawa",
    ) + changes

    /**
     * The permission is set before setup because the activity asks for location while starting. A
     * denied permission leaves the request waiting, and the tests answer it themselves.
     */
    private fun open(locationGranted: Boolean = true): RegistrationActivity {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        if (locationGranted) shadowOf(app).grantPermissions(permission) else shadowOf(app).denyPermissions(permission)
        return Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
    }

    /**
     * Spinners take the value as a position and edit texts take it as text. Ids missing from the
     * map keep whatever the view already holds, so dropping a key leaves that field untouched
     * rather than empty.
     */
    private fun submit(activity: RegistrationActivity, form: Map<Int, String>) {
        form.forEach { (id, value) ->
            when (val view = activity.findViewById<View>(id)) {
                is Spinner -> view.setSelection(value.toInt())
                is EditText -> view.setText(value)
            }
        }
        activity.findViewById<View>(R.id.bRegisterSignUp)!!.performClick()
    }

    private fun stores(activity: RegistrationActivity): List<String> {
        val adapter = activity.findViewById<Spinner>(R.id.sRegisterStore)!!.adapter
        // Position 0 is skipped because it is the no-choice entry, which is why a form's store
        // value "0" is the invalid-store case.
        return (1 until adapter.count).map { (adapter.getItem(it) as Store).name }
    }

    @Test
    fun `a valid form registers, login opens the landing page and the contestant can log in again`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.bLoginSignUp)!!.performClick()
        // Login starts registration for a result, so the registration activity is built from that
        // same intent and its result can be handed back.
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, request.intent).setup().get()
        val email = newEmail()

        submit(activity, form(email))

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Delivering RESULT_OK to login is what makes it start the landing page.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertStarted(login, LandingPageActivity::class.java)
        repo.logout()
        // Logging in again with the registered email and password shows the new contestant's
        // credentials work.
        runBlocking { repo.login(email, "secret1") }
        assertTrue(repo.isLoggedIn())
    }

    @Test
    fun `stores are listed nearest first with a location, by name without the permission`() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A network fix at 43.65, -79.38 puts the Toronto store first and the Montreal one last.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location("network").apply {
            latitude = 43.65
            longitude = -79.38
            time = System.currentTimeMillis()
        })
        assertEquals(
            listOf("Toronto Downtown", "Barrie", "Kanata", "Ottawa Centre", "Montreal Plateau"),
            stores(open(locationGranted = true))
        )

        val denied = open(locationGranted = false)
        // With the permission denied, the list is sorted by name alone, so Barrie comes first.
        answerPermissionRequest(denied, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("Barrie", "Kanata", "Montreal Plateau", "Ottawa Centre", "Toronto Downtown"), stores(denied))

        val questions = denied.findViewById<Spinner>(R.id.sRegisterSecurityQuestion)!!.adapter
        val array = app.resources.getStringArray(R.array.register_security_questions)
        assertEquals(array.toList(), (0 until questions.count).map { questions.getItem(it) })
        // The question list is the string array as it stands. Its first entry reports the
        // no-choice id, which is why position "0" fails the security question check.
        assertEquals(SecurityQuestionAdapter.NO_CHOICE_ID, questions.getItemId(0))
    }

    @Test
    fun `a denied location that wants a rationale explains it once, then asks again`() {
        val permission = Manifest.permission.ACCESS_COARSE_LOCATION
        // With the rationale flag on, the first denial is answered as needing an explanation, so a
        // dialog shows instead of the stores binding.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val activity = open(locationGranted = false)
        // Counting dialogs beforehand shows that exactly one rationale dialog is added.
        val dialogs = ShadowDialog.getShownDialogs().size
        val first = answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED)

        assertEquals(text(R.string.register_location_rationale), dialogMessage())
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
        // The flag is turned off before OK, so the repeated request ends as a plain denial and the
        // stores bind by name.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, false)
        pressDialogOk()
        // The new request is detected by identity, since it asks for the same permission as the
        // first.
        idleUntil { shadowOf(activity).lastRequestedPermission !== first }
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED)
        assertEquals("Barrie", stores(activity).first())
    }

    @Test
    fun `sign up before the stores are bound asks for a store, and a failed location still binds them`() {
        val activity = open(locationGranted = false)
        // Without the store key the spinner keeps its initial no-choice position. The permission
        // is still unanswered, so no stores are bound and the store check fails.
        submit(activity, form() - R.id.sRegisterStore)
        assertEquals(text(R.string.register_error_invalid_store), dialogMessage())

        var base = activity.baseContext
        // Unwraps the activity's chain of context wrappers down to the underlying ContextImpl,
        // where system services are registered.
        while (base is ContextWrapper) base = base.baseContext
        // With no location service, the granted permission cannot yield a location, yet the stores
        // must still bind by name.
        Shadow.extract<ShadowContextImpl>(base).removeSystemService(Context.LOCATION_SERVICE)
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals("Barrie", stores(activity).first())
    }

    @Test
    fun `postal code and phone number are formatted as typed`() {
        val activity = open()
        val postal = activity.findViewById<EditText>(R.id.etRegisterPostalCode)!!
        "k1a0b1".forEach { postal.text!!.append(it) }
        assertEquals("K1A 0B1", postal.text.toString())

        val phone = activity.findViewById<EditText>(R.id.etRegisterPhoneNumber)!!
        "6135550100".forEach { phone.text!!.append(it) }
        assertEquals("(613) 555-0100", phone.text.toString())
    }

    @Test
    fun `each check alone shows its own message and repaints the failing field`() {
        // One activity serves every case, so each submission must also clear the previous case's
        // red background, as the first-name check below shows.
        val activity = open()
        val first = R.id.etRegisterFirstName
        val bad = "bad@example.com"
        // Each case breaks a single field of an otherwise passing form and names the expected
        // message and the field expected to turn red. "D1A0B1" fails because the postal rules
        // tested below reject "D1A 0B1".
        listOf(
            form(changes = arrayOf(first to "")) to (R.string.register_error_invalid_first_name to first),
            form(changes = arrayOf(R.id.etRegisterLastName to " ")) to (R.string.register_error_invalid_last_name to R.id.etRegisterLastName),
            form("") to (R.string.register_error_invalid_email to R.id.etRegisterEmail),
            form("not-an-email") to (R.string.register_error_invalid_email to R.id.etRegisterEmail),
            form(changes = arrayOf(R.id.etRegisterConfirmEmail to bad)) to (R.string.register_error_email_must_match to R.id.etRegisterConfirmEmail),
            form(changes = arrayOf(R.id.etRegisterPassword to "", R.id.etRegisterConfirmPassword to "")) to (R.string.register_error_invalid_password to R.id.etRegisterPassword),
            form(changes = arrayOf(R.id.etRegisterPassword to "abc", R.id.etRegisterConfirmPassword to "abc")) to (R.string.register_error_password_length to R.id.etRegisterPassword),
            form(changes = arrayOf(R.id.etRegisterConfirmPassword to "secret2")) to (R.string.register_error_password_must_match to R.id.etRegisterConfirmPassword),
            form(changes = arrayOf(R.id.sRegisterStore to "0")) to (R.string.register_error_invalid_store to R.id.sRegisterStore),
            form(changes = arrayOf(R.id.etRegisterPostalCode to "D1A0B1")) to (R.string.register_error_invalid_postal_code to R.id.etRegisterPostalCode),
            form(changes = arrayOf(R.id.etRegisterPhoneNumber to "555-0100")) to (R.string.register_error_invalid_phone to R.id.etRegisterPhoneNumber),
            form(changes = arrayOf(R.id.sRegisterSecurityQuestion to "0")) to (R.string.register_error_invalid_security_question to R.id.sRegisterSecurityQuestion),
            form(changes = arrayOf(R.id.etRegisterSecurityAnswer to "")) to (R.string.register_error_invalid_security_answer to R.id.etRegisterSecurityAnswer),
        ).forEach { (form, expected) ->
            submit(activity, form)
            assertEquals(text(expected.first), dialogMessage())
            assertEquals(R.drawable.edittext_error_background, background(activity, expected.second))
            // Unless first name is itself the failing field, it must be back on the plain
            // background, which shows the fields are repainted on every submit.
            if (expected.second != first) {
                assertEquals(R.drawable.edittext_background, background(activity, first))
            }
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun `the server's rejections show their messages`() {
        val activity = open()
        // The email of an already registered contestant passes every local check, so this
        // rejection comes from the server.
        val taken = registerContestant()
        submit(activity, form(taken))
        assertEquals(text(R.string.register_error_already_registered), dialogMessage())

        submit(activity, form("ann@example.c"))
        assertEquals(text(R.string.register_error_invalid_format, "email"), dialogMessage())
        // After a rejection the sign-up button is usable again.
        assertTrue(activity.findViewById<View>(R.id.bRegisterSignUp)!!.isEnabled)
    }

    @Test
    fun `postal code and phone number rules`() {
        // Postal codes are accepted with or without the space and in either case. toPostalCode
        // trims, strips the inner space and upper-cases, and inserts the space only when six
        // characters are present, so "k1a 0b" becomes "K1A0B".
        assertTrue("k1a 0b1".isPostalCode())
        assertTrue("K1A0B1".isPostalCode())
        assertFalse("D1A 0B1".isPostalCode())
        assertFalse("K1A 0B".isPostalCode())
        assertEquals("K1A 0B1", " k1a0b1 ".toPostalCode())
        assertEquals("K1A0B", "k1a 0b".toPostalCode())
        // Phone numbers need an area code, with or without a leading 1 and punctuation. Seven
        // digits are refused, and so are the thirteen digits of the last example.
        assertTrue("(613) 555-0100".isPhoneNumber())
        assertTrue("1-613-555-0100".isPhoneNumber())
        assertFalse("555-0100".isPhoneNumber())
        assertFalse("+44 20 7946 0958 1".isPhoneNumber())
    }
}
