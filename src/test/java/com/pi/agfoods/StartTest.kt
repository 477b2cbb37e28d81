/*
 * Checks that the manifest's launcher reaches the login form. Also checks that every other screen
 * can be built and shown under Robolectric, with a registered contestant where a screen needs one.
 */
package com.pi.agfoods

import android.view.View
import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.ui.LandingPageActivity
import com.pi.agfoods.ui.ballots.BallotsActivity
import com.pi.agfoods.ui.ballots.PinHistoryActivity
import com.pi.agfoods.ui.login.LoginActivity
import com.pi.agfoods.ui.login.RegistrationActivity
import com.pi.agfoods.ui.scan.DigitalTicketResultActivity
import com.pi.agfoods.ui.scan.DigitalTicketScannerActivity
import com.pi.agfoods.ui.scan.PaperTicketScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class StartTest : AppTest() {

    @Test
    fun `the manifest starts the application and the launcher opens the login form`() {
        // Reads the launcher intent that the package manager builds from the manifest, and the
        // double bang fails the test if none is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.etLoginEmail)!!.visibility)
        assertTrue(activity.findViewById<View>(R.id.bLogin)!!.isShown)
        // Nothing has logged in during this test, so the repo reports logged out.
        assertTrue(repo.isLoggedIn().not())
    }

    @Test
    fun `every other screen opens with its views and resources`() {
        // Registering first gives the screens below a stored contestant to load.
        registerContestant()
        val ticket = DigitalTicketScanResult("DT-1", 1001L, "Ann", 2, server.url)
        listOf(
            RegistrationActivity::class.java, LandingPageActivity::class.java, PaperTicketScannerActivity::class.java,
            DigitalTicketScannerActivity::class.java, BallotsActivity::class.java, PinHistoryActivity::class.java
        ).forEach { screen ->
            val activity = Robolectric.buildActivity(screen).setup().get()
            // The screen's simple name is the assertion message, so a failure names the screen
            // that broke.
            assertTrue(screen.simpleName, activity.window.decorView.findViewById<View>(android.R.id.content)!!.isShown)
        }
        // This screen needs its ticket extra, so it is built apart from the list with an intent
        // that carries one.
        val intent = android.content.Intent(app, DigitalTicketResultActivity::class.java)
            .putExtra(DigitalTicketResultActivity.EXTRA_DIGITAL_TICKET, ticket)
        val result = Robolectric.buildActivity(DigitalTicketResultActivity::class.java, intent).setup().get()
        assertTrue(result.findViewById<View>(R.id.openResult)!!.isShown)
    }
}
