// Stand-in for Google Play services' location API (no host here has Play services): the fused
// client answers the device's last known location from android.location.LocationManager.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task

object LocationServices {
    fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient(activity)
}

class FusedLocationProviderClient(private val context: Context) {

    /**
     * The newest fix any provider holds, or null when there is none. Needs a location permission.
     * Fails when the device has no location service.
     */
    val lastLocation: Task<Location?>
        get() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                ?: return Task(null, IllegalStateException("Location services are unavailable"))
            return Task(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        }
}
