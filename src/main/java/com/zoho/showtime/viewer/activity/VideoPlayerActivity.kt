/*
 * Plays a session's recorded videos as one continuous playlist in an ExoPlayer view. onCreate
 * saves the domain, zaid and audience id from the launching intent in the session manager.
 * loadRecordings then fetches the recordings on an IO thread and fills videoUrls on a background
 * thread, and playRecordings builds one streaming source per entry and concatenates them.
 * videoUrls also acts as the loaded flag: once it is filled, retries and network callbacks replay
 * it without fetching again. Errors go through showLoadError and showAlertDialog, which share the
 * single dialog field, so only one dialog shows at a time.
 */
package com.zoho.showtime.viewer.activity

import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.broadcast.recordings.Recording
import com.zoho.showtime.viewer.model.broadcast.recordings.RecordingsResponse
import unnamed.RecordedVideoBindingBase as ActivityVideoPlayerBinding
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddMediaSourceContinuation
import unnamed.AppGlobals
import unnamed.DebugFlags
import unnamed.GsonHolder
import unnamed.SessionBaseActivity
import unnamed.ViewerSessionManager
import unnamed.RecordingDataLoader
import unnamed.printStackTraceIfDebug

class VideoPlayerActivity : SessionBaseActivity() {

    /**
     * The layout is inflated and set as the content view on the first access to binding, which in
     * onCreate is the setupToolbar call.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityVideoPlayerBinding>(
            this,
            R.layout.activity_video_player
        )
    }
    val sessionId by lazy { sessionHelper.getTalkId() }
    val customDomainUrl by lazy { intent.getStringExtra("custom_domain_url") }

    // Request header carrying the viewer's identity as a JSON message
    val headers by lazy {
        // Built once, on first access, from what the session manager holds at that moment. It
        // therefore reflects values saved before that first read, and a zaid saved later from the
        // recordings response does not change it.
        mapOf(
            Pair(
                "x-cli-msg",
                GsonHolder.gson.toJson(
                    mapOf(
                        Pair(
                            "audienceId",
                            ViewerSessionManager.INSTANCE.getAudienceId()
                        ),
                        Pair("zaid", ViewerSessionManager.INSTANCE.getZaid()),
                        Pair("talkId", sessionId),
                        Pair("type", "1")
                    )
                )
            )
        )
    }

    /**
     * Maps each recording's stream Uri to the request headers for that stream; playRecordings
     * turns null header values into empty strings. An empty map means nothing is loaded yet, and
     * that is what makes loadRecordings fetch.
     */
    var videoUrls: Map<Uri, Map<String, String?>> = mapOf()

