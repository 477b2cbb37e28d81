/*
 * Tests the ballots screen and the pin history screen against the test server. It covers the
 * ballot total, the links, and the result code the history returns to the ballots screen. It also
 * covers the history rows and their colours, the empty and error texts, and how PinHistoryAdapter
 * maps positions to a header and pin rows. Pins are submitted through the repo before a screen is
 * built, so the screen reads them from the server when it loads.
 */
package com.pi.agfoods.ui.ballots

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.core.models.SubmittedPin
import com.pi.agfoods.core.persistence.impl.SharedPreferencesAgFoodsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BallotsTest : AppTest() {

    /**
     * The total arrives after the screen loads, so this waits until the view is visible and holds
     * text before reading it.
     */
    private fun total(activity: BallotsActivity): String {
        val total = activity.findViewById<TextView>(R.id.tvBallotsTotal)!!
        idleUntil { total.visibility == View.VISIBLE && total.text.isNotEmpty() }
        return total.text.toString()
    }

    @Test
    fun `the total is the first ballot entry's count, and 0 with none`() {
        registerContestant()
        // A freshly registered contestant has submitted no pins, so the total reads 0.
        assertEquals("0", total(Robolectric.buildActivity(BallotsActivity::class.java).setup().get()))

        runBlocking {
            repo.submitPin("AG100003")
            repo.submitPin("AG100004")
        }
        // A new activity is built so the total is loaded again after the two submissions, and the
        // expected 5 is the count the server answers for them.
        assertEquals("5", total(Robolectric.buildActivity(BallotsActivity::class.java).setup().get()))
    }

    @Test
    fun `winners, submitted pins and scan pins`() {
        registerContestant()
        val activity = Robolectric.buildActivity(BallotsActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_winners)
        assertOpensLink(activity, LINK_WINNERS)

        activity.findViewById<View>(R.id.bBallotsSubmittedPins)!!.performClick()
        // The history screen is started for a result, which the ballots screen reacts to below.
        val history = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PinHistoryActivity::class.java.name, history.intent.component!!.className)
        shadowOf(activity).receiveResult(history.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        // Only RESULT_OK finishes the ballots screen, and RESULT_CANCELED leaves it open.
        shadowOf(activity).receiveResult(history.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)

        // A second activity is needed because the first one is already finishing.
        val other = Robolectric.buildActivity(BallotsActivity::class.java).setup().get()
        other.findViewById<View>(R.id.bBallotsScanPins)!!.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun `history's scan pins answers RESULT_OK and my ballots does not`() {
        registerContestant()
        val scanPins = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().get()
        scanPins.findViewById<View>(R.id.bHistoryScanPins)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(scanPins).resultCode)
        assertTrue(scanPins.isFinishing)

        val myBallots = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().get()
        myBallots.findViewById<View>(R.id.bHistoryMyBallots)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(myBallots).resultCode)
        assertTrue(myBallots.isFinishing)
    }

    @Test
    fun `history lists a header, then each pin in alternating colours`() {
        registerContestant()
        runBlocking { listOf("AG100005", "AG100006", "AG100007").forEach { repo.submitPin(it) } }
        // visible() attaches the window, so the RecyclerView lays out its rows and childCount
        // counts them.
        val activity = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvHistory)!!

        // Four children: the header and the three submitted pins.
        idleUntil { list.childCount == 4 }
        assertEquals(text(R.string.history_header), list.getChildAt(0).findViewById<TextView>(R.id.tvHistoryHeader)!!.text)
        val white = ContextCompat.getColor(app, android.R.color.white)
        val yellow = ContextCompat.getColor(app, R.color.lightYellow)
        // Row i sits at child i + 1, after the header. Even indexes are white and odd ones light
        // yellow, so the three pins read white, yellow, white.
        listOf("AG100005" to "1", "AG100006" to "10", "AG100007" to "1").forEachIndexed { index, (pin, ballots) ->
            val row = list.getChildAt(index + 1)
            assertEquals(pin, row.findViewById<TextView>(R.id.tvPin)!!.text)
            assertEquals(ballots, row.findViewById<TextView>(R.id.tvReceived)!!.text)
            assertTrue(row.findViewById<TextView>(R.id.tvDate)!!.text.isNotEmpty())
            assertEquals(if (index % 2 == 0) white else yellow, (row.background as ColorDrawable).color)
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbHistoryLoading)!!.visibility)
    }

    @Test
    fun `an empty history and a server error show their text`() {
        registerContestant()
        val empty = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().get()
        val emptyText = empty.findViewById<TextView>(R.id.tvHistoryError)!!
        idleUntil { emptyText.visibility == View.VISIBLE }
        assertEquals(text(R.string.history_empty), emptyText.text)

        // An id the server does not know makes the history load fail with the contestant-not-found
        // text, and the list stays hidden.
        SharedPreferencesAgFoodsStore(app).contestantId = "999999"
        val failed = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().get()
        val errorText = failed.findViewById<TextView>(R.id.tvHistoryError)!!
        idleUntil { errorText.visibility == View.VISIBLE }
        assertEquals(text(R.string.scan_error_contestant_not_found), errorText.text)
        assertEquals(View.GONE, failed.findViewById<View>(R.id.rvHistory)!!.visibility)
    }

    @Test
    fun `the adapter puts the header at position 0 and the pins after it`() {
        val pins = listOf(SubmittedPin("A", "2026-01-01", 1, "Prize", 10), SubmittedPin("B", "2026-01-02", 2, "Prize", 10))
        val adapter = PinHistoryAdapter(pins)
        // One header plus two pins gives 3 items, and an empty list still has the header, so 1.
        assertEquals(3, adapter.itemCount)
        assertEquals(1, PinHistoryAdapter(emptyList()).itemCount)
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1))
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2))
        // Position 3 lies past the last pin and must throw.
        runCatching { adapter.getItemViewType(3) }.let { assertTrue(it.isFailure) }

        val activity = Robolectric.buildActivity(PinHistoryActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // A bare FrameLayout serves as the parent for inflating the pin row.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2))
        // Position 2 binds the second pin, so position p shows pin p - 1.
        adapter.onBindViewHolder(holder, 2)
        assertEquals("B", holder.itemView.findViewById<TextView>(R.id.tvPin)!!.text)
    }
}
