/*
 * Adapts the remote presentation session to the session-communicator interface used for audio-only
 * participants. Nearly every method looks up the first RemoteSessionComponent registered in
 * ComponentRegistry and delegates to one of its modules, returning null, false or nothing when
 * none is registered; loadItems instead requires one to exist. createSessionView keeps a single
 * video feed binding on the audio-only view holder and swaps its view model per conference user.
 * The zoom-related methods connect MirrorableSurface zoom toggles to the session's zoom state.
 * Debug logging runs only when LogConfig enables it, and any exception the logging throws is
 * swallowed.
 */
package unnamed
import kotlinx.coroutines.flow.Flow

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity

class AudioOnlyVideoProvider: AppGlobals.RemoteSessionCommunicator() {

    /**
     * Acts only when screen sharing to all is enabled in the talk settings and a share is
     * currently active; it then re-publishes that share's data as a Restored state. Any other
     * state, or a missing component or controller, leaves things unchanged.
     */
    override fun start() {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "componentOrNull() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        val component = ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()
        component?.screenShareController()?.let {
            if (TalkState.talkSettingsFlow.value?.enableScreenShareToAll == true) {
                val screenShareState = it.exposedScreenShareState.value
                if (screenShareState is ScreenShareState.ScreenShareActive) {
                    it.updateScreenShareState2(ScreenShareState.Restored(screenShareState.data))
                }
            }
        }
    }

    /**
     * The view model is scoped to the hosting activity, so every call from the same activity
     * returns the same activeVideoId flow. The cast throws ClassCastException when the context's
     * activity is not a RemotePresentationHomeActivity.
     */
    override fun createView(it: Context): Flow<PublisherData?> {
        val activity = it.findActivity() as RemotePresentationHomeActivity

        return ViewModelProvider(activity)[ActiveSpeakerVideoViewModel::class.java].activeVideoId
    }

    /**
     * Returns null when no RemoteSessionComponent is registered.
     */
    override fun getSessionType(): TalkType? {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "componentOrNull() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        return ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()?.state()
    }

    override fun loadItems(): Flow<List<PublisherData>> {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "component() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        // Unlike the other lookups this uses first(), so it throws NoSuchElementException when no
        // RemoteSessionComponent is registered; call it only while a session component exists.
        return ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().first()
            .videoFeedData().publisherFeedData
    }

    override fun createSessionView(context: Context, confUserJson: ConfUserJson): View? {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    AudioOnlyVideoProvider::class.java.simpleName + ":" + System.identityHashCode(this),
                    "getVideoViewForAudioOnlyUser() called with: context = [$context], confUserJson = [$confUserJson]"
                )
            } catch (e: Exception) {
            }
        }
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "componentOrNull() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        // Returns no view when the component, its video module or the audio-only holder is
        // missing.
        val holder = ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()
            ?.videoModule()?.instance?.audioOnlyVideoViewHolder() ?: return null
        val currentBinding = holder.videoFeedBinding
        // Recorded before inflation so the destroy observer below is registered only for a binding
        // created in this call.
        val isNewBinding = currentBinding == null
        if (currentBinding == null) {
            val binding = DataBindingUtil.inflate<VideoFeedBinding>(
                LayoutInflater.from(holder.context), R.layout.video_feed, null, false
            )
            binding.videoSurface.setZoomEnabled(false)
            holder.videoFeedBinding = binding
        } else {
            val viewModel = currentBinding.viewModel
            // When the same user is already bound, only its audio-only state is reset and the
            // existing view is returned, keeping the current view model alive.
            if (viewModel != null && viewModel.confUserJson == confUserJson) {
                viewModel.confUserJson.resetForAudioOnlyUser()
                return holder.videoFeedBinding!!.root
            }
        }
        // Cancels the previous user's view model before replacing it; a freshly inflated binding
        // has none, so this does nothing. For example, switching from user A to user B cancels A's
        // model and binds a new one built by the holder's factory.
        holder.videoFeedBinding!!.viewModel?.cancel()
        holder.videoFeedBinding!!.viewModel = holder.viewModelFactory.create(confUserJson)
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    AudioOnlyVideoViewHolder::class.java.simpleName + ":" + System.identityHashCode(holder),
                    "created " + holder.videoFeedBinding!!.viewModel + ":" +
                        System.identityHashCode(holder.videoFeedBinding!!.viewModel)
                )
            } catch (e: Exception) {
            }
        }
        confUserJson.resetForAudioOnlyUser()
        // Applies the new view model to the views immediately rather than on the next frame, so
        // the returned root already reflects this user.
        holder.videoFeedBinding!!.executePendingBindings()
        // Later calls reuse the same binding and add no further observer; at destroy time the
        // observer cancels whichever view model is bound then.
        if (isNewBinding) {
            // Releases the bound view model when the hosting activity is destroyed
            (holder.context.findActivity()!! as ComponentActivity).lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    holder.videoFeedBinding?.viewModel?.cancel()
                }
            })
        }
        return holder.videoFeedBinding!!.root
    }

    /**
     * False when the component or its zoom module is absent, or when zoom is disabled.
     */
    override fun isActive(): Boolean {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "componentOrNull() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        return ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()
            ?.zoomModule()?.instance?.zoomEnabled ?: false
    }

    /**
     * Only the parent's first child is checked; anything other than a MirrorableSurface is left
     * untouched.
     */
    override fun attachTo(parent: ViewGroup) {
        ((parent.getChildAt(0)) as? MirrorableSurface)?.zoomHelper?.reset()
    }

    /**
     * Yields null rather than an empty flow when no component is registered.
     */
    override fun observeState(): Flow<Boolean>? {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    ComponentRegistry::class.java.simpleName + ":" + System.identityHashCode(ComponentRegistry.INSTANCE),
                    "componentOrNull() called for type: [" + RemoteSessionComponent::class.java.simpleName + "]"
                )
            } catch (e: Exception) {
            }
        }
        return ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()
            ?.observeZoomEnabled()
    }

    /**
     * The cast throws ClassCastException for any SurfaceView that is not a MirrorableSurface; the
     * lambda is wrapped so the surface receives a ToggleListener.
     */
    override fun bindSurface(view: SurfaceView, zoomListener: (Boolean) -> Unit) {
        (view as MirrorableSurface).zoomListener = ZoomListenerAdapter(zoomListener)
    }

    override fun getViewClass(): Class<out SessionBaseActivity> = RemotePresentationHomeActivity::class.java

    /** Whether the conference's camera video is 16:9 (else 4:3), as its publisher captures it. */
    override fun isWidescreen(): Boolean = ComponentRegistry.components.filterIsInstance<RemoteSessionComponent>().firstOrNull()
        ?.videoFormat()?.let { it.width.toInt() * 9 == it.height.toInt() * 16 } ?: false

    /**
     * Forwards each toggle's enabled flag unchanged to the wrapped lambda.
     */
    class ZoomListenerAdapter(private val listener: (Boolean) -> Unit):
        ToggleListener {
        override fun onToggled(isEnabled: Boolean) {
            listener(isEnabled)
        }

    }
}
