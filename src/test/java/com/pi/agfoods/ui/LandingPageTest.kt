/*
 * Drives the landing screen's buttons and links, and uses the shadow activity to check which link
 * or screen each one opens.
 */
package com.pi.agfoods.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.ui.scan.DigitalTicketScannerActivity
import com.pi.agfoods.ui.scan.PaperTicketScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LandingPageTest : AppTest() {

    /**
     * Both the official-rules link and the disclaimer span open this address.
     */
    private val rules = "https://www.contest.example/doc/rules.pdf"

    @Test
    fun `view tickets and prizes opens the contestant's account page`() {
        registerContestant()
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.bViewTicketsPrizes)!!.performClick()

        // The start comes after asynchronous work, so the test waits until an activity start is
        // recorded.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The expected address is the server URL plus account/ and the stored contestant id.
        assertOpensLink(activity, accountUrl())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingOverlay)!!.visibility)
    }

    @Test
    fun `the help, footer and disclaimer links and the two scanners open`() {
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

        // Each assertOpensLink takes the next started intent off the queue, so every click must be
        // checked before the next one.
        click(R.id.bFaqHelp)
        assertOpensLink(activity, "https://www.promo.example/contest/help")
        click(R.id.officialRules)
        assertOpensLink(activity, rules)
        click(R.id.privacy)
        assertOpensLink(activity, "https://www.contest.example/contest/privacy")

        val disclaimer = activity.findViewById<TextView>(R.id.disclaimer)!!
        val text = disclaimer.text as Spanned
        // single() also fails if the disclaimer carries more or fewer than one clickable span.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Official Rules", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        // The span's handler is called directly, with the disclaimer as its view.
        span.onClick(disclaimer)
        assertOpensLink(activity, rules)

        click(R.id.bScanCashierCard)
        assertStarted(activity, DigitalTicketScannerActivity::class.java)
        click(R.id.bScanPin)
        assertStarted(activity, PaperTicketScannerActivity::class.java)
    }
}
