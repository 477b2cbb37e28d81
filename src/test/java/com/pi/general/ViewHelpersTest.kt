/*
 * Checks two view helpers against real Material components. The first is the app bar listener that
 * fades a view in once the bar has scrolled past a threshold; the second is the set of bottom
 * sheet extensions that set and read its state.
 */
package com.pi.general

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pi.agfoods.R
import com.pi.general.AppBar.AlphaOffsetChangedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {

    @Test
    fun `the view fades in as the app bar collapses past the threshold and hides when it opens`() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val bar = AppBarLayout(context)
        // One 200-pixel scrolling child gives the bar a total scroll range of 200 once it is
        // measured and laid out.
        bar.addView(View(context), AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200).apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        })
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        bar.layout(0, 0, 300, 200)
        val view = View(context).apply { visibility = View.GONE }
        val listener = AlphaOffsetChangedListener(view, 100f)

        listener.onOffsetChanged(bar, -50)
        assertEquals(View.GONE, view.visibility)
        // At offset -175 the bar is 75 pixels past the threshold of 100, out of the 100 left
        // before the range of 200 ends, so alpha is 0.75. At -50 it has not reached the threshold
        // and the view stays gone.
        listener.onOffsetChanged(bar, -175)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0.75f, view.alpha, 0.001f)
        // A fully open bar hides the view and resets its alpha to zero.
        listener.onOffsetChanged(bar, 0)
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.alpha, 0f)
    }

    @Test
    fun `the bottom sheet extensions set and report each state`() {
        // The behavior is made hideable so that the hidden state can be set.
        val behavior = BottomSheetBehavior<View>().apply { isHideable = true }
        behavior.expand()
        assertTrue(behavior.isExpanded())
        assertFalse(behavior.isCollapsed())
        behavior.collapse()
        assertTrue(behavior.isCollapsed())
        behavior.hide()
        assertTrue(behavior.isHidden())
        assertFalse(behavior.isDragging() || behavior.isSettling() || behavior.isExpanded())
    }
}
