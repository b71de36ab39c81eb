/*
 * Waits three seconds, then calls restoreScrollAfterCursorChange on this fragment.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun QuestionHomeFragment.reconnectPex() {
    delay(3000L)
    QuestionHomeFragment.restoreScrollAfterCursorChange(this)
}
