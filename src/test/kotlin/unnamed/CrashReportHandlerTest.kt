/*
 * Checks which uncaught exceptions CrashReportHandler passes on to the handler it was built with,
 * and which it drops.
 */
package unnamed

import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportHandlerTest {
    /** Which crashes the app screens out and which it hands on to the handler before it. */
    @Test
    fun onlyOrdinaryCrashesReachThePreviousHandler() {
        val handed = ArrayList<Throwable>()
        // Records each throwable that the handler passes on.
        val handler = CrashReportHandler { _, e -> handed += e }

        // Dropped: a TimeoutException on a thread named FinalizerWatchdogDaemon, and an
        // IllegalStateException about startForeground not being called.
        handler.uncaughtException(Thread(null, {}, "FinalizerWatchdogDaemon"), TimeoutException("finalize() timed out"))
        handler.uncaughtException(Thread.currentThread(), IllegalStateException("Context.startForegroundService() did not then call Service.startForeground(): ServiceRecord"))
        assertEquals(0, handed.size)

        val timeoutElsewhere = TimeoutException("elsewhere")
        val ordinary = IllegalStateException("boom")
        // The same exception type on another thread, and any other message, are passed on in the
        // order they came.
        handler.uncaughtException(Thread(null, {}, "worker"), timeoutElsewhere)
        handler.uncaughtException(Thread.currentThread(), ordinary)
        assertEquals(listOf<Throwable>(timeoutElsewhere, ordinary), handed)
    }
}
