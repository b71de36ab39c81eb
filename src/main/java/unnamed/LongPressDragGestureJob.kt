/*
 * Hands the stored handler, with the caller's scope, to z53.a.
 */
package unnamed

internal class LongPressDragGestureJob(
	private val gestureHandler: c76
) {
	suspend fun run(scope: ob4) {
		z53.a(scope, gestureHandler)
	}
}
