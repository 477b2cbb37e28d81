/*
 * Timber tree that reports only throwables to Bugsnag: INFO, WARN and ERROR logs carrying a
 * Throwable become events with the matching severity. Plain messages, tags and all other
 * priorities are dropped.
 */
package com.pi.agfoods.core.logging

import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import timber.log.Timber

class BugsnagTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.INFO -> t?.let {
                Bugsnag.notify(it) { event ->
                    event.severity = Severity.INFO
                    // Returning true keeps the event so Bugsnag delivers it; false would discard
                    // it.
                    return@notify true
                }
            }
            Log.WARN -> t?.let {
                Bugsnag.notify(it) { event ->
                    event.severity = Severity.WARNING
                    return@notify true
                }
            }
            Log.ERROR -> t?.let {
                Bugsnag.notify(it) { event ->
                    event.severity = Severity.ERROR
                    return@notify true
                }
            }
        }
    }
}
