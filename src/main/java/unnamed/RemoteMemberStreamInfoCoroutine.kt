/*
 * Returns the member's streamInfo2 value each time it is invoked.
 */
package unnamed

private class RemoteMemberStreamInfoCoroutine(
    private val member: RemoteMemberImpl,
) {
    operator fun invoke() = member.streamInfo2

}
