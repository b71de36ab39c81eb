/*
 * Registers a back-press callback, owned by the fragment, that stores a fresh permission check in
 * result2, then requests any missing permissions.
 */
package unnamed

import androidx.activity.addCallback

suspend fun PermissionHandler.PermissionFragment.permissionFragmentCoroutine() {
    val requestCallback = this
    requireActivity().onBackPressedDispatcher.addCallback(requestCallback) {
        val result = PermissionHandler.checkPermissions(requireContext(), *permissionList.toTypedArray())
        result2 = result
    }
    requestPermissionsIfNeeded()
}
