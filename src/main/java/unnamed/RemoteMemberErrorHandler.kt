/*
 * Reports a throwable to the member as error details built from its own message and its cause's
 * message.
 */
package unnamed

private class RemoteMemberErrorHandler(private val member: RemoteMemberImpl) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        member.onError(
            ErrorInfoDetails(
                description = it.message,
                reason = it.cause?.message
            )
        )
    }
}
