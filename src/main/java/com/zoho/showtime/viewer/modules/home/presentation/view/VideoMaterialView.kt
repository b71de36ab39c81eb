/*
 * Plays DASH video described by VideoData inside a player view with its own controls hidden,
 * driven by startRendering. A new ExoPlayer is built only when the manifest URL changes; the same
 * manifest only gets a seek or a playWhenReady change on the existing player. canPlayVideo, set by
 * resumeVideo and cleared by pauseVideo, gates whether playVideo is applied. The player listener
 * keeps loadedManifestUrl and pendingManifestUrl current, so a later startRendering call can
 * report success at once or prepare again after a failure. The companion gives each manifest URL
 * its own on-disk cache and shares one OkHttp client.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.zoho.showtime.viewer.R
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AppGlobals
import unnamed.PlatformHostnameVerifier
import unnamed.DebugFlags
import unnamed.NetworkUtil

class VideoMaterialView : StyledPlayerView {

    /**
     * Invoked after every configuration change; its caller decides what to re-layout.
     */
    private var configurationChangedCallback: (() -> Unit)? = null

    /**
     * Manifest whose player last reported a non-idle state; cleared on idle or error, so a
     * repeated startRendering for it can report Success at once.
     */
    private var loadedManifestUrl: String? = null
    /**
     * Manifest whose player went idle or failed; the next startRendering for the same URL calls
     * prepare again to retry loading.
     */
    private var pendingManifestUrl: String? = null

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Last VideoData passed to startRendering; compared against each new request to choose between
     * reusing and rebuilding the player.
     */
    private var currentVideoData: VideoData? = null

    /** The manifest of the video being played, if any. */
    val currentManifestUrl: String?
        get() = currentVideoData?.manifestUrl
    /**
     * Starts false, so no VideoData.playVideo is applied to the player until resumeVideo has been
     * called.
     */
    private var canPlayVideo: Boolean = false
    /**
     * Reset whenever a new player is built, so the first-frame callback waits for that player's
     * own first frame.
     */
    private var firstFrameRendered: Boolean = false
    private var firstFrameRenderedCallback: (() -> Unit)? = null
    private var videoRenderDetachedCallback: (() -> Unit)? = null
    private var onNewMediaPlayCallback: ((String) -> Unit)? = null
    private var videoRenderResultCallback: ((RenderResult) -> Unit)? = null

    /**
     * When true, becoming invisible pauses and becoming visible re-renders; when false, visibility
     * changes only re-render.
     */
    private var pauseVideoWhenViewNotVisible: Boolean = true

    /**
     * -1 means no pending seek. Otherwise it holds the first seek target issued while playing the
     * same manifest, so later targets between it and the current position do not trigger another
     * seek.
     */
    private var pendingSeekTo = -1L

    /**
     * The controller is turned off, so playback changes come only through this class's methods.
     */
    init {
        this.setBackgroundColor(Color.BLACK)
        this.setShowNextButton(false)
        this.setShowPreviousButton(false)
        this.useController = false
        this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        this.setShowBuffering(SHOW_BUFFERING_ALWAYS)
    }

    sealed class RenderResult {
        object Success : RenderResult()
        data class Error(val exception: Exception) : RenderResult()
    }

    /**
     * Logging failures are swallowed, so debug logging cannot interrupt playback.
     */
    private fun debugEvent(message: String) {
        if (DebugFlags.isEnabled) {
            try {
                AppGlobals.analytics.log("${javaClass.simpleName}:${System.identityHashCode(this)}", message)
            } catch (e: Exception) {
            }
        }
    }

    override fun onAttachedToWindow() {
        // Throws IllegalStateException without an id, because onVisibilityChanged filters events
        // by comparing ids.
        check(id != View.NO_ID) { "An ID is needed for this view. Set an id from xml or programmatically." }
        debugEvent("onAttachedToWindow() called")
        super.onAttachedToWindow()
        // Re-applies the last VideoData on reattach; the same data takes the reuse path and only
        // restores playWhenReady.
        if (!pauseVideoWhenViewNotVisible || visibility == VISIBLE) {
            currentVideoData?.let { startRendering(it) }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        configurationChangedCallback?.invoke()
    }

    override fun onDetachedFromWindow() {
        debugEvent("onDetachedFromWindow() called")
        super.onDetachedFromWindow()
        videoRenderDetachedCallback?.invoke()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The callback also fires for ancestor visibility changes; those are ignored here.
        if (changedView.id != this.id) return
        debugEvent("onVisibilityChanged() called with: visibility = [$visibility]")
        if (pauseVideoWhenViewNotVisible) {
            if (visibility != VISIBLE) {
                pauseVideo()
            } else {
                startRenderingRecentData()
            }
        } else {
            startRenderingRecentData()
        }
    }

    /**
     * One-shot: a callback set before the first frame is kept until onRenderedFirstFrame calls
     * this again.
     */
    private fun invokeFirstFrameCallback() {
        if (firstFrameRendered) {
            firstFrameRenderedCallback?.invoke()
            firstFrameRenderedCallback = null
        }
    }

    /**
     * Keeps the player and its position; only playback is stopped.
     */
    fun pauseVideo() {
        debugEvent("pauseVideo() called")
        this.player?.playWhenReady = false
        canPlayVideo = false
    }

    fun resumeVideo() {
        debugEvent("resumeVideo() called")
        canPlayVideo = true
        // Resuming while hidden, with pausing enabled, only sets the flag; rendering starts on the
        // next visible event.
        if (!pauseVideoWhenViewNotVisible || visibility == VISIBLE) {
            startRenderingRecentData()
        }
    }

    fun startRendering(videoData: VideoData) {
        debugEvent("startRendering() called with: canPlayVideo: $canPlayVideo, videoData = [$videoData]")

        // Reports Success right away for an already loaded manifest, because the listener fires
        // only on state changes.
        if (loadedManifestUrl == videoData.manifestUrl && videoRenderResultCallback != null) videoRenderResultCallback?.invoke(
            RenderResult.Success
        )

        // Data-class equality: manifest, headers, seekTo and playVideo must all match.
        if (currentVideoData == videoData) {
            if (canPlayVideo && videoData.playVideo != null && this.player?.playWhenReady != videoData.playVideo) {
                this.player?.playWhenReady = videoData.playVideo
            }
            // The last load went idle or failed, so loading is retried on the existing player.
            if (pendingManifestUrl == videoData.manifestUrl) {
                (player as? ExoPlayer)?.prepare()
            }
            invokeFirstFrameCallback()
            return
        } else if (currentVideoData?.manifestUrl == videoData.manifestUrl) {
            currentVideoData = videoData
            if (videoData.playVideo == true) {
                this.player?.let {
                    // With position 20000 and TOLERANCE 5000, a target of 23000 is skipped and
                    // 30000 seeks; with pendingSeekTo 10000, a target of 12000 is also skipped.
                    val currentPosition = it.currentPosition
                    // Don't seek if a pending seek already covers this position or if it is
                    // within TOLERANCE mils of the current position
                    if (!(pendingSeekTo != -1L && videoData.seekTo in pendingSeekTo..currentPosition) &&
                        videoData.seekTo !in (currentPosition - TOLERANCE)..(currentPosition + TOLERANCE)
                    )
                        this.player?.seekTo(videoData.seekTo)
                }
                // Only the first target is kept, until a paused request or a new manifest resets
                // it.
                if (pendingSeekTo == -1L) {
                    pendingSeekTo = videoData.seekTo
                }
            } else {
                // Paused or null-play requests always seek exactly and drop any pending seek.
                pendingSeekTo = -1L
                this.player?.seekTo(videoData.seekTo)
            }
            if (canPlayVideo && videoData.playVideo != null) {
                this.player?.playWhenReady = videoData.playVideo
            }
            if (pendingManifestUrl == videoData.manifestUrl) {
                (player as? ExoPlayer)?.prepare()
            }
            invokeFirstFrameCallback()
            return
        }

        // New manifest: state from the previous player is cleared before building a new one.
        pendingSeekTo = -1L

        // The old player is released before it is replaced on this view.
        this.player?.release()

        firstFrameRendered = false
        currentVideoData = videoData

        val mediaSource = createMediaSource(context, videoData.manifestUrl, videoData.headers)

        // Seek and playWhenReady are set before prepare, so loading begins at the target position.
        SimpleExoPlayer.Builder(context).build().apply {
            seekTo(videoData.seekTo)
            if (canPlayVideo) videoData.playVideo?.let { playWhenReady = it }
            setMediaSource(mediaSource, false)
            prepare()
            addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Idle is treated as a failure. Buffering, ready and ended each report Success
                    // and mark the manifest loaded.
                    if (playbackState == Player.STATE_IDLE) {
                        loadedManifestUrl = null
                        pendingManifestUrl = currentVideoData?.manifestUrl
                        videoRenderResultCallback?.invoke(RenderResult.Error(Exception("Player STATE_IDLE")))
                    } else {
                        loadedManifestUrl = currentVideoData?.manifestUrl
                        pendingManifestUrl = null
                        videoRenderResultCallback?.invoke(RenderResult.Success)
                    }
                    // The state name is used only for the debug log.
                    val stateString: String = when (playbackState) {
                        Player.STATE_IDLE ->
                            "STATE_IDLE"
                        Player.STATE_BUFFERING ->
                            "STATE_BUFFERING"
                        Player.STATE_READY ->
                            "STATE_READY"
                        Player.STATE_ENDED ->
                            "STATE_ENDED"
                        else ->
                            "Unknown state"
                    }
                    debugEvent("onPlayerStateChanged() called with: playWhenReady = [$playWhenReady], playbackState = [$stateString]")
                }

                override fun onPlayerError(error: PlaybackException) {
                    loadedManifestUrl = null
                    pendingManifestUrl = currentVideoData?.manifestUrl
                    videoRenderResultCallback?.invoke(RenderResult.Error(error))
                }

                override fun onRenderedFirstFrame() {
                    debugEvent("onRenderedFirstFrame() called")
                    firstFrameRendered = true
                    invokeFirstFrameCallback()
                }

            })
            // Inside apply, this is the new player, attached to the view here; the new-media
            // callback fires only on this rebuild path.
            setPlayer(this)
            onNewMediaPlayCallback?.invoke(videoData.manifestUrl)
        }
    }

    /**
     * With playVideo false, the copy differs from the stored data, so startRendering takes the
     * same-manifest path: it seeks to the current position and, when canPlayVideo is true, stops
     * playback. Nothing happens unless the current data is playing.
     */
    fun restartRendering() {
        val currentPlayerData = currentVideoData ?: return
        if (currentPlayerData.playVideo == true) {
            startRendering(currentPlayerData.copy(seekTo = this.player?.currentPosition ?: C.TIME_UNSET, playVideo = false))
        }
    }

    private fun startRenderingRecentData() {
        debugEvent("startRenderingRecentData() called")
        var videoData = currentVideoData ?: return
        // A paused target at or past the end is moved 1 ms earlier, e.g. 60000 with duration 60000
        // becomes 59999.
        if (videoData.playVideo == false && videoData.seekTo >= this.player!!.duration) {
            videoData = videoData.copy(seekTo = videoData.seekTo - 1)
        }
        startRendering(videoData)
    }

    /**
     * manifestUrl alone decides whether the player is reused; headers are sent as default request
     * properties on every HTTP request.
     */
    data class VideoData(
        val manifestUrl: String,
        val headers: Map<String, String>,
        val seekTo: Long,
        val playVideo: Boolean? // Leave this null to just seekTo position without changing anything
    )

    /**
     * Java-style accessors for the callbacks and the visibility flag.
     */
    fun getVideoRenderResultCallback(): ((RenderResult) -> Unit)? = videoRenderResultCallback

    fun setOnNewMediaPlayCallback(callback: ((String) -> Unit)?) {
        onNewMediaPlayCallback = callback
    }

    fun getFirstFrameRenderedCallback(): (() -> Unit)? = firstFrameRenderedCallback

    fun setFirstFrameRenderedCallback(callback: (() -> Unit)?) {
        firstFrameRenderedCallback = callback
    }

    fun getConfigurationChangedCallback(): (() -> Unit)? = configurationChangedCallback

    fun setConfigurationChangedCallback(callback: (() -> Unit)?) {
        configurationChangedCallback = callback
    }

    fun getVideoRenderDetachedCallback(): (() -> Unit)? = videoRenderDetachedCallback

    fun setVideoRenderDetachedCallback(callback: (() -> Unit)?) {
        videoRenderDetachedCallback = callback
    }

    fun getOnNewMediaPlayCallback(): ((String) -> Unit)? = onNewMediaPlayCallback

    fun getPauseVideoWhenViewNotVisible(): Boolean = pauseVideoWhenViewNotVisible

    fun setPauseVideoWhenViewNotVisible(pauseVideoWhenViewNotVisible: Boolean) {
        this.pauseVideoWhenViewNotVisible = pauseVideoWhenViewNotVisible
    }

    fun setVideoRenderResultCallback(callback: ((RenderResult) -> Unit)?) {
        videoRenderResultCallback = callback
    }

    companion object {
        /**
         * One SimpleCache per sanitized URL, held in the companion and reused, because a cache
         * directory may be opened by only one SimpleCache instance at a time.
         */
        private val mediaSourceCache = LinkedHashMap<String, SimpleCache>()
        /**
         * Built on first use and shared by all instances.
         */
        val httpClientLazy: Lazy<OkHttpClient> = lazy {
            OkHttpClient().newBuilder().apply {
                connectTimeout(50, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
                // The platform hostname verifier is set unless getNetworkType returns 2.
                if (NetworkUtil.getNetworkType() != 2)
                    hostnameVerifier(PlatformHostnameVerifier.INSTANCE)
                if (DebugFlags.isEnabled) {
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                    })
                }
            }.build()
        }
        /**
         * Milliseconds on each side of the current position within which startRendering skips a
         * seek.
         */
        const val TOLERANCE = 5000

        fun createMediaSource(context: Context, url: String, headers: Map<String, String>): DashMediaSource {
            // Slashes are removed so the URL becomes one directory name, e.g. "a/b/x.mpd" becomes
            // "abx.mpd"; NoOpCacheEvictor never deletes cached data.
            val cacheKey = url.replace("/", "")
            val videoCache = mediaSourceCache.getOrPut(cacheKey) {
                SimpleCache(
                    File(File(context.cacheDir, "video"), cacheKey),
                    NoOpCacheEvictor(),
                    ExoDatabaseProvider(context)
                )
            }
            val httpDataSourceFactory = OkHttpDataSource.Factory(httpClientLazy.value)
                .setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name)))
                .setDefaultRequestProperties(headers)
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(videoCache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
            // The same cache-backed factory serves both the manifest and the segment chunks.
            return DashMediaSource.Factory(DefaultDashChunkSource.Factory(cacheDataSourceFactory), cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(url))
        }
    }
}
