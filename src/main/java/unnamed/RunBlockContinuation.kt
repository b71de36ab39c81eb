/*
 * Suspends on the given block and returns its result, adding nothing around it.
 */
package unnamed

suspend fun <T> runBlock(block: suspend () -> T): T {
    return block.invoke()
}
