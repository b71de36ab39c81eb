/*
 * Wraps the stored press input in an oi4 and passes it to the interaction source's b, suspending
 * until b returns.
 */
package unnamed

class ClickableKeyPressHandler(
    private val interactionSource: fo3,
    private val pressInput: ni4
) {
    suspend operator fun invoke() {
        interactionSource.b(
            oi4(
                pressInput
            )
        )
    }
}
