/*
 * Hosts a talk's slideshow in a WebView beside a strip of presented-slide thumbnails, and moves
 * the audience between following the trainer and browsing earlier slides. A running talk enters
 * through loadRunningTalk, which binds a per-resource PresentationData and runs loadPresentation.
 * That sets cookies and headers, loads the viewer page, waits for the page to report ready through
 * URL fragments seen by PresentationWebViewClient, fetches completed slides when a refresh is due,
 * then marks the data loaded and engaged. Trainer slides that arrive meanwhile are queued and
 * appended once loading ends. Swipes, thumbnail taps and the go-to-current button change the
 * displayed slide and engagement, while PresentationDataViewModel derives the visibilities and
 * like state the layout binds to.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.transition.TransitionManager
import com.zoho.accounts.zohoaccounts.g
import com.zoho.accounts.zohoaccounts.h
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.databinding.MaterialPresentationViewBinding
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.likeinfo.Like
import com.zoho.showtime.viewer.model.slideinfo.CompletedSlide
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.SlideData as PresentedSlideItem
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView
import com.zoho.showtime.viewer.util.api.ApiUrls
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import com.zoho.showtime.viewer.util.api.TokenFetchCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.AppGlobals
import unnamed.DebugFlags as DebugUtil
import unnamed.ObservableIntOnSubscribe
import unnamed.PresentationDataRepository
import com.google.gson.JsonElement
import unnamed.ToastUtils
import unnamed.ViewerSessionManager
import unnamed.WebViewLoadException
import unnamed.layoutInflater
import unnamed.viewScope
import java.util.Collections
import kotlin.math.abs

/**
 * A ConstraintLayout that owns the slideshow WebView, its zoom and swipe handling, and one
 * PresentationData per talk resource; presentationData always points at the entry of the talk last
 * passed to applyRunningTalkOnly.
 */
