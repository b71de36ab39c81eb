/*
 * Shows one talk material full screen, either a PDF or a video, picked by the "material_id" intent
 * extra from the shared TalkDetails materials. onCreate resolves the material and calls
 * loadMaterial, which takes one of three paths. For a deleted resource it shows an unavailable
 * message. For a PDF it downloads the file, feeds progress from a database row into the progress
 * bar, then renders it through showPdf. For a video it reuses or builds a video view and starts
 * playback from any saved position. Whichever view is the first child of materialView decides
 * whether the PDF options menu exists, and the video state moves through the saved instance bundle
 * and the onStop/onStart pair.
 */
package com.zoho.showtime.viewer.ondemand.materials

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.C
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.model.Material
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.roundToInt
import unnamed.MaterialRenderingBindingBase as ActivityMaterialViewerBinding
import unnamed.AppGlobals
import unnamed.BaseSessionActivity
import unnamed.DebugFlags
import unnamed.MaterialErrorHandler2
import unnamed.MaterialFileManager
import unnamed.MaterialRenderCallback
import unnamed.MaterialViewerFullscreenListener
import unnamed.PageFitPolicy
import unnamed.PdfFileSource
import unnamed.PdfLoadListener
import unnamed.PdfPageListener
import unnamed.PdfView
import unnamed.ScrollHandleView
import unnamed.ThemeAttrResolver
import unnamed.ViewMotePrefs.INSTANCE as ViewMotePrefs
import unnamed.RetrofitClientProvider
import unnamed.hide
import unnamed.show
import unnamed.stringToJsonBody
import unnamed.toPdfUrl
import unnamed.toVideoUrl
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementPayload
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementRequest
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.io.File

class MaterialViewerActivity : BaseSessionActivity() {

    /**
     * Seek target restored from the saved bundle. It is read once in loadMaterial and then set to
     * null, so a later retry starts at 0.
     */
    var videoPositionMs: Long? = null
    /**
     * Null means "play on load"; loadMaterial consumes and clears it together with
     * videoPositionMs.
     */
    var videoWasPlaying: Boolean? = null
    /**
     * Set in onCreate before any other method reads it; if no match is found the activity closes
     * instead.
     */
    lateinit var material: Material
    /**
     * Assigned only when the download succeeds, just before showPdf runs, and showPdf reads it for
     * every (re)load.
     */
    lateinit var pdfFile: File

