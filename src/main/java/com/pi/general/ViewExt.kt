package com.pi.general

import android.view.View
import android.widget.EditText

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * The field's text, or "" when it has none.
 */
fun EditText.getString(): String = text?.toString() ?: ""

val EditText.string: String
    @JvmName("string") get() = getString()
