// Stand-in for the coroutines permission manager's result types, which no registry here serves.
package com.eazypermissions.common.model

/**
 * The answer to one permission request.
 */
sealed class PermissionResult(val requestCode: Int) {
    class PermissionGranted(requestCode: Int) : PermissionResult(requestCode)

    class PermissionDenied(requestCode: Int, val deniedPermissions: List<String>) : PermissionResult(requestCode)

    /**
     * Denied, and Android says the app should explain why it asks before asking again.
     */
    class ShowRational(requestCode: Int) : PermissionResult(requestCode)
}
