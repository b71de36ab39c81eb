package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public object SdkStubsFallbackFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        // Waits roughly one frame on the main dispatcher, then reports the current System.nanoTime().
        withContext(Dispatchers.Main) {
            // 16 ms approximates one 60 Hz frame; it is a fixed wait, not synchronized to display
            // refresh.
            delay(timeMillis = 16L)
            onFrame(System.nanoTime())
        }
}
