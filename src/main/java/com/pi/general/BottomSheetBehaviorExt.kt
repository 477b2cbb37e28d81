/*
 * Shorthand extensions on BottomSheetBehavior: setters that move the sheet to the expanded, hidden
 * or collapsed state, predicates that each compare the current state with one constant, and an
 * adapter that passes a lambda only the state changes.
 */
package com.pi.general

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <T: View> BottomSheetBehavior<T>.expand() {
    this.state =  BottomSheetBehavior.STATE_EXPANDED
}

fun <T: View> BottomSheetBehavior<T>.hide() {
    this.state =  BottomSheetBehavior.STATE_HIDDEN
}

fun <T: View> BottomSheetBehavior<T>.collapse() {
    this.state =  BottomSheetBehavior.STATE_COLLAPSED
}

fun <T: View> BottomSheetBehavior<T>.isExpanded(): Boolean {
    return this.state == BottomSheetBehavior.STATE_EXPANDED
}

fun <T: View> BottomSheetBehavior<T>.isHidden(): Boolean {
    return this.state == BottomSheetBehavior.STATE_HIDDEN
}

fun <T: View> BottomSheetBehavior<T>.isCollapsed(): Boolean {
    return this.state == BottomSheetBehavior.STATE_COLLAPSED
}

fun <T: View> BottomSheetBehavior<T>.isDragging(): Boolean {
    return this.state == BottomSheetBehavior.STATE_DRAGGING
}

fun <T: View> BottomSheetBehavior<T>.isSettling(): Boolean {
    return this.state == BottomSheetBehavior.STATE_SETTLING
}

/**
 * setBottomSheetCallback replaces any callback set earlier rather than adding one, and slide
 * updates are dropped; crossinline is needed because the lambda is called from inside the
 * anonymous object.
 */
inline fun <T: View> BottomSheetBehavior<T>.onStateChanged(crossinline onChangedCallback: (View, Int) -> Unit) {
    this.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onChangedCallback(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}
