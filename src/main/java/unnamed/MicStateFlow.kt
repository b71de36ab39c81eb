/*
 * Wraps an upstream mic flow so that each collection forwards values one at a time. The
 * camera-access gate is checked on every value as it is emitted, not once per collection.
 */
package unnamed

import com.zoho.showtime.viewer.model.pex.Mic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on mic states from [upstream], dropping those set by the presenter
 * while the attendee has camera access.
 */
class MicStateFlow(
    private val upstream: Flow<Mic>,
    private val presenterGate: UnmuteAllHandler,
) : Flow<Mic> {

    override suspend fun collect(collector: FlowCollector<Mic>) {
        upstream.collect(object : FlowCollector<Mic> {
            override suspend fun emit(value: Mic) {
                val isIgnore = presenterGate.hasCameraAccess()

                if (isIgnore) {
                    if (DebugLog.isEnabled) {
                        // Logging is best-effort: any exception from analytics is swallowed, so a
                        // dropped value never fails the collector.
                        try {
                            // The tag joins the gate's class name with its identity hash, so log
                            // lines from different gate instances can be told apart.
                            AppGlobals.analytics.info(
                                presenterGate.javaClass.simpleName + ":" + System.identityHashCode(presenterGate),
                                "Mic state $value updated by presenter while attendee has camera access. Ignoring..."
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                if (!isIgnore) {
                    collector.emit(value)
                }
            }
        })
    }
}