    /**
     * The first access inflates the layout and makes it the content view, so it must happen after
     * super.onCreate.
     */
    val binding: ActivityMaterialViewerBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_material_viewer)
    }

    /**
     * The navigator's talkId is used both for the material API headers and as the token in the
     * engagement payload.
     */
    val token: String by lazy {
        navigator.talkId
    }

    private val currentSessionId: String by lazy {
        navigator.sessionId
    }

    override fun getSessionId(): String = currentSessionId

    /** Hides the page indicator again after a page change showed it. */
    val backCallback = Runnable { binding.pageIndicator.hide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val materialId = intent.getStringExtra("material_id")

        // A null materials list or no matching id both end in closeWithAnimation, and nothing else
        // in onCreate runs.
        val foundMaterial = TalkDetails.INSTANCE.materials?.find { it.id == materialId }
        if (foundMaterial == null) {
            closeWithAnimation()
            return
        }
        material = foundMaterial

        // setting up window back button
        setSupportActionBar(binding.mainToolbar)
        binding.mainToolbar.setNavigationOnClickListener {
            closeWithAnimation()
        }

        binding.titleTv.text = material.getDecodedName()

        // When the bundle exists but no video was saved, Bundle returns 0 and false rather than
        // null.
        videoPositionMs = savedInstanceState?.getLong("video position")
        videoWasPlaying = savedInstanceState?.getBoolean("video playback status")
        savedInstanceState?.getInt("pdf position")

        loadMaterial(
            pauseExoPlayer = false
        )
        // The engagement is posted only when a talk resource matches this material and carries an
        // id; otherwise onCreate ends here, after loading has started.
        val talkResource = TalkDetails.INSTANCE.talkResources?.find {
            it.materialId == material.id
        } ?: return
        val resourceId = talkResource.talkResourceId ?: return
        // lifecycleScope cancels the call on destroy, and sendAudienceEngagement rethrows that
        // cancellation.
        lifecycleScope.launch {
            sendAudienceEngagement(
                activity = this@MaterialViewerActivity,
                talkResourceId = resourceId,
            )
        }
    }

    /**
     * @param pauseExoPlayer if true, the material is reloaded and no analytics event is tracked.
     */
    fun loadMaterial(pauseExoPlayer: Boolean) {
        // if material is deleted => abort
        val talkResource = TalkDetails.INSTANCE.talkResources.find { it.materialId == material.id }
        // The "== true" check means a missing resource or a null flag falls through to normal
        // loading.
        if (talkResource?.isDeleted == true) {
            AppGlobals.analytics.trackEvent("VOnDemandMaterial-MaterialDeleted", null)
            binding.materialLoadingContainer.hide()
            binding.materialView.hide()
            binding.errorTextView.setText(R.string.material_not_available)
            binding.materialRenderingError.show()
            // Retry stays hidden here, because a reload would land in this same branch again.
            binding.retryRendering.hide()
            return
        }
        if (material.isPdf()) {
            if (!pauseExoPlayer) {
                AppGlobals.analytics.trackEvent("VOnDemandMaterial-Pdf", mapOf("pdfUrl" to material.toPdfUrl()))
            }
            // The preference is read once here and handed to showPdf, where it sets horizontal
            // swiping and the page listener's mode.
            val downloadAsSingleContinuousPage = ViewMotePrefs.isViewAsContinuousPages()
            if (DebugFlags.isEnabled) {
                try {
                    AppGlobals.analytics.log(
                        javaClass.simpleName + ":" + System.identityHashCode(this),
                        "downloadAndRenderPdf() called with: shouldShowPdfAsContinuousPages = [$downloadAsSingleContinuousPage]"
                    )
                } catch (e: Exception) {
                    // logging failures are ignored
                }
            }
            val headers = material.getAPIHeaders(token)
            val url = material.toPdfUrl()
            // The local path of the download acts as the lookup key for the download row observed
            // below.
            val absolutePath = MaterialFileManager.getFile(url, "").absolutePath
            val fileFlowable = ViewerDataBase.getInstance().getDownloadingDataDao().getMaterialFile(absolutePath)
            // The float division keeps the fraction: 1 of 3 bytes shows 33.
            val fileDisposable = fileFlowable.filter { it.contentLength > 0 }
                .map { (it.readLength.toFloat() / it.contentLength * 100).roundToInt() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.progressBar.progress = it }
            val disposables = this.disposables
            val download = MaterialFileManager.download(url, headers)
            // The progress subscription ends with the download, whichever way it ends.
            val observer = download
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { pdfFile = it }
                .doFinally { fileDisposable.dispose() }
                .subscribe({ showPdf(downloadAsSingleContinuousPage, 0) }, { MaterialErrorHandler2(this).invoke(it) })
            disposables.add(observer)
            return
        }
        if (material.isVideo()) {
            if (!pauseExoPlayer) {
                AppGlobals.analytics.trackEvent("VOnDemandMaterial-Video", mapOf("videoUrl" to material.toVideoUrl()))
            }

            // pins the material container to the top of the root layout
            val constraintSet = ConstraintSet()
            // The current constraints are cloned first so that applyTo changes only the
            // container's top link.
            constraintSet.clone(binding.rootLayout)
            constraintSet.connect(
                binding.materialContainer.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.applyTo(binding.rootLayout)

            // setting up window
            window.statusBarColor = Color.BLACK
            binding.mainToolbar.setBackgroundResource(R.color.black_op_40)

            val decorView = window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
                // The toolbar lies over the video, below the status bar.
                binding.mainToolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                ViewCompat.onApplyWindowInsets(view, insets)
            }
            window.setBackgroundDrawable(null)

            val uri = material.toVideoUrl()
            // On a retry, the existing VideoMaterialView child is reused. Otherwise a new one is
            // created, given the id that onSaveInstanceState looks it up by, and added to
            // materialView.
            val vidView = binding.materialView.getChildAt(0) as? VideoMaterialView ?: VideoMaterialView(this).apply {
                id = R.id.video_material_view
                this.useController = true
                setFitsSystemWindows(false)
                // Posting defers the insets request until the view has been attached by the
                // addView below.
                post {
                    requestApplyInsets()
                }
                binding.materialView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // This field is what onStart, onStop and onDestroy act on.
            videoView = vidView
            vidView.setControllerVisibilityListener(
                MaterialViewerFullscreenListener(this)
            )
            vidView.setVideoRenderResultCallback { MaterialRenderCallback(this).invoke(it) }
            val videoData: VideoMaterialView.VideoData = VideoMaterialView.VideoData(
                manifestUrl = uri,
                headers = material.getAPIHeaders(token).mapValues { it.value.orEmpty() },
                seekTo = videoPositionMs?.takeIf { it != C.TIME_UNSET } ?: 0L,
                playVideo = videoWasPlaying ?: true
            )
            // Cleared so that a retry after an error starts from the beginning and plays.
            videoPositionMs = null
            videoWasPlaying = null
            vidView.startRendering(videoData)
        }
    }

    fun showMaterialView() {
        binding.materialLoadingContainer.hide()
        binding.materialView.show()
    }

    /**
     * The first child PdfView is reused when one exists. Each call builds a new Configurator and
     * loads the document again at the given page, which is how a mode toggle keeps the reader's
     * place.
     */
    fun showPdf(showAsContinuousPages: Boolean, page: Int) {
        var pdfView = binding.materialView.getChildAt(0) as? PdfView
        if (pdfView == null) {
            pdfView = PdfView(this, null)
            binding.materialView.addView(pdfView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        pdfView.useBestQuality(true)
        pdfView.midZoom
        val configurator = pdfView.Configurator(PdfFileSource(pdfFile))
        configurator.defaultPage = page
        configurator.onLoadCompleteListener = PdfLoadListener(this, 11)
        configurator.enableSwipe = true
        configurator.fitEachPage = true
        configurator.pageSnap = true
        configurator.pageFitPolicy = PageFitPolicy.BOTH
        configurator.autoSpacing = true
        // The mode flag maps straight onto horizontal swiping: true swipes sideways, false scrolls
        // vertically.
        configurator.swipeHorizontal = showAsContinuousPages
        configurator.annotationRendering = true
        configurator.pageFling = true
        configurator.scrollHandle = ScrollHandleView(this)
        configurator.onPageChangeListener = PdfPageListener(this, showAsContinuousPages)
        configurator.enableDoubletap = true
        configurator.antialiasing = true
        configurator.load()
        // The menu is rebuilt so that onCreateOptionsMenu sees the PdfView and offers the
        // page-mode item.
        invalidateOptionsMenu()
    }

    /**
     * Restores the theme colours on the toolbar and status bar, which the video branch had
     * replaced with black tones.
     */
    fun showRenderingError() {
        binding.mainToolbar.setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.colorPrimary, this))
        window.statusBarColor = ThemeAttrResolver.resolveColor(R.attr.colorPrimaryDark, this)
        binding.materialLoadingContainer.hide()
        binding.materialView.hide()
        binding.materialRenderingError.show()
        // Retry goes through the listener, which reloads rather than recreating the activity: the
        // error gives way to the loading state until the material shows.
        binding.retryRendering.setOnClickListener {
            binding.materialRenderingError.hide()
            binding.materialLoadingContainer.show()
            loadMaterial(pauseExoPlayer = true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu is shown while a video is playing or before any PDF has been added; showPdf
        // invalidates the menu once one is.
        if (binding.materialView.getChildAt(0) !is PdfView) {
            return false
        }
        menuInflater.inflate(R.menu.pdf_viewer_menu, menu)

        val viewOption = menu.findItem(R.id.page_view_option)
        // The item's icon and title reflect the mode currently stored.
        if (ViewMotePrefs.isViewAsContinuousPages().not()) {
            viewOption.setIcon(R.drawable.ic_baseline_view_carousel_24)
            viewOption.setTitle(R.string.page_by_page)
        } else {
            viewOption.setIcon(R.drawable.ic_baseline_view_day_24)
            viewOption.setTitle(R.string.continues_pages)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.page_view_option) {
            // The new mode is the opposite of the stored one. The view reloads at its current page
            // first, then the choice is written back.
            val willShowAsContinuous = ViewMotePrefs.isViewAsContinuousPages().not()
            showPdf(
                willShowAsContinuous,
                (binding.materialView.getChildAt(0) as PdfView).currentPage
            )
            ViewMotePrefs.getPrefs().edit().putBoolean("pdf_view_as_continuous_pages", willShowAsContinuous).apply()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released, since the view itself only pauses it in onStop.
        videoView?.player?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is null for PDF materials, so nothing video-related is saved for them.
        val loadedVideoView = binding.materialView.findViewById<VideoMaterialView?>(R.id.video_material_view)
        loadedVideoView?.player?.apply {
            outState.putLong("video position", this.currentPosition)
            // The flag recorded in onStop is used instead of the player's live state, because
            // onStop pauses the player.
            outState.putBoolean("video playback status", wasPlayingOnStop)
        }
    }

    var videoView: VideoMaterialView? = null

    var wasPlayingOnStop = false

    override fun onStart() {
        super.onStart()
        videoView?.resumeVideo()
        videoView?.show()
    }

    override fun onStop() {
        super.onStop()
        // This must be read before pauseVideo; otherwise it would always be false.
        wasPlayingOnStop = videoView?.player?.isPlaying == true
        videoView?.pauseVideo()
        videoView?.hide()
    }
}

/**
 * Tells the server that the audience opened the talk resource (a material counts as one slide), and marks it viewed
 * among the talk's resources, from which the listing's material list is drawn again when the listing resumes.
 */
internal suspend fun sendAudienceEngagement(activity: MaterialViewerActivity, talkResourceId: String) {
    // The activity's token, which is the talk id, goes into the payload alongside the resource id.
    val body = AudienceEngagementRequest(AudienceEngagementPayload("1", activity.token, talkResourceId, "true"))
    try {
        RetrofitClientProvider.getEndPointService().postAudienceEngagements(contentBody = ApiUrls.toJson(body).stringToJsonBody())
        // Runs only if the post did not throw. It builds a new list in which only the matching
        // resource is copied with isViewed set and every other entry is kept as is.
        TalkDetails.INSTANCE.talkResources = TalkDetails.INSTANCE.talkResources?.map { if (it.talkResourceId == talkResourceId) it.copy(isViewed = true) else it }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a destroyed activity stops the coroutine instead of
        // logging it as a failure.
        if (e is kotlinx.coroutines.CancellationException) throw e
        AppGlobals.analytics.logError("MaterialViewerActivity", "sendAudienceEngagement failed: $e")
    }
}
