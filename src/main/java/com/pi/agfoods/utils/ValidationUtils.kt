/*
 * Extension checks for Canadian postal codes and phone numbers, plus a normalizer; lowercase
 * postal input passes because it is uppercased before matching.
 */
package com.pi.agfoods.utils

import java.util.Locale

private val POSTAL_CODE_FORMAT_CANADIAN = Regex("^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ]( )?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$")

fun String.isPostalCode(): Boolean {
    val postal = this.toUpperCase(Locale.CANADA)
    return POSTAL_CODE_FORMAT_CANADIAN.matches(postal)
}

fun String.toPostalCode(): String {
    var result = replace("\\s".toRegex(), "")
        if (result.length == 6)
            // For example, " k1a 0b1" becomes "K1A 0B1"; input of any other length stays unspaced.
            result = StringBuilder(result).insert(3, " ").toString()
        result = result.trim()

    return result.toUpperCase(Locale.CANADA)
}

fun String.isPhoneNumber(): Boolean {
    var count = 0
    this.toCharArray().forEach {
        if (it.isDigit())
            count++
    }
    // Only digits are counted, so separators are ignored and an 11-digit number also passes.
    return count == 10 || count == 11
}
