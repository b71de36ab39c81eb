/*
 * Stores the member controls that later callbacks on this connection are forwarded to.
 */
package unnamed

fun LocalConnectionImpl.LocalMemberCoroutine(argHolder: MemberControls) {
    ConnectTimeoutCoroutine = argHolder
}
