/*
 * A UI outcome that is either Idle or an Error holding its exception.
 */
package unnamed

sealed class UiResult {
    object Idle : UiResult()
    data class Error(val exception: Exception) : UiResult()
}
