/*
 * Fades a view in as an AppBarLayout collapses through its last threshold pixels, and hides it
 * once the bar expands past that point.
 */
package com.pi.general.AppBar

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.pi.general.hide
import com.pi.general.show

class AlphaOffsetChangedListener(private val view: View, private val threshold: Float) : AppBarLayout.OnOffsetChangedListener {

    private var isShowing = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // verticalOffset is negative while collapsing, so this is the distance left to scroll;
        // with threshold 100 and 25 left, alpha is 0.75.
        val totalScrollRange = appBarLayout.totalScrollRange + verticalOffset

        if (totalScrollRange <= threshold) {
            isShowing = true
            view.alpha = 1 - totalScrollRange.toFloat()/threshold.toFloat()
            view.show()
        } else {
            if (isShowing) {
                isShowing = false
                view.alpha = 0F
                view.hide()
            }
        }
    }
}
