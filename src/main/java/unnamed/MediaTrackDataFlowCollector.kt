/*
 * Polls conference state once a second and emits to the collector a list pairing each user with
 * their media tracks. Each pass reads the local peer from the first registered ZConfComponent,
 * then reads the other session members and drops their tracks whose source is unknown. It puts the
 * local user first when a session exists. The loop never returns by itself; it ends when the
 * collecting coroutine is cancelled at the delay or the emit, or when a call throws.
 */
package unnamed
import com.google.android.exoplayer2.source.MediaSource

import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun mediaTrackDataFlowCollector(collector: FlowCollector<List<Pair<ConfUserJson, List<MediaTrack>>>>) {
        while (true) {
            if (AppConfig.isDebug) {
                try {
                    AppGlobals.analytics.logDebug(
                        ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry),
                        "component() called for type: [" + ZConfComponent::class.java.simpleName + "]"
                    )
                } catch (e: Exception) {
                }
            }
            // first() throws when no ZConfComponent is registered, while the member lookup below
            // uses firstOrNull and falls back to an empty list.
            val srmp = ComponentRegistry.components.filterIsInstance<ZConfComponent>().first()
                .holder().session?.connection()
                ?.localPeer as? SubscriberPublisherInfo

            // Null when the local peer is not a SubscriberPublisherInfo or has no session; unlike
            // member tracks, these items are kept unfiltered.
            val currentUserTrackData = srmp?.session?.let { srmp.confUser to it.items }

            if (AppConfig.isDebug) {
                try {
                    AppGlobals.analytics.logDebug(
                        ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry),
                        "componentOrNull() called for type: [" + ZConfComponent::class.java.simpleName + "]"
                    )
                } catch (e: Exception) {
                }
            }
            (ComponentRegistry.components.filterIsInstance<ZConfComponent>().firstOrNull()
                ?.sessionMembers()?.members?.values ?: emptyList()).map {
                it.confUser to it.session.items.filter { trackData ->
                    trackData.mediaSource !is MediaSource.MediaSourceUnknown
                }
            }.let { otherUsers ->
                // The current user's tracks, when present, go first
                val allUsers = currentUserTrackData?.let {
                    // The member list is copied before the insert, so otherUsers is left
                    // unchanged; for example, two members give a three-item list with the local
                    // user at index 0.
                    otherUsers.toMutableList().apply {
                        add(0, it)
                    }
                } ?: otherUsers

                collector.emit(allUsers)
            }

            delay(1000L)
        }
    }
