/*
 * Maps each upstream MediaLayout to a Boolean via isFocusModeActive and emits it downstream, one
 * value per layout.
 */
package unnamed

import com.zoho.showtime.viewer.model.spotlight.MediaLayout
import kotlinx.coroutines.flow.FlowCollector

class FocusModeMapCollector(private val collector: FlowCollector<Boolean>, private val mapper: MemberConnectorImpl) : FlowCollector<MediaLayout> {
    override suspend fun emit(value: MediaLayout) = collector.emit(mapper.isFocusModeActive(value))
}
