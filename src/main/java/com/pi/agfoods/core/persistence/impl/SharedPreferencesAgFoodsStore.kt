/*
 * Persists the contestant id in a private SharedPreferences file, reading it by key on every get
 * and writing it on every set.
 */
package com.pi.agfoods.core.persistence.impl

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pi.agfoods.core.persistence.AgFoodsStore

/**
 * Wrapper around [SharedPreferences]
 */

private const val PREFERENCES_NAME = "AGFoodsPrefs"

private const val PREFERENCE_CONTESTANT_ID = "pref.contestantId"

class SharedPreferencesAgFoodsStore(context: Context) : AgFoodsStore {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE)

    override var contestantId: String?
        get() = prefs.getString(PREFERENCE_CONTESTANT_ID, null)
        set(value) {
            // A null value removes the key, and edit applies the change asynchronously.
            prefs.edit { putString(PREFERENCE_CONTESTANT_ID, value) }
        }
}
