/*
 * Cold flow: on each collect it collects the upstream layouts and forwards each one as its
 * focus-mode Boolean. Nothing runs until it is collected.
 */
package unnamed

import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusModeMapFlow(private val upstream: Flow<MediaLayout>, private val mapper: MemberConnectorImpl) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FocusModeMapCollector(collector, mapper))
    }
}
