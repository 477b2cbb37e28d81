package com.pi.agfoods

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Not a test (surefire's patterns leave it out): starts the app as Android does, AGFoodsApplication
 * and then the manifest's launcher activity, against the server that agfoods.server.url names, and
 * prints what its first screen shows. The README gives the command.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        println("${app.javaClass.simpleName} started ${screen.simpleName} against ${System.getProperty(SERVER_URL_SETTING)}")
        printShown(activity.window.decorView)
    }

    private fun printShown(view: View) {
        if (!view.isShown) return
        when (view) {
            is EditText -> println("[field] ${view.hint}: ${view.text}")
            is Button -> println("[button] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println(view.text)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
    }
}