class PresentationView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout, and the bound views are ready before the init block below runs.
     */
    private val binding = MaterialPresentationViewBinding.inflate(layoutInflater, this, true)

    private val webView: WebView = binding.presentationWebView

    /**
     * Shared by every PresentationData: each one's view model streams and engagement subscription
     * are added here, so their lifetimes follow this one container rather than the data entry.
     */
    private val compositeDisposable = CompositeDisposable()

    private var webViewProgress = 0

    /**
     * Starts as OUT_FURTHER, is set to OUT on every orientation change, and flips between IN and
     * OUT on double tap; swipes are ignored while it is IN.
     */
    private var zoomState = ZoomState.OUT_FURTHER

    /**
     * The orientation last applied to the layout constraints; isAttachedToWindow compares it with
     * the current configuration and re-applies the layout when they differ.
     */
    @JvmField
    var orientation = resources.configuration.orientation

    /**
     * One PresentationData per talkResourceId, created on first use by
     * getOrCreatePresentationData; this class never removes entries, so returning to an earlier
     * resource reuses its slides and queue.
     */
    private val presentationDataByResource = LinkedHashMap<String, PresentationData>()

    /**
     * Carries the page's lifecycle as strings: "slideShowStarted" when a load begins,
     * "slideShowReady" and "slideShowLoaded" from page fragments, and "" from clearLoadedState.
     * Being a BehaviorSubject, it replays the latest one to each new awaitValue, so each reset
     * keeps an old "slideShowReady" from ending a new wait.
     */
    private val presentationEvents: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Compound steps on this list run inside synchronized(likes) blocks; a synchronized list locks
     * on itself, so each search-then-write and each count is atomic against single calls on the
     * list.
     */
    private val likes: MutableList<Like> = Collections.synchronizedList(ArrayList())

    /** The talk's slide likes, as the like toggle (ChangeSlideLikeStatusCoroutine) reads them. */
    val presentationLikes: MutableList<Like> get() = likes

    /**
     * When false, each switch to engaged also re-sends the audience engagement for the displayed
     * slide.
     */
    internal var isSynchronized = true

    /**
     * Set only by applyRunningTalkOnly; methods that can run before any talk check isInitialized,
     * while getCustomProps and updateSlides assume it is set.
     */
    private lateinit var currentRunningTalk: RunningTalk

    /**
     * The entry of the current talk resource, swapped by applyRunningTalkOnly; clearLoadedState
     * and the web client's error handler read it without a check, so a talk must have been applied
     * first.
     */
    private lateinit var presentationData: PresentationData

    /**
     * Called by onDataRefreshRequired after every entry has been marked for refresh and the loaded
     * state cleared, with either the slide fetch failure or a WebViewLoadException.
     */
    var onErrorCallback: ((Throwable) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /** The touch listener's call: shows the placeholder (start) or hides it after a delay. */
        @JvmStatic
        fun scheduleAutoHide(view: PresentationView, start: Boolean) = view.scheduleAutoHide(start)
    }

    init {
        // JavaScript and DOM storage are turned on and PresentationWebViewClient installed inside
        // viewScope; the page's fragment markers only reach presentationEvents once this client is
        // in place.
        viewScope.launch {
            with(webView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = PresentationWebViewClient()
            }
            val gestureDetector = GestureDetector(context, PresentationGestureListener())
            // The detector only watches the touches: returning false leaves every event to the
            // WebView, so its own scrolling and pinch zoom still work alongside double tap and
            // fling.
            webView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                false
            }
        }

        binding.engagedStateLayout.gotoCurrentSlideButton.setOnClickListener { gotoCurrentSlide() }

        // Forwards to the view model, whose onLikeClick is set by its PresentationData, so the
        // like applies to whichever entry presentationData holds at click time.
        binding.slideDetailsLayout.likeButton.setOnClickListener {
            presentationData.slideDataViewModel.onLikeSlideClicked()
        }
    }

    private val hideProgressView = Runnable {
        setProgressVisibility(View.INVISIBLE)
    }

    /**
     * Keeps only the slide id and animation index, the pair the display and swipe code compares.
     */
    private fun CompletedSlide.toSlideData(): SlideData {
        return SlideData(slideId, animationIndex)
    }

    /**
     * Suspends until [value] is emitted; cancelling the coroutine disposes the subscription.
     */
    private suspend fun <T : Any> Observable<T>.awaitValue(value: T) =
        suspendCancellableCoroutine<Unit> { cont ->
            val disposable = filter { it == value }.take(1).subscribe { if (cont.isActive) cont.resume(Unit) }
            // Subscribing to a BehaviorSubject replays its latest item, so the wait ends at once
            // if that item already equals value; cont.isActive keeps a late emission from resuming
            // a cancelled continuation, and cancellation disposes the subscription.
            cont.invokeOnCancellation { disposable.dispose() }
        }

    /**
     * Builds a new map on each call, so onReceivedError can add its error keys without touching
     * other events; both ids must be non-null or the !! throws.
     */
    private fun getCustomProps(): HashMap<String, String> {
        return hashMapOf(
            "talkId" to currentRunningTalk.talkId!!,
            "talkResourceId" to currentRunningTalk.talkResourceId!!
        )
    }

    /**
     * Progress bar and placeholder always switch together. The debug log sits in its own try
     * block, so a logging failure never blocks the visibility change.
     */
    private fun setProgressVisibility(visibility: Int) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "PresentationView:${System.identityHashCode(this)}",
                    "setProgressVisibility() called with: visibility = [${visibility == View.VISIBLE}]"
                )
            } catch (e: Exception) {
            }
        }
        DebugUtil.checkThread()
        binding.presentationProgress.visibility = visibility
        binding.presentationPlaceholder.visibility = visibility
    }

    /**
     * Moves the displayed slide one step through presentedSlidesList in answer to a fling. RIGHT
     * goes forward and, on reaching the trainer's slide or the end, re-engages; LEFT goes back
     * and, when engaged, leaves engagement on the slide before the trainer's or on the last one.
     * Each move ends with syncAudienceEngagement, except re-engaging, whose effect comes from the
     * isEngaged subscription.
     */
    private fun loadAvailableSlideOnSwipe(direction: PresentationSwipe) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "PresentationView:${System.identityHashCode(this)}",
                    "loadAvailableSlideOnSwipe($direction)"
                )
            } catch (e: Exception) {
            }
        }
        if (!::presentationData.isInitialized) {
            return
        }
        val data = presentationData
        val tag = "${PresentationData::class.java.simpleName}:${System.identityHashCode(data)}"
        // Position of the displayed slide in the list, matched by slide id; -1 when nothing is
        // displayed yet or the slide is not in the list, which the check below treats as nothing
        // to do.
        val currentDisplayedSlideIndex = data.presentedSlidesList.indexOfFirst {
            it.slideId == data.currentDisplayedSlide?.slideId
        }
        val presentedSlidesFinalIndex = data.presentedSlidesList.size - 1

        if (presentedSlidesFinalIndex < 0 || currentDisplayedSlideIndex < 0) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        tag,
                        "onSwipeAction :: $direction with [presentedSlidesFinalIndex=$presentedSlidesFinalIndex], " +
                            "[currentDisplayedSlideIndex=$currentDisplayedSlideIndex] :: ignored!"
                    )
                } catch (e: Exception) {
                }
            }
            return
        }

        when (direction) {
            PresentationSwipe.RIGHT -> {
                // While engaged the view already follows the trainer, so there is nothing further
                // forward to move to.
                if (data.isEngaged) {
                    if (DebugUtil.isEnabled) {
                        try {
                            AppGlobals.analytics.logError(
                                tag,
                                "RIGHT swipe with currentIndex=$currentDisplayedSlideIndex :: Engaged=${data.isEngaged} :: ignored!"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    return
                }
                // Example with three slides (indices 0..2) showing index 0: nextIndex is 1, not
                // the last, so slide 1 is displayed and engagement is sent. Showing index 1,
                // nextIndex is 2, the last; if that is the trainer's slide, setEngaged(true) is
                // used instead so the view goes back to following the trainer.
                if (currentDisplayedSlideIndex in 0 until presentedSlidesFinalIndex) {
                    val nextIndex = currentDisplayedSlideIndex + 1
                    val slideData = data.presentedSlidesList[nextIndex].toSlideData()
                    if (nextIndex == presentedSlidesFinalIndex &&
                        data.currentTrainerSlide?.let { slideData.slideId == it.slideId } == true
                    ) {
                        // The last slide is the trainer's slide, so follow the trainer again
                        data.setEngaged(true)
                        return
                    }
                    data.setCurrentDisplayedSlide(slideData, true)
                    data.syncAudienceEngagement()
                    return
                }
                // Already on the last slide, a further forward swipe re-engages, and the trainer's
                // slide is shown through the isEngaged subscription.
                if (currentDisplayedSlideIndex == presentedSlidesFinalIndex) {
                    data.setEngaged(true)
                }
            }

            PresentationSwipe.LEFT -> {
                if (data.isEngaged) {
                    // Needs at least two slides. With the displayed slide at the last index, the
                    // one before it is chosen (3 slides, displayed index 2: select 1); with the
                    // displayed slide elsewhere, the last index itself is chosen (displayed 0:
                    // select 2). The slide is picked before engagement is dropped.
                    if (presentedSlidesFinalIndex > 0) {
                        data.selectSlideAt(
                            presentedSlidesFinalIndex - if (currentDisplayedSlideIndex != presentedSlidesFinalIndex) 0 else 1
                        )
                        data.setEngaged(false)
                        data.syncAudienceEngagement()
                        return
                    }
                    if (DebugUtil.isEnabled) {
                        try {
                            AppGlobals.analytics.logError(
                                tag,
                                "LEFT swipe with currentIndex=$currentDisplayedSlideIndex :: Engaged=true :: ignored!"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    return
                }
                // Not engaged: step back one, so index 2 goes to 1; index 0 has no earlier slide
                // and the swipe is only logged.
                if (currentDisplayedSlideIndex in 1..presentedSlidesFinalIndex) {
                    data.selectSlideAt(currentDisplayedSlideIndex - 1)
                    data.syncAudienceEngagement()
                    return
                }
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            tag,
                            "LEFT swipe with currentIndex=$currentDisplayedSlideIndex :: Engaged=false :: ignored!"
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Drives the three load states held in isPresentationLoaded: null starts a full load, false
     * (load running) only queues the trainer's new slide, and true adds it straight to the list
     * and shows it when the audience follows the trainer. A full load suspends until the page
     * reports "slideShowReady", so another call for the same talk meanwhile lands in the false
     * branch.
     */
    private suspend fun loadPresentation(talk: RunningTalk) {
        // Returns early for a talk without a slide; past this point presentationData belongs to
        // this talk's resource.
        if (!applyRunningTalkOnly(talk)) {
            return
        }
        val talkId = talk.talkId!!
        val data = presentationData
        val isPresentationLoaded = data.isPresentationLoaded
        if (isPresentationLoaded != null) {
            if (isPresentationLoaded == true) {
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo(
                            "PresentationView:${System.identityHashCode(this)}",
                            "loadPresentation called after presentation is loaded..."
                        )
                    } catch (e: Exception) {
                    }
                }
                val loadedData = presentationData
                val slideData = SlideData(talk.slideId!!, talk.animationState.toInt())
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo(
                            "${PresentationData::class.java.simpleName}:${System.identityHashCode(loadedData)}",
                            "onCurrentTrainerSlideChanged: = [$slideData]"
                        )
                    } catch (e: Exception) {
                    }
                }
                // The trainer's slide is recorded and merged into the list before the engaged
                // check; when the audience is browsing, the list and thumbnails update but the
                // displayed slide stays put.
                loadedData.currentTrainerSlide = slideData
                loadedData.addSlide(slideData)
                if (loadedData.isEngaged) {
                    loadedData.setCurrentDisplayedSlide(slideData, false)
                }
                return
            }
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "PresentationView:${System.identityHashCode(this)}",
                        "loadPresentation called when presentation is being loaded. Slide added to queue..."
                    )
                } catch (e: Exception) {
                }
            }
            // Appended to queuedSlides, or its animation index updated if already queued;
            // appendQueuedSlidesIfAny moves it into the list once loading ends.
            presentationData.queueTrainerSlide(SlideData(talk.slideId!!, talk.animationState.toInt()))
            return
        }

        // Marked false before anything suspends, so calls arriving during the page load queue
        // their slides instead of starting a second load.
        data.isPresentationLoaded = false
        data.slideDataViewModel.loading.onNext(true)
        presentationData.queueTrainerSlide(SlideData(talk.slideId!!, talk.animationState.toInt()))
        // The WebView is cleared to about:blank first, and "slideShowStarted" then replaces any
        // stored page event, so the wait below needs a fresh ready signal from this load.
        stopLoading()
        presentationEvents.onNext("slideShowStarted")

        // Shape of the result: showtimeUrl/viewer/<zaid>/talk/<talkId>?audienceId=<audience talk
        // mapping id>, with each part encoded by Uri.Builder.
        val url = Uri.parse(ApiUrls.showtimeUrl).buildUpon()
            .appendPath("viewer")
            .appendPath(ViewerSessionManager.INSTANCE.getZaid())
            .appendPath("talk")
            .appendPath(talkId)
            .appendQueryParameter("audienceId", ViewerSessionManager.INSTANCE.getAudienceTalkMappingId())
            .build()
            .toString()

        CookieSyncManager.createInstance(context)
        val domain = ApiUrls.showtimeUrl.replaceFirst("https://", "")
        val cookieSuffix = "; Path=/; Domain=$domain"
        val userCookie = "audienceUserId=${ViewerSessionManager.INSTANCE.getPreferredUserId()}$cookieSuffix"
        val sessionCookie = "audienceSessionId=${ViewerSessionManager.INSTANCE.getPexSessionId()}$cookieSuffix"
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeSessionCookie()
        cookieManager.setCookie(domain, userCookie)
        cookieManager.setCookie(domain, sessionCookie)
        DebugUtil.log(ViewerSessionManager.TAG, "Cookies :: set for $domain")
        CookieSyncManager.getInstance().sync()

        // The same two values are also sent as an explicit Cookie header on the loadUrl request,
        // with the audience mapping id as an audienceId header.
        val headers = HashMap<String, String>()
        headers["Cookie"] =
            "audienceUserId=${ViewerSessionManager.INSTANCE.getPreferredUserId()}; audienceSessionId=${ViewerSessionManager.INSTANCE.getPexSessionId()}"
        headers["audienceId"] = ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
        // When logged in, the load is put inside a TokenFetchCallback passed to g.b.i, after
        // creating g.b if it is null, so the page loads when that callback runs; otherwise it
        // loads at once.
        if (OAuthLoginUtil.isLoggedIn()) {
            val context = context
            if (g.b == null) {
                g.b = h.f.a(context)
            }
            g.b!!.i(TokenFetchCallback { loadWebViewUrl(url, headers) })
        } else {
            loadWebViewUrl(url, headers)
        }

        // Suspends until PresentationWebViewClient sees "#slideshowready" in a finished URL. A
        // coroutine waiting here resumes on the next "slideShowReady", whichever load produced it,
        // which is why the talk is checked again below.
        presentationEvents.awaitValue("slideShowReady")
        // The view may have moved to another resource while waiting; then this load stops and its
        // entry stays at false until applyRunningTalkOnly switches back to it and resets it.
        val isReady = currentRunningTalk.talkResourceId == talk.talkResourceId
        if (!isReady) {
            return
        }

        // Load the completed slides
        val slidesData = presentationData
        // Completed slides are fetched only when refreshRequired is set: it starts true and
        // onDataRefreshRequired sets it again on every entry. Otherwise only the slides queued
        // during this load are merged.
        if (!slidesData.refreshRequired) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(slidesData)}",
                        "loadCompletedSlides() called with refreshRequired=${slidesData.refreshRequired}, ignoring..."
                    )
                } catch (e: Exception) {
                }
            }
            slidesData.appendQueuedSlidesIfAny()
        } else {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(slidesData)}",
                        "loadCompletedSlides()  called"
                    )
                } catch (e: Exception) {
                }
            }
            // The repository call runs on the IO dispatcher and clears refreshRequired there only
            // on success.
            val result = withContext(Dispatchers.IO) {
                slidesData.getPresentationData().onSuccess { slidesData.refreshRequired = false }
            }
            // onFailure is inline, so this return leaves loadPresentation itself;
            // onDataRefreshRequired resets isPresentationLoaded to null, and the loading flag
            // stays true.
            result.onFailure {
                onDataRefreshRequired(it)
                return
            }
            // On the main thread, so that no slide is queued between the append and the loaded state below
            slidesData.appendQueuedSlidesIfAny()
        }

        val loadedData = presentationData
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "${PresentationData::class.java.simpleName}:${System.identityHashCode(loadedData)}",
                    "loadPostSetPresentationData() called. Setting (isPresentationLoaded=${loadedData.isPresentationLoaded}) to true."
                )
            } catch (e: Exception) {
            }
        }
        // Loaded must be set before engaging: setEngaged(true) fires the isEngaged subscription,
        // which shows currentTrainerSlide through setCurrentDisplayedSlide, and that method drops
        // every slide while isPresentationLoaded is not true.
        loadedData.isPresentationLoaded = true
        loadedData.setEngaged(true)
        // Ending loading lets the view model show the slide details and, when not engaged, the
        // engaged-state bar.
        loadedData.slideDataViewModel.loading.onNext(false)
    }

    private fun loadSlideView(slideId: String, animIndex: Int, preventLastAnim: Boolean) {
        viewScope.launch {
            presentationEvents.awaitValue("slideShowLoaded")
        }
    }

    /**
     * Puts every entry back to needing a fetch and resets the current entry to not loaded, so the
     * next loadPresentation for any resource starts over with a slide fetch.
     */
    private fun onDataRefreshRequired(error: Throwable) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logError(
                    "PresentationView:${System.identityHashCode(this)}",
                    "onDataRefreshRequired() called"
                )
            } catch (e: Exception) {
            }
        }
        viewScope.launch {
            setProgressVisibility(View.INVISIBLE)
        }
        for (data in presentationDataByResource.values) {
            data.refreshRequired = true
        }
        clearLoadedState()
        onErrorCallback?.invoke(error)
    }

    /**
     * Shows the placeholder right away or hides it after a delay.
     */
    private fun scheduleAutoHide(start: Boolean) {
        // Does nothing before any talk is applied. Any pending hide for the current entry is
        // cancelled first, so repeated calls keep the placeholder up until 4.5 seconds after the
        // last call with start false.
        if (!::presentationData.isInitialized) {
            return
        }
        val data = presentationData
        webView.removeCallbacks(data.autoHideRunnable)
        if (start) {
            data.slideDataViewModel.placeholderVisibility.set(View.VISIBLE)
        } else {
            webView.postDelayed(data.autoHideRunnable, 4500L)
        }
    }

    private fun setAspectRatio(width: Int, height: Int) {
        TransitionManager.beginDelayedTransition(binding.presentationContainer, null)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.presentationContainer)
        constraintSet.setDimensionRatio(binding.webViewContainer.id, "H,$width:$height")
        constraintSet.applyTo(binding.presentationContainer)

        val slidesView = binding.presentedSlidesView
        val ratio = "$width:$height"
        val adapter = slidesView.presentedSlidesAdapter
        adapter.ratio = ratio
        adapter.notifyDataSetChanged()
        slidesView.binding.thumbnailSlide.applyRatio(ratio)
    }

    /**
     * Loads the running talk's presentation in the view's own scope. Only presentations (resource
     * type 1) load; the presented slides show unless the session settings hide them.
     */
    fun loadRunningTalk(runningTalk: RunningTalk) {
        // Read on every call, so a change in the session settings takes effect with the next
        // running talk.
        val sessionSettings = TalkDetails.INSTANCE.sessionSettings
        binding.presentedSlidesView.visibility =
            if (sessionSettings != null && sessionSettings.hidePresentedSlides) View.GONE else View.VISIBLE
        // Only resource type 1 loads here; for other types the thumbnails are still shown or
        // hidden above, but nothing else changes.
        if (runningTalk.resourceType != 1) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "PresentationView:${System.identityHashCode(this)}",
                        "loadRunningTalk() called with: runningTalk = [$runningTalk] is of other resource type, ignoring."
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        // Launched, not awaited, so this returns at once; loadPresentation itself decides between
        // a new load, an addition to a loaded presentation, or a queued slide.
        viewScope.launch { loadPresentation(runningTalk) }
    }

    /**
     * Emitting "" replaces any stored page event so later waits need a fresh one, and null makes
     * the next loadPresentation of this entry start a full load. presentationData must already be
     * set.
     */
    fun clearLoadedState() {
        presentationEvents.onNext("")
        presentationData.isPresentationLoaded = null
    }

    /**
     * Keyed by talkResourceId only; talkId is used just when the entry is first created, so a
     * later call with another talkId returns the existing entry.
     */
    fun getOrCreatePresentationData(talkId: String, talkResourceId: String): PresentationData {
        return presentationDataByResource.getOrPut(talkResourceId) {
            PresentationData(talkId, talkResourceId)
        }
    }

    /**
     * Binds the view to the talk's resource without loading: returns false, changing nothing, when
     * the talk has no slide yet. Staying on the same resource only swaps the stored talk; moving
     * to another resource also resets that entry's load state and rebinds the layout to its view
     * model.
     */
    fun applyRunningTalkOnly(talk: RunningTalk): Boolean {
        if (talk.slideId == null) {
            return false
        }
        presentationData = getOrCreatePresentationData(talk.talkId!!, talk.talkResourceId!!)
        presentationData.slideDataViewModel.orientation.set(orientation)
        // Compared with the entry just fetched, so an update for the resource already shown keeps
        // its loaded state and bindings.
        if (::currentRunningTalk.isInitialized &&
            currentRunningTalk.talkResourceId == presentationData.talkResourceId
        ) {
            currentRunningTalk = talk
            return true
        }
        // presentationData has already been switched, so the reset hits the new resource's entry:
        // with current resource A and a talk for B, B's isPresentationLoaded becomes null and the
        // page event is cleared, so loadPresentation then reloads B even if B was loaded before.
        clearLoadedState()
        binding.viewModel = presentationData.slideDataViewModel
        currentRunningTalk = talk
        return true
    }

    fun loadWebViewUrl(url: String, headers: Map<String, String>) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "PresentationView:${System.identityHashCode(this)}",
                    "loadPresentationWebViewUrl() called with: url = [$url], headers = [${headers.keys}]"
                )
            } catch (e: Exception) {
            }
        }
        webView.loadUrl(url, headers)
    }

    /**
     * Returns to following the trainer. Emitting true on isEngaged fires the entry's subscription,
     * which shows the trainer's slide; the thumbnail strip then selects and scrolls to the running
     * slide.
     */
    fun gotoCurrentSlide() {
        if (!::currentRunningTalk.isInitialized) {
            return
        }
        val talkResourceId = currentRunningTalk.talkResourceId ?: return
        val data = presentationDataByResource[talkResourceId] ?: return
        val viewModel = data.slideDataViewModel
        if (viewModel.loggingEnabled && DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logVerbose(
                    "${PresentationDataViewModel::class.java.simpleName}:${System.identityHashCode(viewModel)}",
                    "SlideDataViewModel :: onGotoCurrentSlideClicked() -> Setting isEngaged: true"
                )
            } catch (e: Exception) {
            }
        }
        viewModel.isEngaged.onNext(true)

        val slidesView = binding.presentedSlidesView
        val slideId = currentRunningTalk.slideId ?: return
        val adapter = slidesView.presentedSlidesAdapter
        // -1 when no adapter item has the running slide's id.
        val position = adapter.currentList.indexOfFirst { it.slideId == slideId }
        adapter.updateSelectedPosition(position)
        if (position < 0) {
            adapter.pendingPosition = position
        }
        slidesView.scrollToSlide(slideId)
    }

    /**
     * Pushes the orientation to the current view model, resets zoom with three zoomOut steps and
     * rewires the card and thumbnail constraints. Because it also sets zoomState to OUT, the next
     * double tap zooms in.
     */
    fun onOrientationChange(newOrientation: Int) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "PresentationView:${System.identityHashCode(this)}",
                    "onOrientationChanged($newOrientation)"
                )
            } catch (e: Exception) {
            }
        }
        orientation = newOrientation
        if (::presentationData.isInitialized) {
            presentationData.slideDataViewModel.orientation.set(newOrientation)
        }
        zoomState = ZoomState.OUT
        webView.zoomOut()
        webView.zoomOut()
        webView.zoomOut()

        // Portrait: slide on top of the presented slides; landscape: side by side
        val cardView: View = binding.presentationCardView
        val cardParams = cardView.layoutParams as LayoutParams
        // Portrait: the card spans the parent's width at the top, with its bottom on the
        // thumbnails' top. Landscape: the card fills the parent's height, with its end on the
        // thumbnails' start. Each constraint not used in a mode is UNSET so the other mode's links
        // do not remain.
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            cardParams.topToTop = (binding.presentationCardView.parent as View).id
            cardParams.bottomToBottom = LayoutParams.UNSET
            cardParams.bottomToTop = binding.presentedSlidesView.id
            cardParams.startToStart = (binding.presentationCardView.parent as View).id
            cardParams.endToStart = LayoutParams.UNSET
            cardParams.endToEnd = (binding.presentationCardView.parent as View).id
        } else {
            cardParams.topToTop = (binding.presentationCardView.parent as View).id
            cardParams.bottomToBottom = (binding.presentationCardView.parent as View).id
            cardParams.bottomToTop = LayoutParams.UNSET
            cardParams.startToStart = (binding.presentationCardView.parent as View).id
            cardParams.endToStart = binding.presentedSlidesView.id
            cardParams.endToEnd = LayoutParams.UNSET
        }
        // Reassigning layoutParams requests a new layout with the changed constraints.
        cardView.layoutParams = cardParams

        val slidesView: View = binding.presentedSlidesView
        val slidesParams = slidesView.layoutParams as LayoutParams
        // Thumbnails mirror the card: below it and full width in portrait, after its end and full
        // height in landscape.
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            slidesParams.topToTop = LayoutParams.UNSET
            slidesParams.bottomToBottom = (binding.presentedSlidesView.parent as View).id
            slidesParams.startToEnd = LayoutParams.UNSET
            slidesParams.endToEnd = (binding.presentedSlidesView.parent as View).id
            slidesParams.startToStart = (binding.presentedSlidesView.parent as View).id
            slidesParams.topToBottom = binding.presentationCardView.id
        } else {
            slidesParams.topToTop = (binding.presentedSlidesView.parent as View).id
            slidesParams.bottomToBottom = (binding.presentedSlidesView.parent as View).id
            slidesParams.startToEnd = binding.presentationCardView.id
            slidesParams.endToEnd = (binding.presentedSlidesView.parent as View).id
            slidesParams.startToStart = LayoutParams.UNSET
            slidesParams.topToBottom = LayoutParams.UNSET
        }
        slidesView.layoutParams = slidesParams
    }

    /** The like of the same slide and audience is replaced, or the like added when there is none yet. */
    fun updatePresentationLike(like: Like) {
        // Example: a like for slide s1 from audience a1 replaces an earlier entry with the same
        // pair, so a like followed by an unlike leaves one entry holding the latest response.
        synchronized(likes) {
            val likeIndex = likes.indexOfFirst { it.slideId == like.slideId && it.audienceInfoId == like.audienceInfoId }
            if (likeIndex < 0) likes.add(like) else likes[likeIndex] = like
        }
    }

    fun onPresentationLikesChanged(like: Like) {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    "PresentationView:${System.identityHashCode(this)}",
                    "onPresentationLikesChanged() :: like=$like"
                )
            } catch (e: Exception) {
            }
        }
        // The list update and the count refresh run on the main dispatcher in that order, so the
        // recomputed count includes this like.
        viewScope.launch {
            withContext(Dispatchers.Main) {
                updatePresentationLike(like)
                if (::presentationData.isInitialized) {
                    presentationData.updateCurrentDisplayedSlideLikes(like)
                }
            }
        }
    }

    /**
     * Besides stopping the current load, loading about:blank clears the page; that load passes
     * through onPageStarted and onPageFinished, showing and then hiding the progress view.
     */
    fun stopLoading() {
        if (DebugUtil.isEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    "PresentationView:${System.identityHashCode(this)}",
                    "stopLoading() called"
                )
            } catch (e: Exception) {
            }
        }
        webView.stopLoading()
        webView.loadUrl("about:blank")
    }

    /**
     * Each call compares the stored orientation with the configuration and re-applies the layout
     * first when they differ.
     */
    override fun isAttachedToWindow(): Boolean {
        if (orientation != resources.configuration.orientation) {
            onOrientationChange(resources.configuration.orientation)
        }
        return super.isAttachedToWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onOrientationChange(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is treated as landscape.
        onOrientationChange(newConfig?.orientation ?: Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the constraints for the starting orientation as soon as the layout is inflated;
        // onAttachedToWindow repeats it on attach.
        onOrientationChange(resources.configuration.orientation)
    }

    /**
     * [PresentationData] holds the data for a presentation [talkResourceId].
     */
    inner class PresentationData(
        val talkId: String,
        val talkResourceId: String
    ) {
        /**
         * null: no load started or state cleared; false: page load running; true: slides loaded
         * and display allowed. setCurrentDisplayedSlide drops slides unless this is true.
         */
        var isPresentationLoaded: Boolean? = null

        /**
         * Assigned only in setCurrentDisplayedSlide, so it stays null until the presentation has
         * loaded.
         */
        var currentDisplayedSlide: SlideData? = null

        /**
         * The trainer's latest slide, set by queueTrainerSlide and by loadPresentation once
         * loaded; engaging displays it.
         */
        var currentTrainerSlide: SlideData? = null

        /**
         * true until a slide fetch succeeds; onDataRefreshRequired sets it again on every entry.
         */
        var refreshRequired = true

        /**
         * Built with the view's shared disposable, so its streams live as long as that container.
         */
        val slideDataViewModel = PresentationDataViewModel(context, compositeDisposable)

        /**
         * Trainer slides received while the page loads, one per slide id in order of first
         * arrival, drained into presentedSlidesList by appendQueuedSlidesIfAny.
         */
        var queuedSlides = ArrayList<CompletedSlide>()

        /**
         * Replaced by a new list whenever a slide is appended, while an existing slide's animation
         * index is changed in place.
         */
        var presentedSlidesList: List<CompletedSlide> = emptyList()

        /**
         * One hide action per entry, so scheduleAutoHide can cancel exactly the pending hide of
         * the current entry.
         */
        val autoHideRunnable: Runnable

        init {
            // The subject starts with true and replays it, so this runs once at construction, when
            // currentTrainerSlide is null and the call is dropped. After that, every switch to
            // engaged shows the trainer's slide with force and re-sends engagement when
            // isSynchronized is false.
            compositeDisposable += slideDataViewModel.isEngaged.filter { it }.subscribe { engaged ->
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo(
                            "${this@PresentationData.javaClass.simpleName}:${System.identityHashCode(this@PresentationData)}",
                            "onEngageChanged: = [$engaged]. Displaying currentTrainerSlide..."
                        )
                    } catch (e: Exception) {
                    }
                }
                setCurrentDisplayedSlide(currentTrainerSlide, true)
                if (!isSynchronized) {
                    syncAudienceEngagement()
                }
            }

            // The like button's action: only with a displayed slide, the button is disabled while
            // ChangeSlideLikeStatusCoroutine runs for that slide id, then enabled again. The
            // analytics event is tracked on every click, with or without a slide.
            slideDataViewModel.onLikeClick = {
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logInfo(
                            "${this@PresentationData.javaClass.simpleName}:${System.identityHashCode(this@PresentationData)}",
                            "onLikeClickAction :: "
                        )
                    } catch (e: Exception) {
                    }
                }
                val displayedSlide = currentDisplayedSlide
                if (displayedSlide != null) {
                    val slideId = displayedSlide.slideId
                    slideDataViewModel.likeEnabled.set(false)
                    viewScope.launch {
                        ChangeSlideLikeStatusCoroutine(this@PresentationView, slideId, this@PresentationData).invoke(this)
                        // Marked liked only if the same slide is still displayed; since
                        // likeEnabled's getter also requires not liked, a liked slide keeps the
                        // button disabled after the set(true) below.
                        if (currentDisplayedSlide?.slideId == slideId) {
                            slideDataViewModel.isLiked.set(true)
                        }
                        slideDataViewModel.likeEnabled.set(true)
                    }
                }
                AppGlobals.analytics.trackEvent("Viewer-LikedSlide", null)
            }

            autoHideRunnable = Runnable {
                slideDataViewModel.placeholderVisibility.set(View.GONE)
            }
        }

        /**
         * Reads the subject's current value; it is created with a default, so a value is present
         * from the start.
         */
        val isEngaged: Boolean
            get() = slideDataViewModel.isEngaged.value!!

        /**
         * Merges one slide by id: a known slide takes the new animation index, a new one is
         * appended at the end, and the thumbnails are rebuilt either way. Example: [s1(0), s2(2)]
         * plus s2 at 4 gives [s1(0), s2(4)]; plus s3 at 0 gives [s1, s2, s3].
         */
        fun addSlide(slideData: SlideData) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "addSlide: = [$slideData] :: slidesList=$presentedSlidesList"
                    )
                } catch (e: Exception) {
                }
            }
            val slide = presentedSlidesList.firstOrNull { it.slideId == slideData.slideId }
            if (slide != null) {
                slide.animationIndex = slideData.animIndex
            } else {
                presentedSlidesList = presentedSlidesList.toMutableList().apply {
                    add(CompletedSlide(talkId, slideData.slideId, slideData.animIndex))
                }
            }
            updateSlides()
        }

        /**
         * Switches to the main dispatcher before merging, so addSlide's thumbnail update runs
         * directly rather than being posted; slides are merged in queue order and the queue is
         * then emptied.
         */
        suspend fun appendQueuedSlidesIfAny() {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "loadCompletedSlides :: queuedSlides=${queuedSlides.size}"
                    )
                } catch (e: Exception) {
                }
            }
            withContext(Dispatchers.Main) {
                for (completedSlide in queuedSlides) {
                    addSlide(SlideData(completedSlide.slideId, completedSlide.animationIndex))
                }
                queuedSlides.clear()
            }
        }

        /**
         * Fetches through PresentationDataRepository with both ids; loadPresentation runs it on
         * the IO dispatcher.
         */
        suspend fun getPresentationData(): Result<JsonElement> {
            return PresentationDataRepository.get(talkId, talkResourceId)
        }

        /**
         * Records the slide as the trainer's and keeps one queued entry per slide id: a repeat
         * only updates that entry's animation index, so queue order stays by first arrival.
         */
        fun queueTrainerSlide(slideData: SlideData) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "queueTrainerSlideChanges: = [$slideData]"
                    )
                } catch (e: Exception) {
                }
            }
            currentTrainerSlide = slideData
            val slides = queuedSlides
            val newSlide = CompletedSlide(talkId, slideData.slideId, slideData.animIndex)
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${slides.javaClass.simpleName}:${System.identityHashCode(slides)}",
                        "addSlide: = [$newSlide] :: slidesList=$slides"
                    )
                } catch (e: Exception) {
                }
            }
            val index = slides.indexOfFirst { it.slideId == newSlide.slideId }
            if (index < 0) {
                slides.add(newSlide)
            } else {
                slides[index].animationIndex = newSlide.animationIndex
            }
        }

        /**
         * Does nothing without a displayed slide. Otherwise, in viewScope, scrolls the thumbnails
         * to that slide and then calls sendAudienceEngagementLauncher with it and this entry.
         */
        fun syncAudienceEngagement() {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "setAudienceEngagement: = [isSynchronized=$isSynchronized]"
                    )
                } catch (e: Exception) {
                }
            }
            val slideData = currentDisplayedSlide
            if (slideData != null) {
                viewScope.launch {
                    binding.presentedSlidesView.scrollToSlide(slideData.slideId)
                    sendAudienceEngagementLauncher(slideData, this@PresentationData, this@PresentationView)
                }
            }
        }

        /**
         * Out-of-range positions, including -1, return null and change nothing; a valid one is
         * shown with force and its SlideData returned.
         */
        fun selectSlideAt(position: Int): SlideData? {
            val slideData = presentedSlidesList.getOrNull(position)?.toSlideData()
            if (slideData == null) {
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                            "setCurrentDisplayedSlide: = [index=$position] ignored!"
                        )
                    } catch (e: Exception) {
                    }
                }
                return null
            }
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "setCurrentDisplayedSlide: = [index=$position]"
                    )
                } catch (e: Exception) {
                }
            }
            setCurrentDisplayedSlide(slideData, true)
            return slideData
        }

        /**
         * Null slides and any slide before the presentation has loaded are dropped. Otherwise the
         * slide goes to loadSlideView, is recorded as displayed, and its like count and number are
         * refreshed.
         */
        fun setCurrentDisplayedSlide(slideData: SlideData?, isForceDisplay: Boolean) {
            if (slideData == null) {
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                            "setCurrentDisplayedSlide: = slideData=null :: ignored!"
                        )
                    } catch (e: Exception) {
                    }
                }
                return
            }
            if (isPresentationLoaded != true) {
                if (DebugUtil.isEnabled) {
                    try {
                        AppGlobals.analytics.logError(
                            "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                            "setCurrentDisplayedSlide: = isPresentationLoaded=$isPresentationLoaded :: ignored!"
                        )
                    } catch (e: Exception) {
                    }
                }
                return
            }
            val displayedSlide = currentDisplayedSlide
            // Example: displayed (s1, 3) and new (s1, 1) gives true, as the step goes backward;
            // new (s1, 4) without force gives false; any forced call gives true.
            val preventLastAnim = isForceDisplay || (displayedSlide != null &&
                displayedSlide.slideId == slideData.slideId && displayedSlide.animIndex > slideData.animIndex)
            loadSlideView(slideData.slideId, slideData.animIndex, preventLastAnim)
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "setCurrentDisplayedSlide: = [$slideData], preventLastAnim=$preventLastAnim"
                    )
                } catch (e: Exception) {
                }
            }
            currentDisplayedSlide = slideData
            displayCurrentSlideInfo(slideData)
        }

        /**
         * A true value fires the init subscription, which shows the trainer's slide; false only
         * feeds the engaged-state visibility in the view model.
         */
        fun setEngaged(isEngaged: Boolean) {
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "setEngaged: = [$isEngaged]"
                    )
                } catch (e: Exception) {
                }
            }
            slideDataViewModel.isEngaged.onNext(isEngaged)
        }

        /** A like of the presentation changed (ChangeSlideLikeStatusCoroutine): the displayed slide's count. */
        fun onPresentationLikesChanged(like: Like) = updateCurrentDisplayedSlideLikes(like)

        /**
         * Only a like for the displayed slide refreshes the count; others are ignored, as is any
         * like while no slide is displayed.
         */
        fun updateCurrentDisplayedSlideLikes(like: Like) {
            val displayedSlide = currentDisplayedSlide ?: return
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logInfo(
                        "${PresentationData::class.java.simpleName}:${System.identityHashCode(this)}",
                        "updateCurrentDisplayedSlideLikes() :: currentDisplayedSlide=${displayedSlide.slideId} likeSlideId=${like.slideId}"
                    )
                } catch (e: Exception) {
                }
            }
            if (displayedSlide.slideId == like.slideId) {
                displayCurrentSlideInfo(displayedSlide)
            }
        }

        /**
         * Rebuilds the thumbnail strip for this entry around the running talk's slide, returning
         * early when that slide id is null. Off the main thread it reposts itself to the strip
         * view and runs there.
         */
        fun updateSlides() {
            val slideId = currentRunningTalk.slideId ?: return
            val slidesView = binding.presentedSlidesView
            val talkResourceId = talkResourceId
            val slides = presentedSlidesList
            val onSlideClicked: (Int) -> Unit = { position ->
                selectSlideAt(position)
                syncAudienceEngagement()
            }
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logDebug(
                        "PresentedSlidesView:${System.identityHashCode(slidesView)}",
                        "updateSlides() called with: talkResourceId = [$talkResourceId], completedSlides = [$slides], currentSlideId = [$slideId]"
                    )
                } catch (e: Exception) {
                }
            }
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                val adapter = slidesView.presentedSlidesAdapter
                adapter.onSlideClicked = onSlideClicked
                val currentSlideIndex = adapter.currentList.indexOfFirst { it is PresentedSlideItem.CurrentSlideData }
                val isCurrentSlideSelected =
                    currentSlideIndex != -1 && currentSlideIndex == slidesView.presentedSlidesAdapter.selectedPosition
                // The selection is cleared when the adapter last showed another resource, or when
                // the selected item is the current-slide item, so an old highlight does not carry
                // over.
                if (slidesView.presentedSlidesAdapter.talkResourceId != talkResourceId || isCurrentSlideSelected) {
                    slidesView.presentedSlidesAdapter.updateSelectedPosition(-1)
                }
                slidesView.presentedSlidesAdapter.talkResourceId = talkResourceId
                val items = slidesView.buildSlideItems(slides, slideId)
                // The scroll runs once now and again after the diff commits, so the strip ends on
                // the running slide even after item positions change.
                slidesView.presentedSlidesAdapter.submitList(items) { slidesView.scrollToSlide(slideId) }
                slidesView.scrollToSlide(slideId)
                return
            }
            slidesView.post { updateSlides() }
        }

        /**
         * Both values are recomputed from scratch on each call; a slide missing from
         * presentedSlidesList gets number 0, as indexOfFirst yields -1.
         */
        fun displayCurrentSlideInfo(slideData: SlideData) {
            viewScope.launch {
                withContext(Dispatchers.Main) {
                    val slideLikes = synchronized(likes) {
                        // A like taken back stays in the list with the response "false"
                        likes.count { it.slideId == slideData.slideId && ViewerSessionManager.parseBoolean(it.response) }
                    }
                    slideDataViewModel.likesCount.set(slideLikes)
                    // The slide's number among the presented slides (one-based), as the thumbnails number them
                    slideDataViewModel.slideNumber.set(presentedSlidesList.indexOfFirst { it.slideId == slideData.slideId } + 1)
                }
            }
        }
    }

    /**
     * A data class, so equality and the logged text come from both fields.
     */
    data class SlideData(val slideId: String, val animIndex: Int)

    /**
     * Holds the observable state the layout binds to for one entry. Derived fields use
     * ObservableField's dependency constructor, so a change to likesCount, slideNumber, isLiked or
     * orientation notifies the matching text, enabled, icon or portrait field.
     */
    class PresentationDataViewModel(val context: Context, compositeDisposable: CompositeDisposable) {

        /**
         * Set by PresentationData; onLikeSlideClicked does nothing while it is null.
         */
        var onLikeClick: (() -> Unit)? = null

        /** Set once a like request of the slide has ended. */
        val likeStatus = androidx.lifecycle.MutableLiveData<Boolean>()

        val loggingEnabled = true

        val likesCount = ObservableInt(0)

        val slideNumber = ObservableInt(0)

        /**
         * Starts true so details stay hidden until loadPresentation emits false; a failed slide
         * fetch leaves it true.
         */
        val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

        val orientation = ObservableInt()

        val isLiked = ObservableBoolean(false)

        /**
         * Starts true, so a new entry counts as following the trainer.
         */
        val isEngaged: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

        /**
         * Text built from the current count on every get, so a count of 12 reads "12".
         */
        val likesCountText = object : ObservableField<String>(likesCount) {
            override fun get(): String = likesCount.get().toString()
        }

        val slideNumberText = object : ObservableField<String>(slideNumber) {
            override fun get(): String = slideNumber.get().toString()
        }

        /**
         * Enabled only when the slide is not liked and the stored value is not false; a null
         * stored value counts as enabled. Example: isLiked false and set(false) gives false;
         * isLiked true gives false whatever is stored.
         */
        val likeEnabled = object : ObservableField<Boolean>(isLiked) {
            override fun get(): Boolean = !isLiked.get() && super.get() != false
        }

        /**
         * The drawable is loaded on each get: filled when liked, outline otherwise.
         */
        val likeIcon = object : ObservableField<Drawable>(isLiked) {
            override fun get(): Drawable? = ContextCompat.getDrawable(
                context,
                if (isLiked.get()) R.drawable.ic_like_filled else R.drawable.ic_like_outline
            )
        }

        val slideDetailsVisibility = ObservableInt(View.VISIBLE)

        val engagedStateVisibility = ObservableInt(View.GONE)

        val placeholderVisibility = ObservableInt(View.GONE)

        val landscapeVisibility = ObservableInt(View.GONE)

        val isPortrait = object : ObservableField<Boolean>(orientation) {
            override fun get(): Boolean = orientation.get() == Configuration.ORIENTATION_PORTRAIT
        }

        init {
            // hide() exposes loading without its subject type; the streams below all read this
            // view of it.
            val loadingObservable = loading.hide()

            // Engaged state is only shown when not loading and not following the trainer
            compositeDisposable.add(
                Observable.combineLatest(
                    loadingObservable,
                    isEngaged,
                    BiFunction<Boolean, Boolean, Int> { loading, engaged ->
                        if (loggingEnabled && DebugUtil.isEnabled) {
                            try {
                                AppGlobals.analytics.logVerbose(
                                    "${this@PresentationDataViewModel.javaClass.simpleName}:${System.identityHashCode(this@PresentationDataViewModel)}",
                                    "SlideDataViewModel :: loading=$loading engagedStateVisibility=$engaged"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        // combineLatest waits for both subjects, which emit their defaults at
                        // once, so the bar starts GONE. Example: loading false and engaged false
                        // gives VISIBLE; either one true gives GONE.
                        if (!loading && !engaged) View.VISIBLE else View.GONE
                    }
                ).subscribe(engagedStateVisibility::set)
            )

            compositeDisposable.add(
                loadingObservable.map { loading ->
                    if (loggingEnabled && DebugUtil.isEnabled) {
                        try {
                            AppGlobals.analytics.logVerbose(
                                "${PresentationDataViewModel::class.java.simpleName}:${System.identityHashCode(this)}",
                                "SlideDataViewModel :: slideDetailsVisibility -> loading=$loading"
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // Details are GONE while loading and VISIBLE after, starting GONE from the
                    // default true.
                    if (loading) View.GONE else View.VISIBLE
                }.subscribe(slideDetailsVisibility::set)
            )

            compositeDisposable.add(
                Observable.combineLatest(
                    Observable.create(ObservableIntOnSubscribe(orientation)),
                    Observable.create(ObservableIntOnSubscribe(placeholderVisibility)),
                    loadingObservable,
                    Function3<Int, Int, Boolean, Int> { orientationValue, visibility, loading ->
                        if (loggingEnabled && DebugUtil.isEnabled) {
                            try {
                                AppGlobals.analytics.logVerbose(
                                    "${this@PresentationDataViewModel.javaClass.simpleName}:${System.identityHashCode(this@PresentationDataViewModel)}",
                                    "SlideDataViewModel :: landscapeVisibility -> orientation=$orientationValue & visibility=$visibility & loading=$loading"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        View.GONE
                    }
                ).subscribe(landscapeVisibility::set)
            )
        }

        /**
         * Logs and forwards to onLikeClick; the like logic itself lives in PresentationData.
         */
        fun onLikeSlideClicked() {
            if (loggingEnabled && DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose(
                        "${PresentationDataViewModel::class.java.simpleName}:${System.identityHashCode(this)}",
                        "SlideDataViewModel :: onLikeSlideClicked() -> isLiked: ${isLiked.get()}"
                    )
                } catch (e: Exception) {
                }
            }
            onLikeClick?.invoke()
        }
    }

    /**
     * Turns page navigations into events: URL fragments mark slideshow progress in
     * presentationEvents and analytics, load errors before the presentation has loaded reset the
     * state, and URLs without "showtime" open in a Custom Tab.
     */
    inner class PresentationWebViewClient : WebViewClient() {

        /**
         * Branches are checked in order and only the first matching marker acts. Only the loaded
         * marker and plain pages hide the progress view; ready and navigated leave it as it is.
         */
        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose(
                        "${this@PresentationView.javaClass.simpleName}:${System.identityHashCode(this@PresentationView)}",
                        "onPageFinished loadJsUrl url :$url"
                    )
                } catch (e: Exception) {
                }
            }
            when {
                // Ends the wait in loadPresentation; getCustomProps here needs a talk with both
                // ids set.
                url.contains("#slideshowready") -> {
                    presentationEvents.onNext("slideShowReady")
                    AppGlobals.analytics.trackEvent("Presentation-SlideshowReady", getCustomProps())
                }

                url.contains("#slideshowloaded") -> {
                    presentationEvents.onNext("slideShowLoaded")
                    setProgressVisibility(View.INVISIBLE)
                    AppGlobals.analytics.trackEvent("Presentation-SlideshowLoaded", getCustomProps())
                }

                url.contains("#slideshownavigated") -> {
                    AppGlobals.analytics.trackEvent("Presentation-SlideshowNavigated", getCustomProps())
                }

                // A page finishing at this access-request address with a null id is reported as a
                // 404 through onReceivedError, so it follows the same reset path as a load error.
                url.contains("docs.example/docReqAccess.do?Id=null") -> {
                    onReceivedError(view, 404, "Failed", url)
                }

                else -> {
                    setProgressVisibility(View.INVISIBLE)
                }
            }
        }

        /**
         * Every page start, including about:blank from stopLoading, shows the progress view and
         * placeholder and resets webViewProgress to 0.
         */
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            webViewProgress = 0
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logVerbose(
                        "${this@PresentationView.javaClass.simpleName}:${System.identityHashCode(this@PresentationView)}",
                        "onPageStarted url :$url"
                    )
                } catch (e: Exception) {
                }
            }
            setProgressVisibility(View.VISIBLE)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Every error is tracked with its code, description and URL; only errors before
         * isPresentationLoaded is true reset the load, so an error after the slides have loaded
         * changes nothing else.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            if (DebugUtil.isEnabled) {
                try {
                    AppGlobals.analytics.logError(
                        "${this@PresentationView.javaClass.simpleName}:${System.identityHashCode(this@PresentationView)}",
                        "onReceivedError() called with: errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]"
                    )
                } catch (e: Exception) {
                }
            }
            val customProps = getCustomProps()
            customProps["errorCode"] = errorCode.toString()
            customProps["description"] = description ?: ""
            customProps["failingUrl"] = failingUrl ?: ""
            AppGlobals.analytics.trackEvent("Presentation-LoadError", customProps)
            if (presentationData.isPresentationLoaded != true) {
                // Any error while the presentation is still loading is critical
                presentationData.isPresentationLoaded = null
                // stopLoading clears the page, then onDataRefreshRequired flags all entries for a
                // fresh fetch and hands a WebViewLoadException with the error details to
                // onErrorCallback.
                stopLoading()
                onDataRefreshRequired(WebViewLoadException(errorCode, description, failingUrl))
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Certificate errors are only ignored for non-default servers
            if (AppGlobals.getAppContext()
                    .getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                    .getInt("preferred_server_id", 1) != 1
            ) {
                handler?.proceed()
            } else {
                super.onReceivedSslError(view, handler, error)
            }
        }

        /**
         * URLs containing "showtime" stay in the WebView; any other is opened in a Custom Tab and
         * the WebView does not navigate.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            if (url.contains("showtime")) {
                return false
            }
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
            return true
        }
    }

    /**
     * Turns double taps into stepwise zoom and horizontal flings into slide swipes.
     */
    inner class PresentationGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Fling limits in pixels and pixels per second: at least 100 px horizontally, at most 250
         * px vertically, and a horizontal speed over 100 px/s.
         */
        private val SWIPE_MIN_DISTANCE = 100
        private val SWIPE_MAX_OFF_PATH = 250
        private val SWIPE_MIN_THRESHOLD_VELOCITY = 100

        /**
         * Each step is three zoom calls. IN zooms out to OUT; OUT and OUT_FURTHER zoom in to IN,
         * the latter first showing the zoom hint toast.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            when (zoomState) {
                ZoomState.IN -> {
                    zoomState = ZoomState.OUT
                    webView.zoomOut()
                    webView.zoomOut()
                    webView.zoomOut()
                }

                ZoomState.OUT -> {
                    zoomState = ZoomState.IN
                    webView.zoomIn()
                    webView.zoomIn()
                    webView.zoomIn()
                }

                ZoomState.OUT_FURTHER -> {
                    ToastUtils.makeText(AppGlobals.getAppContext(), R.string.presentation_zoom, Toast.LENGTH_SHORT).show()
                    zoomState = ZoomState.IN
                    webView.zoomIn()
                    webView.zoomIn()
                    webView.zoomIn()
                }
            }
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Swipes count only while not zoomed in, with vertical travel of at most 250 px, and
            // when the session settings do not hide presented slides.
            if (zoomState != ZoomState.IN && !(abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH)) {
                val sessionSettings = TalkDetails.INSTANCE.sessionSettings
                val isPresentedSlidesHidden = sessionSettings != null && sessionSettings.hidePresentedSlides
                if (!isPresentedSlidesHidden) {
                    // A finger moving left (start x minus end x above 100 px) is RIGHT, moving
                    // forward; moving right is LEFT, moving back. Example: from x 500 to 350 at
                    // -900 px/s goes forward.
                    if (e1.x - e2.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_MIN_THRESHOLD_VELOCITY) {
                        loadAvailableSlideOnSwipe(PresentationSwipe.RIGHT)
                    } else if (e2.x - e1.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_MIN_THRESHOLD_VELOCITY) {
                        loadAvailableSlideOnSwipe(PresentationSwipe.LEFT)
                    }
                }
            }
            // Always false, so the fling is not reported as consumed.
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }
    }

    /**
     * OUT_FURTHER is only the initial state; once left, it is never set again.
     */
    enum class ZoomState {
        IN,
        OUT,
        OUT_FURTHER
    }

    /**
     * Named by the move through the slides: RIGHT goes forward, LEFT goes back.
     */
    enum class PresentationSwipe {
        LEFT,
        RIGHT
    }
}
