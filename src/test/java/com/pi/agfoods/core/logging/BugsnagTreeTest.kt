/*
 * Logs one error at each Timber level through BugsnagTree and records what Bugsnag receives
 * through an extra error callback. It then checks the severities and that the loaded
 * configuration's endpoints are on the loopback address.
 */
package com.pi.agfoods.core.logging

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.bugsnag.android.Severity
import com.pi.agfoods.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BugsnagTreeTest : AppTest() {

    @Test
    fun `only INFO, WARN and ERROR logs with a throwable reach Bugsnag, with that severity`() {
        // Bugsnag runs this before the tree's own callback, so the severity is read once both ran
        val events = mutableListOf<Event>()
        // Returning true keeps each event, so it is still delivered after being recorded.
        val keep = OnErrorCallback { events += it; true }
        Bugsnag.addOnError(keep)
        try {
            val tree = BugsnagTree()
            val error = IllegalStateException("logged")
            tree.v(error)
            tree.d(error)
            tree.i(error)
            tree.i("no throwable")
            tree.w(error)
            tree.e(error)
            tree.wtf(error)
        } finally {
            // Removed in finally so the callback cannot record events from later tests.
            Bugsnag.removeOnError(keep)
        }
        // Verbose, debug, the message without a throwable and wtf all stay out, and the three that
        // pass keep their call order.
        assertEquals(listOf(Severity.INFO, Severity.WARNING, Severity.ERROR), events.map { it.severity })

        val endpoints = Configuration.load(app).endpoints
        assertTrue(endpoints.notify.startsWith("http://127.0.0.1"))
        assertTrue(endpoints.sessions.startsWith("http://127.0.0.1"))
    }
}
