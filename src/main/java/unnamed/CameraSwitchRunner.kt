/*
 * Hands both callbacks to the member's local connection permission check.
 */
package unnamed

internal fun LocalMember.CameraSwitchRunner(
    onCheckPermission: (() -> Unit),
    onSwitchCamera: (Boolean) -> Unit,
) {
    localConnection.checkPermission(onSwitchCamera, onCheckPermission)
}
