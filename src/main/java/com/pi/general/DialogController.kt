/*
 * Holds one shared DialogController, reached through instance, whose show passes the fragment,
 * manager and tag straight to DialogFragment.show.
 */
package com.pi.general

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the app's dialog fragments.
 */
class DialogController private constructor() {

    fun show(fragment: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        fragment.show(fragmentManager, tag)
    }

    companion object {
        val instance = DialogController()
    }
}
