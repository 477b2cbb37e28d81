// Stand-in for the coroutines permission manager, which no registry here serves: a small
// replacement that makes the real Android permission request and suspends until it is answered.
package com.eazypermissions.coroutinespermission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.eazypermissions.common.model.PermissionResult
import kotlinx.coroutines.CompletableDeferred

object PermissionManager {

    /**
     * Granted at once when every permission is held already; otherwise asks Android and answers
     * with its result.
     */
    suspend fun requestPermissions(
        activity: AppCompatActivity,
        requestCode: Int,
        vararg permissions: String
    ): PermissionResult {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return PermissionResult.PermissionGranted
        }
        val answer = CompletableDeferred<Map<String, Boolean>>()
        val launcher = activity.activityResultRegistry.register(
            "PermissionManager#$requestCode",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answer.complete(it) }
        try {
            launcher.launch(arrayOf(*permissions))
            val denied = answer.await().filterValues { granted -> !granted }.keys.toList()
            return when {
                denied.isEmpty() -> PermissionResult.PermissionGranted
                denied.any { activity.shouldShowRequestPermissionRationale(it) } -> PermissionResult.ShowRational
                else -> PermissionResult.PermissionDenied
            }
        } finally {
            launcher.unregister()
        }
    }
}
