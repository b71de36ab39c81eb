package unnamed
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density

import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {
    // Held while a press is in progress; unlocking it wakes a pending tryAwaitRelease
    private val r = Mutex(locked = false)
    // Set once the press has been released
    private var p = false
    // Set once the press has been canceled
    private var q = false
    fun b() { q = true; r.unlock(owner = null) }
    /**
     * Returns at once after release or cancel, otherwise waits for b or f; true only means
     * released.
     */
    override suspend fun tryAwaitRelease(): Boolean { if (!p && !q) { r.lock(owner = null); r.unlock(owner = null) }; return p }
    fun f() { p = true; r.unlock(owner = null) }
    /**
     * tryLock re-locks without suspending, which resets the scope for the next press.
     */
    fun h() { r.tryLock(owner = null); p = false; q = false }
}
