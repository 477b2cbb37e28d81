/*
 * Gson-mapped store record that can also give its coordinates as an Android Location for distance
 * or map use.
 */
package com.pi.agfoods.core.models

import android.location.Location

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("name") val name: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("store_id") val id: String,
) {
    /**
     * Builds a new Location on each read with only latitude and longitude set, so changes to it
     * never reach the Store.
     */
    val location: Location
        get() =
            Location("").apply {
                this.latitude = this@Store.latitude
                this.longitude = this@Store.longitude
            }
}
