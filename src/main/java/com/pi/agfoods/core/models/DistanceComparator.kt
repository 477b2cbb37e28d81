/*
 * Sorts stores nearest first by the float distance in meters from each store's location to the
 * user, using only the sign of the difference. With no user location it falls back to alphabetical
 * order by name.
 */
package com.pi.agfoods.core.models

import android.location.Location
import java.util.Comparator

class DistanceComparator(private val userLocation: Location?) : Comparator<Store> {

    override fun compare(o1: Store, o2: Store): Int = when {
        userLocation == null -> o1.name.compareTo(o2.name)
        o1.location.distanceTo(userLocation) - o2.location.distanceTo(userLocation) > 0 -> 1
        o1.location.distanceTo(userLocation) - o2.location.distanceTo(userLocation) < 0 -> -1
        else -> 0
    }
}
