/*
 * Attaches the media channel to a conference by requiring an established or reconnecting
 * conference, recording the event listener, and then taking the signaling component from the
 * shared registry under its mutex so its client can build the media handler.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

internal suspend fun ZohoConferenceImpl.initMediaChannel(
    mediaListener: (MediaEvent) -> Unit,
    audioDevice: AudioDevice,
    mediaStateListener: MediaStateListener?
) {
    // Throws IllegalStateException unless Connected or reconnecting.
    check(conferenceState == ZohoConference.ConferenceState.Connected || isReconnecting()) {
        "CommunicationChannel was not initialized before initializing the MediaChannel."
    }

    // When inactive this returns silently, leaving mediaListener and mediaHandler unchanged.
    if (!isActive) return
    this.mediaListener = mediaListener

    ComponentRegistry.logDebug { "component() called for the type=" + PeerSignalingComponent::class.java.simpleName }
    val store = ComponentRegistry.store
    // look up the registered signaling component while holding the store's lock
    val mediaSignalingComponent = store.mutex.withLock {
        store.logTagged(store.tag, StoreMessageProvider(store, 0))
        // first() takes the earliest match in list order and throws NoSuchElementException if none
        // is registered.
        store.components.filterIsInstance<PeerSignalingComponent>().first()
    }
    this.mediaHandler =
        mediaSignalingComponent.signalingClient.createMediaHandler(audioDevice, mediaStateListener, this)
}
