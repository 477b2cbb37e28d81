// Stand-in for the coroutines permission manager's result types, which no registry here serves.
package com.eazypermissions.common.model

/**
 * The answer to one permission request.
 */
sealed class PermissionResult {
    object PermissionGranted : PermissionResult()

    object PermissionDenied : PermissionResult()

    /**
     * Denied, and Android says the app should explain why it asks before asking again.
     */
    object ShowRational : PermissionResult()
}
