/*
 * Ties one media session to an audio device router and to an audio bridge and a video room that
 * are created on first request. Construction registers the conference components in the shared
 * ComponentHolder and starts the communication listeners. newAudioConference and
 * newVideoConference look those components up and cache what they create. onConferenceStarted and
 * onConferenceEnded track the live conference ids under the set's mutex in launched coroutines.
 * When the set becomes empty, or close(force = true) clears it, releaseComponents removes the
 * components, resets the session ids and cached objects, and stops the router on the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class MediaChannelImpl(
    private val mediator: SessionHost,
    audioDevice: AudioDevice?,
    audioRouteListener: AudioRouteListener?,
    private val mediaChannelListener: MediaChannelListener,
    private val coroutineScope: CoroutineScope
) : MediaChannelController, MediaChannel {

    /**
     * The [AudioDeviceRouter] can manage audio devices.
     */
    private val audioDeviceManager: AudioDeviceRouter = AudioDeviceRouter(
        context = mediator.context,
        preferredDevice = audioDevice,
        listener = audioRouteListener
    )

    /**
     * Both ids start at -1 and are set back to -1 on release, so a new or released channel has
     * equal ids, which onSessionStateChanged reports as closed.
     */
    private var localSessionId: Long = -1L

    private var remoteSessionId: Long = -1L

    /**
     * Volatile so that a bridge cached by newAudioConference, or cleared by releaseComponents on a
     * coroutine thread, is visible to enableAudioAndVideo on other threads; videoRoom below works
     * the same way.
     */
    @Volatile
    private var audioBridge: AudioBridgeImpl? = null

    @Volatile
    private var videoRoom: VideoRoomImpl? = null

    /**
     * Ids of the conferences that currently use this channel.
     */
    private val conferenceIds: LockedSet<Int> = LockedSet("xd3")

    /**
     * Creates [MediaChannelImpl] instances.
     */
    interface Factory {
        fun create(
            audioDevice: AudioDevice?,
            audioRouteListener: AudioRouteListener?,
            mediaChannelListener: MediaChannelListener
        ): MediaChannelImpl
    }

    /**
     * Blocks the constructing thread while it takes the component lock. first() throws
     * NoSuchElementException when no MediaComponent is registered, so one must be in
     * ComponentHolder before any channel is built.
     */
    init {
        // Registers the audio and video conference components bound to this channel.
        runBlocking {
            ComponentHolder.logDebug {
                "component() called for the type=" + MediaComponent::class.java.simpleName
            }
            val components = ComponentHolder.components
            val mediaComponent = components.mutex.withLock {
                components.logWithTag(components.tag) { "Lock acquired for ${components.tag}" }
                components.items.filterIsInstance<MediaComponent>().first()
            }
            ComponentHolder.add(mediaComponent.audioConferenceFactory().create(this@MediaChannelImpl))
            ComponentHolder.add(mediaComponent.videoConferenceFactory().create(this@MediaChannelImpl))
        }
    }

    /**
     * Initializers run in declaration order, so the listeners start only after the conference
     * components above have been added.
     */
    init {
        localSessionId = -1L
        remoteSessionId = -1L
        mediaChannelListener.startCommunicationListeners()
    }

    /**
     * Equal ids mean closed. For example, local 5 and remote 5 report closed, local 5 and remote 7
     * report opened, and the initial -1 and -1 report closed.
     */
    override fun onSessionStateChanged() {
        if (localSessionId == remoteSessionId) {
            mediaChannelListener.onMediaChannelClosed()
            return
        }
        mediaChannelListener.onMediaChannelOpened()
    }

    /**
     * Audio on the cached bridge and room is switched before the device is checked, so an
     * unavailable device still changes the enabled state. Each object is only switched when its
     * state differs from the requested one.
     */
    override fun enableAudioAndVideo(audioDevice: AudioDevice) {
        if (audioDevice == AudioDevice.AUDIO_OFF) {
            // Disable audio.
            audioBridge?.let { if (it.isAudioEnabled) it.setAudioEnabled(false) }
            videoRoom?.let { if (it.isAudioEnabled) it.setAudioEnabled(false) }
        } else {
            // Enable audio.
            audioBridge?.let { if (!it.isAudioEnabled) it.setAudioEnabled(true) }
            videoRoom?.let { if (!it.isAudioEnabled) it.setAudioEnabled(true) }
        }
        // An unavailable device is never selected. The current selection is applied again, its
        // listener is notified when a device is selected, and the method returns without
        // rethrowing.
        try {
            check(audioDevice in audioDeviceManager.getAvailableDevices()) {
                "Make sure that the preferred audio device is contained in the list of available audio devices."
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            // Restore the selected audio device if an error occurs.
            audioDeviceManager.selectDevice(audioDeviceManager.selectedDevice)
            audioDeviceManager.selectedDevice?.also { audioDeviceManager.listener?.onAudioDeviceChanged(it) }
            return
        }
        // Update the selected audio device.
        audioDeviceManager.selectDevice(audioDevice)
    }

    /**
     * Synchronized so that two callers cannot both see null and create two bridges. Later calls
     * return the cached bridge until releaseComponents clears it. first() throws when no
     * AudioConference is registered.
     */
    @Synchronized
    override fun newAudioConference(): AudioBridge {
        if (audioBridge == null) {
            val audioConference = runBlocking {
                ComponentHolder.logDebug {
                    "component() called for the type=" + AudioConference::class.java.simpleName
                }
                val components = ComponentHolder.components
                components.mutex.withLock {
                    components.logWithTag(components.tag) { "Lock acquired for ${components.tag}" }
                    components.items.filterIsInstance<AudioConference>().first()
                }
            }
            return audioConference.createAudioBridge().also { audioBridge = it }
        }
        return audioBridge as AudioBridge
    }

    /**
     * Same locking and caching as newAudioConference, applied to the video room and the
     * VideoConference component.
     */
    @Synchronized
    override fun newVideoConference(): VideoRoom {
        if (videoRoom == null) {
            val videoConference = runBlocking {
                ComponentHolder.logDebug {
                    "component() called for the type=" + VideoConference::class.java.simpleName
                }
                val components = ComponentHolder.components
                components.mutex.withLock {
                    components.logWithTag(components.tag) { "Lock acquired for ${components.tag}" }
                    components.items.filterIsInstance<VideoConference>().first()
                }
            }
            return videoConference.createVideoRoom().also { videoRoom = it }
        }
        return videoRoom as VideoRoom
    }

    /**
     * Reports closed unconditionally, without looking at the session ids.
     */
    override fun notifyListener() {
        mediaChannelListener.onMediaChannelClosed()
    }

    override fun updateLocalSessionId(sessionId: Long) {
        localSessionId = sessionId
    }

    override fun updateRemoteSessionId(sessionId: Long) {
        remoteSessionId = sessionId
    }

    /**
     * Releases the components once no conference uses this channel any more,
     * or at once when [force] is set.
     */
    override fun close(force: Boolean) {
        // close returns before anything is released. The release is launched as its own coroutine,
        // so it runs outside the conference-id lock instead of inside it.
        coroutineScope.launch {
            this@MediaChannelImpl.logDebug { "close() called with force=$force" }
            conferenceIds.mutex.withLock {
                conferenceIds.logWithTag(conferenceIds.tag) { "Lock acquired for ${conferenceIds.tag}" }
                val ids = conferenceIds.items
                // Without force, a non-empty set means nothing is released now, and the release
                // waits for onConferenceEnded to empty the set.
                if (force) ids.clear()
                if (ids.isEmpty()) {
                    coroutineScope.launch { releaseComponents() }
                }
            }
        }
    }

    /**
     * Remembers the conference and starts the [AudioDeviceRouter].
     *
     * @param conferenceId The Id of the conference
     */
    override fun onConferenceStarted(conferenceId: Int) {
        // start() is called on Main for every started conference, even when other conferences are
        // already tracked.
        coroutineScope.launch {
            this@MediaChannelImpl.logDebug { "onConferenceStarted() called with conferenceId=$conferenceId" }
            conferenceIds.mutex.withLock {
                conferenceIds.logWithTag(conferenceIds.tag) { "Lock acquired for ${conferenceIds.tag}" }
                // The ids are kept in a set, so starting the same id twice keeps one entry, and a
                // single end removes it.
                conferenceIds.items.add(conferenceId)
            }
            // Start audio routing on the main thread.
            withContext(Dispatchers.Main) {
                audioDeviceManager.start()
            }
        }
    }

    /**
     * Removes the conference id and releases the components when no conference is left.
     *
     * @param conferenceId The Id of the conference
     */
    override fun onConferenceEnded(conferenceId: Int) {
        coroutineScope.launch {
            this@MediaChannelImpl.logDebug { "onConferenceEnded() called with conferenceId=$conferenceId" }
            conferenceIds.mutex.withLock {
                conferenceIds.logWithTag(conferenceIds.tag) { "Lock acquired for ${conferenceIds.tag}" }
                val ids = conferenceIds.items
                // Removing an id that is not in the set leaves the set unchanged. If the set is
                // empty anyway, another release is launched.
                ids.remove(conferenceId)
                if (ids.isEmpty()) {
                    coroutineScope.launch { releaseComponents() }
                }
            }
        }
    }

    /**
     * Removes the audio and video conference components, resets the session ids,
     * the audio bridge and the video room, and stops the [AudioDeviceRouter].
     */
    private suspend fun releaseComponents() {
        // Uses firstOrNull, unlike the lookups in the conference factories, so a repeated release
        // after the components are gone skips removal instead of throwing.
        ComponentHolder.logDebug {
            "componentOrNull() called for the type=" + AudioConference::class.java.simpleName
        }
        val audioComponents = ComponentHolder.components
        val audioConference = audioComponents.mutex.withLock {
            audioComponents.logWithTag(audioComponents.tag) { "Lock acquired for ${audioComponents.tag}" }
            audioComponents.items.filterIsInstance<AudioConference>().firstOrNull()
        }
        if (audioConference != null) {
            ComponentHolder.remove(audioConference)
        }
        ComponentHolder.logDebug {
            "componentOrNull() called for the type=" + VideoConference::class.java.simpleName
        }
        val videoComponents = ComponentHolder.components
        val videoConference = videoComponents.mutex.withLock {
            videoComponents.logWithTag(videoComponents.tag) { "Lock acquired for ${videoComponents.tag}" }
            videoComponents.items.filterIsInstance<VideoConference>().firstOrNull()
        }
        if (videoConference != null) {
            ComponentHolder.remove(videoConference)
        }
        // Clearing the caches makes the next newAudioConference or newVideoConference look its
        // component up again instead of returning the old bridge or room.
        localSessionId = -1L
        remoteSessionId = -1L
        audioBridge = null
        videoRoom = null
        // Stopped on the main thread, where it was started; the next onConferenceStarted starts
        // it again.
        withContext(Dispatchers.Main) {
            audioDeviceManager.stop()
        }
    }
}

/** The channel's conferences are the audio bridge and the video room themselves. */
private typealias AudioBridgeImpl = AudioBridge

private typealias VideoRoomImpl = VideoRoom

/** The bridge's audio is on while the bridge is enabled. */
private val AudioBridgeImpl.isAudioEnabled: Boolean
    get() = isEnabled

/**
 * Forwards to setEnabled with null as the second argument and an empty callback, so nothing reacts
 * to the completion of the change.
 */
private fun AudioBridgeImpl.setAudioEnabled(enabled: Boolean) = setEnabled(enabled, null) {}
