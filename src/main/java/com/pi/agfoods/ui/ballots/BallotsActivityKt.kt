@file:JvmName("BallotsActivityKt")

package com.pi.agfoods.ui.ballots

/**
 * Opened by the winners menu item in BallotsActivity.
 */
const val LINK_WINNERS = "https://www.promo.example/contest/prizeAndWinner"