    /**
     * Created on first access, attached to the view in onCreate and released in onDestroy.
     */
    private val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }

    private var dialog: AlertDialog? = null

    companion object {
        /**
         * Window index of the first source in the concatenated playlist.
         */
        private const val ZERO_INDEX = 0
    }

    /**
     * Android calls this only when the activity handles configuration changes itself; otherwise it
     * recreates the activity. Landscape hides the toolbar and goes full screen, and any other
     * orientation restores both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
            binding.toolbarContainer.toolbar.visibility = View.GONE
        } else {
            setFullScreen(false)
            binding.toolbarContainer.toolbar.visibility = View.VISIBLE
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is nothing to load, so the error dialog is shown at once.
        if (intent == null) {
            showLoadError()
            return
        }

        setupToolbar(binding.toolbarContainer.toolbar, null, getString(R.string.app_name), true)
        registerNetworkListener(null)
        // These values are saved before loading starts, so headers, which is built lazily from the
        // session manager, picks them up. A missing extra is passed on as null.
        val zaid = intent.getStringExtra("zaid_intent")
        val audienceId = intent.getStringExtra("audienceId")
        if (intent.getStringExtra("domain_str") != null) {
            ViewerSessionManager.INSTANCE.saveDomainSelection(
                ApiUrls.DataCenter.fromDomain(
                    intent.getStringExtra("domain_str")
                )
            )
        }
        ViewerSessionManager.INSTANCE.saveZaid(zaid)
        ViewerSessionManager.INSTANCE.saveAudienceId(audienceId)
        ApiUrls.assignLiveUrls(true)
        binding.playerView.player = player
        loadRecordings()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * If videoUrls is already filled, this just restarts playback from the first recording;
     * otherwise it fetches again.
     */
    override fun onNetworkAvailable() {
        loadRecordings()
    }

    private fun loadRecordings() {
        // A dialog left open would make showLoadError and showAlertDialog return early, so any
        // open dialog is closed before a new attempt.
        if (isDialogShowing()) {
            dialog?.dismiss()
        }
        if (videoUrls.isEmpty()) {
            lifecycleScope.launch {
                showMessageOnUi(getString(R.string.loading_please_wait))
                // lifecycleScope runs on the main thread, so the fetch and the conversion are
                // moved to background dispatchers. The view updates happen back on main after each
                // withContext returns.
                val recordings = withContext(Dispatchers.IO) { loadRecordingData(this@VideoPlayerActivity) }
                if(recordings == null) {
                    dismissProgress()
                    showLoadError()
                } else {
                    recordings.zaid?.let { ViewerSessionManager.INSTANCE.saveZaid(it) }
                    withContext(Dispatchers.Default) { addMediaSources(this@VideoPlayerActivity, recordings.recording) }
                    // Next and previous buttons appear only for two or more entries. For example,
                    // three recordings show both buttons and one recording hides them. If
                    // videoUrls is still empty here, the playlist prepared below has no sources.
                    val multipleRecordings = videoUrls.size > 1
                    binding.playerView.apply {
                        setShowNextButton(multipleRecordings)
                        setShowPreviousButton(multipleRecordings)
                        setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
                    }
                    dismissProgress()
                    playRecordings()
                }
            }
        } else {
            // Already loaded, so the existing playlist is replayed without fetching again.
            playRecordings()
        }
    }

    private fun playRecordings() {
        // Builds one source per videoUrls entry in the map's iteration order, which sets the
        // playlist order. The typed array requires createMediaSource to return DashMediaSource
        // instances.
        val mediaSources = videoUrls.map { entry: Map.Entry<Uri, Map<String, String?>> ->
            VideoMaterialView.createMediaSource(
                this,
                entry.key.toString(),
                entry.value.mapValues { it.value.orEmpty() }
            ).apply {
                // Callbacks arrive through mainHandler. Only onLoadError acts; the other callbacks
                // are empty.
                addEventListener(mainHandler, object : MediaSourceEventListener {
                    override fun onLoadStarted(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                        loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onLoadCompleted(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                        loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onLoadCanceled(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                        loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onLoadError(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                        loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException,
                        wasCanceled: Boolean
                    ) {
                        // Error logging runs only with debug flags on, and any exception it throws
                        // is dropped so the dialog below still appears.
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    "${this@VideoPlayerActivity.javaClass.simpleName}:${System.identityHashCode(
                                        this@VideoPlayerActivity
                                    )}",
                                    "onLoadError() called with: " + "windowIndex = [" + windowIndex
                                            + "], mediaPeriodId = [" + mediaPeriodId + "], loadEventInfo = ["
                                            + loadEventInfo + "], mediaLoadData = [" + mediaLoadData + "], error = ["
                                            + error + "], wasCanceled = [" + wasCanceled + "]"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        printStackTraceIfDebug(error)
                        // When online, the stream itself failed, so the user gets an OK dialog
                        // that closes the activity. When offline, the user gets a retry that
                        // reruns loadRecordings, which replays the existing videoUrls.
                        if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                            showLoadError(R.string.play_recorded_video_streaming_error)
                        } else {
                            showAlertDialog(R.string.no_connection, R.string.opentok_retry, R.string.confirmation_cancel) { _: DialogInterface?, which: Int ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> loadRecordings()
                                }
                            }
                        }
                    }

                    override fun onUpstreamDiscarded(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId,
                        mediaLoadData: MediaLoadData
                    ) {
                    }

                    override fun onDownstreamFormatChanged(
                        windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?,
                        mediaLoadData: MediaLoadData
                    ) {
                    }
                })
            }
        }.toTypedArray<DashMediaSource>()
        // setMediaSource replaces the whole playlist, so each call starts over rather than
        // appending. Seeking to window 0 starts at the first recording's default position.
        player.setMediaSource(ConcatenatingMediaSource(*mediaSources))
        player.prepare()
        player.playWhenReady = true
        player.seekToDefaultPosition(ZERO_INDEX)
    }

    /**
     * The vararg serves as an optional message: only the first id is used, and with none the
     * message depends on connectivity.
     */
    private fun showLoadError(@StringRes vararg customMessageIds: Int) {
        // Only one dialog at a time, and none once the activity is finishing.
        if (isDialogShowing() || isFinishing) {
            return
        }
        val messageId: Int = if (customMessageIds.isNotEmpty()) {
            customMessageIds[0]
        } else {
            // Offline with no custom message: shows a retry dialog instead of the closing one, and
            // a retry reruns loadRecordings.
            if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                showAlertDialog(R.string.no_connection, R.string.opentok_retry, R.string.confirmation_cancel) { _: DialogInterface?, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> loadRecordings()
                    }
                }
                return
            }

            R.string.play_recorded_video_load_error
        }
        // Only an OK button is shown; pressing it finishes the activity, and since the dialog is
        // not cancelable that is the only way out.
        showAlertDialog(messageId, R.string.confirmation_ok, -1) { _: DialogInterface?, _: Int -> finish() }
    }

    // A button id of -1 leaves that button out
    private fun showAlertDialog(
        @StringRes messageId: Int,
        @StringRes positiveBtn: Int,
        @StringRes negativeBtn: Int,
        listener: DialogInterface.OnClickListener
    ) {
        // Keeps a dialog that is already showing from being stacked or replaced in the dialog
        // field.
        if (isDialogShowing()) {
            return
        }
        val dialogBuilder = ViewerSessionManager.INSTANCE.createAlertDialogBuilder(this)
        dialogBuilder.setIconAttribute(android.R.attr.alertDialogIcon)
        // Not cancelable, so back presses and outside taps cannot dismiss it. The same listener
        // handles both buttons and tells them apart by its which argument.
        dialogBuilder.setMessage(messageId).setCancelable(false)
        if (positiveBtn != -1) {
            dialogBuilder.setPositiveButton(positiveBtn, listener)
        }
        if (negativeBtn != -1) {
            dialogBuilder.setNegativeButton(negativeBtn, listener)
        }
        // show() returns the dialog, which is kept for isDialogShowing and for dismissal in
        // loadRecordings.
        dialog = dialogBuilder.show()
    }

    /**
     * False when no dialog has been shown yet.
     */
    private fun isDialogShowing() = dialog?.isShowing == true
}

/** Fetches the recordings of the activity's talk (RecordingDataLoader); null when the fetch fails. */
internal fun loadRecordingData(activity: VideoPlayerActivity): RecordingsResponse? =
    RecordingDataLoader(activity, null).invokeSuspend(Unit) as RecordingsResponse?

/** Fills the activity's playlist, videoUrls, from the recordings (AddMediaSourceContinuation). */
internal fun addMediaSources(activity: VideoPlayerActivity, recordings: List<Recording>) {
    // Runs synchronously on the caller's thread and its return value is ignored. loadRecordings
    // calls this inside Dispatchers.Default and reads videoUrls once it returns.
    AddMediaSourceContinuation(activity, recordings, null).invokeSuspend(Unit)
}
