/*
 * Wraps a capture controller in suspend functions that connect and disconnect the camera and
 * screen sources and mute or unmute tracks, forwarding every other CaptureController member to the
 * delegate. Each operation marks stateFlow as in progress, waits in waitUntilConnected for
 * connectionState to read CONNECTED, then suspends through safeSuspendCoroutine on the delegate's
 * success and failure callbacks. Success sets stateFlow to done, calls onStateChanged and returns
 * null; failure calls onFailed and returns the callback's error. Disconnect, mute and unmute first
 * check the current tracks and return null with no change when there is nothing to do.
 * waitForStateChangeDone lets callers await an idle, connected state.
 */
package unnamed

import android.content.Intent
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import unnamed.MediaSource2.Camera
import unnamed.MediaSource2.Screen
import unnamed.MediaTrack.ConnectionState
import unnamed.MediaTrack.Media.AudioMedia
import unnamed.MediaTrack.Media.VideoMedia

/**
 * onStateChanged runs after each successful operation and onFailed after each failed one, in both
 * cases before the suspended caller resumes.
 */
class LocalMemberWrapper(
  private val delegate: CaptureController,
  private val eventSink: ZConfMonitor,
  private val onConnected: () -> Unit,
  private val onFailed: () -> Unit,
  private val onStateChanged: () -> Unit
) : CaptureController by delegate {

  /**
   * Starts at None; each operation sets it to StateChangeInProgress before it waits, and sets it
   * to StateChangeDone only in its success callback, and waitForStateChangeDone reads it.
   */
  private val stateFlow = MutableStateFlow(StateChange.None)

  /**
   * Starts at CONNECTED, so while it holds that value waitUntilConnected returns without
   * suspending; as a StateFlow it gives readers only its latest value.
   */
  private val connectionState =
      MutableStateFlow(ConnectionState.CONNECTED)

  /**
   * Resumes capture for the requested kinds through delegate.resumeCapture; returns null on
   * success, or the error the failure callback passes.
   */
  suspend fun connectCameraSource(
    connectAudio: Boolean,
    connectVideo: Boolean
  ): ErrorInfo? {
    // Debug logging sits inside a catch-all, so a logging failure never interrupts the operation;
    // the tag joins the class's simple name with its identity hash, so logs from separate
    // instances can be told apart.
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logVerbose(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "connectCameraSource() called with: connectAudio = [$connectAudio], connectVideo = [$connectVideo], currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    // The attempt event is reported before the state changes or the wait begins, so it is sent
    // even if the operation later fails.
    eventSink.onPublisherTrackEvent(
      MemberEvent.ConnectCameraAttempt(
        member = this@LocalMemberWrapper, connectAudio, connectVideo
      )
    )
    // Set before the wait, so waitForStateChangeDone already blocks while this call is still
    // waiting for the connection.
    stateFlow.value = StateChange.StateChangeInProgress
    waitUntilConnected()

    // The continuation the block receives ignores any resume after the first, so a second callback
    // cannot resume the caller twice.
    return safeSuspendCoroutine { cont ->
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logVerbose(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "connectCameraSource() safeSuspendCoroutine called, currentTracks: [${getCurrentTracks2()}]"
          )
        } catch (e: Exception) {
        }
      }
      delegate.resumeCapture(
        connectAudio, connectVideo,
        {
          // State is set before onStateChanged runs, so the callback already sees StateChangeDone.
          stateFlow.value = StateChange.StateChangeDone
          onStateChanged.invoke()
          cont.resume(null)
        }, { error ->
          onFailed.invoke()
          cont.resume(error)
        }
      )
    }
  }

  /**
   * Starts screen capture from the given intent through the delegated startScreenCapture,
   * following the same steps as connectCameraSource.
   */
  suspend fun connectScreenSource(screenCaptureIntent: Intent): ErrorInfo? {
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logVerbose(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "connectScreenSource() called with: screenCaptureIntent = [$screenCaptureIntent], currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    eventSink.onPublisherTrackEvent(
      MemberEvent.ConnectScreenAttempt(
        member = this@LocalMemberWrapper,
      )
    )
    stateFlow.value = StateChange.StateChangeInProgress
    waitUntilConnected()
    return safeSuspendCoroutine { cont ->
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logVerbose(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "connectScreenSource() safeSuspendCoroutine called"
          )
        } catch (e: Exception) {
        }
      }
      startScreenCapture(screenCaptureIntent,
        {
          stateFlow.value = StateChange.StateChangeDone
          onStateChanged.invoke()
          cont.resume(null)
        },
        {
          onFailed.invoke()
          cont.resume(it)
        })
    }
  }

  /**
   * Passes on only the kinds that are both requested and present in the current tracks; for
   * example, asking for both with only camera audio present passes true and false to startCapture.
   */
  suspend fun disconnectCameraSource(
    disconnectAudio: Boolean, disconnectVideo: Boolean
  ): ErrorInfo? {
    // Audio counts only when a track from Camera.instance carries AudioMedia; a screen audio track
    // does not.
    val shouldDisconnectAudio = if (disconnectAudio) {
      (getCurrentTracks2().any {
        it.mediaSource == Camera.instance && (it.media is AudioMedia)
      })
    } else false
    val shouldDisconnectVideo = disconnectVideo && getCurrentTracks2().hasVideoTrack()

    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logVerbose(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "disconnectCameraSource() called with: disconnectAudio = [$disconnectAudio], disconnectVideo = [$disconnectVideo], shouldDisconnectAudio = [$shouldDisconnectAudio], shouldDisconnectVideo = [$shouldDisconnectVideo], currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    // With nothing to disconnect it returns null at once, leaving stateFlow untouched and
    // reporting no event.
    if (!(shouldDisconnectAudio || shouldDisconnectVideo)) {
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logError(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "disconnectCameraSource() called when no track present to disconnect.."
          )
        } catch (e: Exception) {
        }
      }
      return null
    }
    stateFlow.value = StateChange.StateChangeInProgress
    waitUntilConnected()
    return safeSuspendCoroutine { cont ->
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logVerbose(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "disconnectCameraSource() safeSuspendCoroutine called, currentTracks: [${getCurrentTracks2()}]"
          )
        } catch (e: Exception) {
        }
      }
      // Unlike the connect methods, this event is sent only after the wait, and only when a track
      // is to be disconnected.
      eventSink.onPublisherTrackEvent(
        MemberEvent.DisconnectCameraAttempt(
          member = this@LocalMemberWrapper, shouldDisconnectAudio, shouldDisconnectVideo
        )
      )

      // startCapture is the delegated CaptureController call and receives the filtered flags, not
      // the caller's.
      startCapture(
        shouldDisconnectAudio, shouldDisconnectVideo,
        {
          stateFlow.value = StateChange.StateChangeDone
          onStateChanged.invoke()
          cont.resume(null)
        }, {
          onFailed.invoke()
          cont.resume(it)
        }
      )
    }
  }

  /**
   * Stops screen capture via delegate.stopScreenCapture when any current track comes from a Screen
   * source; returns null on success or the failure callback's error.
   */
  suspend fun disconnectScreenSource(): ErrorInfo? {
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logVerbose(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "disconnectScreenSource() called, currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    // all on an empty list is true, so with no tracks this also returns null without a state
    // change.
    return if (getCurrentTracks2().all { it.mediaSource !is Screen }) {
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logError(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "disconnectScreenSource() called when currentTracks has no screen track, so doing nothing here.."
          )
        } catch (e: Exception) {
        }
      }
      null
    } else {
      stateFlow.value = StateChange.StateChangeInProgress
      waitUntilConnected()
      // The event is sent after the wait and before capture is stopped.
      eventSink.onPublisherTrackEvent(
        MemberEvent.DisconnectScreenAttempt(
          member = this@LocalMemberWrapper
        )
      )
      return safeSuspendCoroutine { cont ->
        if (DebugFlags.enabled) {
          try {
            AppGlobals.analytics.logVerbose(
              "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
              "disconnectScreenSource() safeSuspendCoroutine called, currentTracks: [${getCurrentTracks2()}]"
            )
          } catch (e: Exception) {
          }
        }
        delegate.stopScreenCapture(
          {
            stateFlow.value = StateChange.StateChangeDone
            onStateChanged.invoke()
            cont.resume(null)
          }, {
            onFailed.invoke()
            cont.resume(it)
          })
      }
    }
  }

  /**
   * Mutes one track; returns null when it is already muted or on success, and the failure
   * callback's error otherwise.
   */
  suspend fun mute(mediaTrack: MediaTrack): LabelledItem? {
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logError(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "mute() called with: member = [$this] and mediaTrack = [$mediaTrack], currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    val media = mediaTrack.media
    // Media that is neither AudioMedia nor VideoMedia skips both checks and goes on to the mute
    // call.
    when (media) {
      // when already muted, cancel here..
      is AudioMedia -> if (!media.unmuted) {
        if (DebugFlags.enabled) {
          try {
            AppGlobals.analytics.logError(
              "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
              "mute() called for audio when already muted, so ignoring.., currentTracks: [${getCurrentTracks2()}]"
            )
          } catch (e: Exception) {
          }
        }
        return null
      }
      // when already muted, cancel here..
      is VideoMedia -> if (!media.unmuted) {
        if (DebugFlags.enabled) {
          try {
            AppGlobals.analytics.logError(
              "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
              "mute() called for video when already muted, so ignoring.., currentTracks: [${getCurrentTracks2()}]"
            )
          } catch (e: Exception) {
          }
        }
        return null
      }
    }
    stateFlow.value = StateChange.StateChangeInProgress
    waitUntilConnected()
    return safeSuspendCoroutine { cont ->
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logError(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "mute() safeSuspendCoroutine called for $mediaTrack, currentTracks: [${getCurrentTracks2()}]"
          )
        } catch (e: Exception) {
        }
      }
      eventSink.onPublisherTrackEvent(
        MemberEvent.MuteTrackAttempt(
          member = this@LocalMemberWrapper,
          track = mediaTrack
        )
      )
      // The three-argument call resolves to CaptureController's mute, forwarded to the delegate,
      // not to this one-argument method, so there is no recursion.
      mute(mediaTrack, {
        stateFlow.value = StateChange.StateChangeDone
        onStateChanged.invoke()
        cont.resume(null)
      }, {
        onFailed.invoke()
        cont.resume(it)
      })
    }
  }

  /**
   * Mirror of mute: returns null at once for a track that is already unmuted.
   */
  suspend fun unmute(mediaTrack: MediaTrack): LabelledItem? {
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logError(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "unmute() called with: member = [$this] and mediaTrack = [$mediaTrack], currentTracks: [${getCurrentTracks2()}]"
        )
      } catch (e: Exception) {
      }
    }
    val media = mediaTrack.media
    when (media) {
      // when already unmuted, cancel here..
      is AudioMedia -> if (media.unmuted) {
        if (DebugFlags.enabled) {
          try {
            AppGlobals.analytics.logError(
              "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
              "unmute() called for audio when already unmuted, so ignoring.., currentTracks: [${getCurrentTracks2()}]"
            )
          } catch (e: Exception) {
          }
        }
        return null
      }
      // when already unmuted, cancel here..
      is VideoMedia -> if (media.unmuted) {
        if (DebugFlags.enabled) {
          try {
            AppGlobals.analytics.logError(
              "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
              "unmute() called for video when already unmuted, so ignoring.., currentTracks: [${getCurrentTracks2()}]"
            )
          } catch (e: Exception) {
          }
        }
        return null
      }
    }
    stateFlow.value = StateChange.StateChangeInProgress
    waitUntilConnected()
    // For a video track the delegate's release2 runs after the wait and before the unmute call is
    // issued; audio tracks skip it.
    if (mediaTrack.shouldReleaseCapture()) {
      delegate.release2()
    }
    return safeSuspendCoroutine { cont ->
      if (DebugFlags.enabled) {
        try {
          AppGlobals.analytics.logError(
            "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
            "unmute() safeSuspendCoroutine called for $mediaTrack, currentTracks: [${getCurrentTracks2()}]"
          )
        } catch (e: Exception) {
        }
      }
      eventSink.onPublisherTrackEvent(
        MemberEvent.UnmuteTrackAttempt(
          member = this@LocalMemberWrapper,
          track = mediaTrack
        )
      )
      // Resolves to the delegated three-argument unmute, as in mute.
      unmute(mediaTrack, {
        stateFlow.value = StateChange.StateChangeDone
        onStateChanged.invoke()
        cont.resume(null)
      }, {
        onFailed.invoke()
        cont.resume(it)
      })
    }
  }

  /**
   * combine pairs the latest value of each flow, and firstOrNull returns at the first pair that is
   * idle and connected; for example, InProgress with CONNECTED keeps waiting until stateFlow
   * becomes StateChangeDone. Since both are StateFlows that never complete, it suspends until such
   * a pair appears.
   */
  suspend fun waitForStateChangeDone() {
    stateFlow.combine(connectionState) { t, u -> t to u }
      .firstOrNull { (first, second) ->
        (first == StateChange.None || first == StateChange.StateChangeDone) && second == ConnectionState.CONNECTED
      }
  }

  /**
   * On a StateFlow, firstOrNull checks the current value first, so this returns at once when
   * already connected and otherwise suspends until CONNECTED is set.
   */
  suspend fun waitUntilConnected() {
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logDebug(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "waitUntilConnected() called"
        )
      } catch (e: Exception) {
      }
    }

    connectionState.firstOrNull { it == ConnectionState.CONNECTED }
    if (DebugFlags.enabled) {
      try {
        AppGlobals.analytics.logDebug(
          "${this@LocalMemberWrapper::class.java.simpleName}:${System.identityHashCode(this@LocalMemberWrapper)}",
          "waitUntilConnected() called success"
        )
      } catch (e: Exception) {
      }
    }
  }

  /** The member's tracks, as the monitoring reads them. */
  fun getStreams(): List<MediaTrack> = items

  /** The member's tracks, as its logs show them. */
  private fun getCurrentTracks2(): List<MediaTrack> = items
}

/** Whether the tracks hold the camera's video. */
private fun List<MediaTrack>.hasVideoTrack(): Boolean =
  any { it.mediaSource == Camera.instance && it.media is VideoMedia }

/** A video track's capture stops while it is muted, so it is released before it is unmuted. */
private fun MediaTrack.shouldReleaseCapture(): Boolean = media is VideoMedia

/**
 * Suspends until the block's callbacks resume the continuation; a callback that fires again after
 * the first is ignored.
 */
private suspend fun <T> safeSuspendCoroutine(block: (Continuation<T>) -> Unit): T =
  suspendCancellableCoroutine { cont ->
    val resumed = AtomicBoolean(false)
    // The wrapper continuation shares the caller's context; compareAndSet lets only the first
    // result through, so a success followed by a failure resumes once with null. A resume that
    // arrives after cancellation is dropped by the cancellable continuation.
    block(Continuation(cont.context) { result ->
      if (resumed.compareAndSet(false, true)) cont.resumeWith(result)
    })
  }
