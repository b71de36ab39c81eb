/*
 * Turns the running talk and the conference's screen share state into one stream of display states
 * for the presentation screen. Each talk picks a branch flow by its resource type. A branch looks
 * up its material or resource in TalkDetails, falls back to a network fetch, and sends video or
 * PDF commands to the views while it waits for their render results. Each result is tracked for
 * analytics on the io thread and then applied on the main thread, with failures going to
 * talkResultSubject. Pushing a talk into runningTalkSubject drives the whole flow.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.model.Material
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.TalkResource
import com.zoho.showtime.viewer.model.TalkResourceResponse
import com.zoho.showtime.viewer.model.breakout.BreakoutResponse
import com.zoho.showtime.viewer.model.test.Test
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.withContext
import unnamed.AppGlobals
import unnamed.BreakoutDataCombiner
import unnamed.ConfStates
import unnamed.DebugFlags
import unnamed.MaterialFileManager
import unnamed.OptionalValue
import unnamed.RetrofitClientProvider
import unnamed.SaveTestFormLambda
import unnamed.ScreenShareDataCombiner
import unnamed.TalkState
import unnamed.UiResult
import unnamed.VideoPauseOnTimeout
import unnamed.ViewerSessionManager
import unnamed.printStackTraceIfDebug
import unnamed.toPdfUrl
import unnamed.toVideoUrl

/**
 * Maps each RunningTalk to a RunningTalkResourceState and publishes it in runningTalkState. Errors go to
 * talkResultSubject, paired with the talk that caused them.
 */
class ViewPresentationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Last successful state, written only by resultHandler on the io thread; it lets a video load
     * be tracked once instead of on every repeated VideoLoadSuccess.
     */
    var currentState: RunningTalkResourceState? = null

    /**
     * Both ids must be in the saved state; a missing key makes the !! throw while the view model
     * is being built.
     */
    val talkId: String = savedStateHandle.get<String>("talk_id")!!
    val sessionId: String = savedStateHandle.get<String>("session_id")!!

    /**
     * Source of the whole data flow: each onNext re-runs the branch for that talk. Its latest
     * value is also read by stateHandler, getCurrentContentType and the test refresh.
     */
    val runningTalkSubject = BehaviorSubject.create<RunningTalk>()

    /**
     * Starts with Unit so the breakout combineLatest can emit at once; each later onNext re-runs
     * the breakout fetch for the current resource.
     */
    val materialSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    /**
     * Render results pushed by the video view, which videoSwitchMapper turns into states; it does
     * not replay, so only results sent after that subscription count.
     */
    val videoEvents = PublishSubject.create<VideoMaterialView.RenderResult>()
    /**
     * Render results of the PDF view, read by materialSwitchMapper, where UiResult.Idle means the
     * PDF rendered.
     */
    val screenShareEvents = PublishSubject.create<UiResult>()

    /**
     * Errors of the running talk data flow, paired with the talk that caused them
     */
    val talkResultSubject = MutableLiveData<Pair<RunningTalk, Throwable>>()
    /**
     * Same object as talkResultSubject under a second name, so observers of either see the same
     * failures.
     */
    val talkResultObservable: MutableLiveData<Pair<RunningTalk, Throwable>> = talkResultSubject

    /**
     * Starts as Idle; stateHandler replaces it on the main thread with each successful state.
     */
    val runningTalkState = MutableStateFlow<RunningTalkResourceState>(RunningTalkResourceState.Idle)
    val runningTalkStateView = runningTalkState

    val videoCommandSubject = MutableLiveData<VideoMaterialView.VideoData>()
    val videoCommands: MutableLiveData<VideoMaterialView.VideoData> = videoCommandSubject

    val pdfCommandSubject = MutableLiveData<AndroidPdfView.PdfData>()
    val pdfCommands: MutableLiveData<AndroidPdfView.PdfData> = pdfCommandSubject

    /**
     * Path of the PDF file for the slide view; null clears it, which switchMap does for every talk
     * whose type is not 5.
     */
    val slideSubject = MutableLiveData<String?>()
    val slides: MutableLiveData<String?> = slideSubject

    /**
     * Read once at construction and must be non-null, or the !! throws. Its state and
     * pendingVideos LiveData feed the screen share streams.
     */
    val screenShareRepository: ConfStates = AppGlobals.getRemoteSessionCommunicator().getSessionType()!!

    // Subscription for the entire data flow
    val runningTalkDisposable: Disposable

    init {

        // Talks that fail the filter never reach combineLatest, so the branch of the previous talk
        // keeps running when one arrives.
        val runningTalkFilterFlow = runningTalkSubject.filter { SupportedResourceTypeFilter(it) }

        // combineLatest waits until both a talk and a screen share state have arrived, then
        // re-pairs on any change of either. So a screen share change re-runs switchMap for the
        // latest talk.
        val dataFlow = Observable.combineLatest(runningTalkFilterFlow, screenShareStates(),
                { runningTalk: RunningTalk, state: ConfStates.ConfState ->
                    if (runningTalk.resourceType == 2) {
                        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalkSubject combineLatest -> runningTalk is screen share type") } catch (e: Exception) { }
                        // Marked as without screen share stream, so the switch map follows the running talk
                        Pair<RunningTalk, ConfStates.ConfState>(runningTalk, ConfStates.ConfState.Initial)
                    } else {
                        Pair(runningTalk, state)
                    }
                })
                .switchMap { pair: Pair<RunningTalk, ConfStates.ConfState> ->
                    val runningTalk = pair.first
                    if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalk switchMap value: $runningTalk") } catch (e: Exception) { }
                    // Any state other than ConfStates.ConfState.Initial shows screen share, whatever resource type the
                    // talk has.
                    val flow: Observable<Result<RunningTalkResourceState>> = if (pair.second !is ConfStates.ConfState.Initial) {
                        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalkSubject switchMap -> Screen share is available from ZConf") } catch (e: Exception) { }
                        // Type-2 talks were paired with ConfStates.ConfState.Initial above, so they never reach this
                        // branch and screenShareTalk is null here.
                        val screenShareTalk = if (runningTalk.resourceType != 2) {
                            if (DebugFlags.enabled) try { AppGlobals.analytics.logInfo(javaClass.simpleName + ":" + System.identityHashCode(this), "screenShare stream received without runningTalk message.") } catch (e: Exception) { }
                            null
                        } else {
                            runningTalk
                        }
                        getScreenShareData(this, screenShareTalk)
                    } else {
                        if (runningTalk.resourceType != 5) {
                            // The last slide is kept only for resource type 5
                            slideSubject.postValue(null)
                        }

                        // Picks the branch by resource type. Types 0 and 1 give a single state at
                        // once, while 5, 6, 21 and a type-20 talk with test status 1 go through
                        // withLoadingState and emit Dismissed first. An unknown type throws here
                        // instead of returning a failure Result.
                        when (runningTalk.resourceType) {
                            0 -> Observable.just(Result.success<RunningTalkResourceState>(RunningTalkResourceState.Idle))

                            1 -> Observable.just(Result.success<RunningTalkResourceState>(RunningTalkResourceState.Presentation(runningTalk)))

                            // A type-2 talk gets screen share data built with the talk itself.
                            2 -> getScreenShareData(this, runningTalk)

                            5 -> pdfOrMaterialFlow(runningTalk)

                            6 -> videoFlow(runningTalk)

                            20 -> talkResourceFlow(runningTalk)

                            21 -> breakoutFlow(runningTalk)

                            else -> throw IllegalStateException("Unknown resourceType. Forgot to handle in switchMap?")
                        }
                    }
                    // switchMap disposes the previous branch when a new pair arrives, so an old
                    // video timer, download wait or render wait stops delivering states.
                    flow
                }
                .subscribeOn(Schedulers.computation())

        // Each result is tracked on io before it is applied on main; stateHandler needs the main
        // thread because it calls LiveData.setValue.
        runningTalkDisposable = dataFlow.observeOn(Schedulers.io()).doOnNext(resultHandler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateHandler())
    }

    /**
     * PDF downloads keyed by URL, each a cached Single so repeated requests for one URL share a
     * download. Entries are removed on download error in materialFlatMapper and on render error in
     * materialSwitchMapper.
     */
    val subscriptions = ConcurrentHashMap<String, Single<File>>()

    init {
        // On every Test from the secondary state, a running type-20 talk has its resource fetched
        // again. fetchTalkResource then re-pushes the talk so talkResourceFlow reloads the tests;
        // collection lasts as long as viewModelScope.
        TalkState.secondaryState.filterIsInstance<Test>().onEach { _: Test ->
            val runningTalk = runningTalkSubject.value ?: return@onEach
            if (runningTalk.resourceType == 20) {
                // A type-20 talk must carry a talkResourceId, or the !! throws inside the
                // collector.
                val talkResourceId = runningTalk.talkResourceId!!
                fetchTalkResource(talkResourceId)
            }
        }.launchIn(viewModelScope)
    }

    val flagSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    // ------------
    // Cleanup
    // ------------

    override fun onCleared() {
        // Disposing the root subscription also disposes the branch under it, with its timers,
        // downloads and render waits.
        runningTalkDisposable.dispose()
        for (pl in subscriptions.values) {
        }
    }

    /**
     * Maps the current talk and screen share state to a content code. Talk types 0, 20 and 21
     * return 5, 2 and 4 directly, and any other type except 2 returns 3; for example, a type-6
     * talk gives 3. Type 2 and a missing talk fall through to the screen share state.
     */
    fun getCurrentContentType(): Int {
        val runningTalk = runningTalkSubject.value
        if (runningTalk != null) {
            when (runningTalk.resourceType) {
                0 -> return 5
                // The comparison result is not used; the screen share state below decides
                2 -> runningTalk.currentPresenterId == ViewerSessionManager.INSTANCE.getPreferredUserId()
                20 -> return 2
                21 -> return 4
                else -> return 3
            }
        }
        // A null screen share state gives 5.
        val state = screenShareRepository.state.value ?: return 5
        return when (state) {
            ConfStates.ConfState.Initial -> 5
            is ConfStates.ConfState.Connecting -> {
                // Gives 1 only while another user's share is connecting or available; the current
                // user's own share gives 5.
                if (!state.confUserJson.isCurrentUser)
                    1
                else
                    5
            }

            is ConfStates.ConfState.Available -> {
                if (!state.confUserJson.isCurrentUser)
                    1
                else
                    5
            }
        }
    }

    /**
     * Throws TalkDataMissingException carrying the talk when TalkDetails has no resource list or no entry with this id.
     * The fallback handlers read the talk back from it and fetch over the network.
     */
    fun findTalkResource(talk: RunningTalk): TalkResource {
        val talkResources = TalkDetails.INSTANCE.talkResources ?: throw TalkDataMissingException(talk)
        return talkResources.firstOrNull { it.talkResourceId == talk.talkResourceId } ?: throw TalkDataMissingException(talk)
    }

    /**
     * For each talk, finds its resource and then the material whose id that resource names. Any
     * gap throws TalkDataMissingException, and onErrorResumeNext replaces the stream with
     * MaterialFallbackHandler's network fetch, which maps the fetched response instead.
     */
    fun getMaterialData(source: Observable<RunningTalk>): Observable<Pair<Material, RunningTalk>> =
            source.map { runningTalk: RunningTalk ->
                val talkResource = findTalkResource(runningTalk)

                val materials = TalkDetails.INSTANCE.materials ?: throw TalkDataMissingException(runningTalk)

                val material = materials.firstOrNull { it.materialId == talkResource.materialId } ?: throw TalkDataMissingException(runningTalk)

                if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(source.javaClass.simpleName + ":" + System.identityHashCode(source), "Material data generate task material: $material") } catch (e: Exception) { }

                Pair(material, runningTalk)
            }
            .onErrorResumeNext { MaterialFallbackHandler(source, this)(it) }

    /**
     * Same lookup as getMaterialData without the material step; a missing resource falls back to
     * TalkResourceFallbackHandler.
     */
    fun getTalkResourceData(source: Observable<RunningTalk>): Observable<Pair<TalkResource, RunningTalk>> =
            source.map { runningTalk: RunningTalk ->
                val talkResource = findTalkResource(runningTalk)

                if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(source.javaClass.simpleName + ":" + System.identityHashCode(source), "TalkResource data generate task talkResource: $talkResource") } catch (e: Exception) { }

                Pair(talkResource, runningTalk)
            }
            .onErrorResumeNext { TalkResourceFallbackHandler(source, this)(it) }

    /**
     * Every wrapped flow first emits Dismissed, which the view gets as its loading state. Each
     * later result then passes through ResultErrorMapper, so failures are re-emitted from the io
     * scheduler.
     */
    fun withLoadingState(flow: Observable<Result<RunningTalkResourceState>>): Observable<Result<RunningTalkResourceState>> = flow.flatMap { ResultErrorMapper(it) }
            .startWithItem(Result.success<RunningTalkResourceState>(RunningTalkResourceState.Dismissed))

    private fun breakoutFlow(runningTalk: RunningTalk): Observable<Result<RunningTalkResourceState>> {
        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(ViewPresentationViewModel::class.java.simpleName + ":" + System.identityHashCode(this), "getBreakoutData() called with: runningTalk = [$runningTalk]") } catch (e: Exception) { }

        // startWithItem(true) lets combineLatest fire without waiting for a member addition; each
        // later signal fetches the breakout again.
        val breakoutUpdates = Observable.fromPublisher(TalkState.breakoutMemberAdditionSignal.asPublisher()).startWithItem(true)
        // Emits when the talk resource, a member addition or materialSubject changes. The
        // combiner's output must be a Pair whose first item is the TalkResource that fetchBreakout
        // reads.
        val combined = Observable.combineLatest(getTalkResourceData(Observable.just(runningTalk)), breakoutUpdates, materialSubject, BreakoutDataCombiner<Any, Any, Any, Any>(this))
                .flatMap { fetchBreakout(it as Pair<*, *>) }
        val mapped = combined.map { breakoutStateMapper(it) }
        // Errors from the lookup, the fallback or the fetch become one failure result, and
        // onErrorReturn ends the branch after it.
        return withLoadingState(mapped.onErrorReturn { Result.failure(it) })
    }

    private fun talkResourceFlow(runningTalk: RunningTalk): Observable<Result<RunningTalkResourceState>> {
        // The tests are fetched only after the resource is found, and fetchTests also saves them
        // as the talk's test form.
        val resourceFlow = getTalkResourceData(Observable.just(runningTalk))
                .flatMap { fetchTests(runningTalk, it) }
        // Test status 1 maps to TestStarted behind the Dismissed loading state; any other status
        // maps to TestStopped without it.
        return if (runningTalk.testStatus == 1) {
            withLoadingState(resourceFlow.map { testStartedMapper(it) }.onErrorReturn { Result.failure(it) })
        } else {
            resourceFlow.map { testStoppedMapper(it) }.onErrorReturn { Result.failure(it) }
        }
    }

    private fun videoFlow(runningTalk: RunningTalk): Observable<Result<RunningTalkResourceState>> {
        // With playback status 1, the talk is emitted now and then again after 30000 ms, as
        // returned by VideoPauseOnTimeout. The second item re-runs the video mapping, and
        // switchMap replaces the first player wait. Any other status emits the talk once.
        val observable: Observable<RunningTalk> = if (runningTalk.videoPlayBackStatus == 1) {
            val delayedTalk = Single.timer(30000L, TimeUnit.MILLISECONDS, Schedulers.computation()).map { VideoPauseOnTimeout(this, runningTalk)(it) }
            Single.concat(Single.just(runningTalk), delayedTalk).toObservable()
        } else {
            Single.just(runningTalk).toObservable()
        }
        // Each talk becomes VideoData and then a wait on the player's render results.
        val videoData = getMaterialData(observable).map { videoResultMapper(it) }
                .switchMap { videoSwitchMapper(it) }
        val mapped = videoData.map { Result.success(it) }
        return withLoadingState(mapped.onErrorReturn { Result.failure(it) })
    }

    private fun pdfOrMaterialFlow(runningTalk: RunningTalk): Observable<Result<RunningTalkResourceState>> {
        // flatMap waits for the PDF download, then switchMap sends the PDF to the view and waits
        // for its render results.
        val materialFlow = getMaterialData(Observable.just(runningTalk))
                .flatMap { materialFlatMapper(it) }
                .switchMap { materialSwitchMapper(it) }
        val mapped = materialFlow.map { Result.success(it) }
        return withLoadingState(mapped.onErrorReturn { Result.failure(it) })
    }

    /**
     * Runs on io for every result: failures are ignored here, and each success logs an analytics
     * event for its kind of state before it becomes currentState.
     */
    private fun resultHandler(): (Result<RunningTalkResourceState>) -> Unit {
        return { result: Result<RunningTalkResourceState> ->
            val value = result.getOrNull()
            if (result.isSuccess) {
                val state = value as RunningTalkResourceState
                when (state) {
                    is RunningTalkResourceState.VideoLoadSuccess -> {
                        // Reported only when a video starts, not on every update of it
                        if (currentState !is RunningTalkResourceState.VideoLoadSuccess) {
                            AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Video")
                        }
                    }

                    is RunningTalkResourceState.PdfLoadSuccess ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Pdf")

                    is RunningTalkResourceState.Presentation ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Presentation",
                                mapOf("slideId" to (state.runningTalk.slideId ?: ""),
                                        "talkResourceId" to (state.runningTalk.talkResourceId ?: "")
                                ))

                    RunningTalkResourceState.Idle ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Empty")

                    RunningTalkResourceState.Dismissed ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Loading")

                    is RunningTalkResourceState.Screen -> {
                        when (state) {
                            is RunningTalkResourceState.Screen.ChoosingScreen ->
                                AppGlobals.analytics.trackEvent("VRunningTalkMaterial-ScreenShareLoading")

                            is RunningTalkResourceState.Screen.Connecting ->
                                AppGlobals.analytics.trackEvent("VRunningTalkMaterial-ScreenShareConnecting")

                            is RunningTalkResourceState.Screen.Stream ->
                                AppGlobals.analytics.trackEvent("VRunningTalkMaterial-ScreenShare")
                        }
                    }

                    is RunningTalkResourceState.TestStarted ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-TestStarted")

                    is RunningTalkResourceState.TestStopped ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-TestStopped")

                    is RunningTalkResourceState.BreakoutOpened ->
                        AppGlobals.analytics.trackEvent("VRunningTalkMaterial-Breakout")
                }
                // Set after tracking, so the video check above compares against the previous
                // state.
                currentState = state
            }
        }
    }

    /**
     * Runs on the main thread. A failure is posted with the latest running talk and leaves
     * runningTalkState unchanged; a success replaces runningTalkState.
     */
    private fun stateHandler(): (Result<RunningTalkResourceState>) -> Unit {
        return { result: Result<RunningTalkResourceState> ->
            val value = result.getOrNull()
            if (result.isFailure) {
                // A talk is always present here, because combineLatest emits nothing until
                // runningTalkSubject has a value.
                talkResultSubject.setValue(Pair(runningTalkSubject.value!!, result.exceptionOrNull()!!))
            } else {
                val state = value as RunningTalkResourceState
                if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "updating _runningTalkResourceData with: result = [$result]") } catch (e: Exception) { }

                runningTalkState.value = state
            }
        }
    }

    /**
     * Blocks an IO dispatcher thread until the first response, which requestTalkResource stores in
     * TalkDetails. A failed fetch is only printed, and the talk is not re-pushed.
     */
    private suspend fun fetchTalkResource(talkResourceId: String) {
        withContext(Dispatchers.IO) {
            try {
                requestTalkResource(this@ViewPresentationViewModel, talkResourceId).blockingFirst()
            } catch (e: Exception) {
                e.printStackTraceIfDebug()
                return@withContext
            }
            // The running talk passes through the flow again, so its test is read afresh.
            val runningTalk = runningTalkSubject.value
            // Re-pushes only if the same resource is still running, so a talk that changed during
            // the fetch is left alone.
            if (runningTalk != null && runningTalk.talkResourceId == talkResourceId) {
                runningTalkSubject.onNext(runningTalk)
            }
        }
    }

    /** The screen share state of the conference, as its repository holds it. */
    private fun screenShareStates(): Observable<ConfStates.ConfState> =
            Observable.fromPublisher(screenShareRepository.state.asFlow().asPublisher())

    /** The videos of the conference that wait for a retry, as its repository holds them. */
    private fun pendingVideos(): Observable<OptionalValue<*>> =
            Observable.fromPublisher(screenShareRepository.pendingVideos.asFlow().asPublisher())

    /** The talk's breakout room, fetched for the breakout resource of the talk. */
    private fun fetchBreakout(talkResourceMap: Pair<*, *>): Observable<BreakoutResponse> {
        // A first item that is not a TalkResource throws ClassCastException into the stream, which
        // breakoutFlow turns into a failure result.
        val talkResource = talkResourceMap.first as TalkResource
        return RetrofitClientProvider.getEndPointService()
                .fetchBreakout(ApiUrls.INSTANCE.versionPrefix, talkResource.resourceId)
                .toObservable()
    }

    private fun breakoutStateMapper(breakoutResponse: BreakoutResponse): Result<RunningTalkResourceState> {
        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "getBreakoutData() map called with: breakoutResponse = [$breakoutResponse]") } catch (e: Exception) { }
        // Tracked on each successful fetch, apart from the Breakout event that resultHandler logs
        // for the resulting state.
        AppGlobals.analytics.trackEvent("Breakout-BreakoutFetchSuccess")
        return Result.success(RunningTalkResourceState.BreakoutOpened(breakoutResponse))
    }

    /** The talk resource's tests, fetched and stored as the talk's test form. */
    private fun fetchTests(runningTalk: RunningTalk, talkResourceMap: Pair<TalkResource, RunningTalk>): Observable<TestFormDetailsResponse> =
            RetrofitClientProvider.getEndPointService()
                    .fetchTests(ApiUrls.INSTANCE.versionPrefix, talkResourceMap.first.talkResourceId)
                    .doOnSuccess { SaveTestFormLambda(runningTalk, this).invoke(it) }
                    .toObservable()

    /** The test that started, keyed by the first test's id; tests must be non-null. */
    private fun testStartedMapper(testFormDetails: TestFormDetailsResponse): Result<RunningTalkResourceState> =
            Result.success(RunningTalkResourceState.TestStarted(testFormDetails.tests!!.first().id, testFormDetails))

    /** The test that stopped, keyed by the first test's id; tests must be non-null. */
    private fun testStoppedMapper(testFormDetails: TestFormDetailsResponse): Result<RunningTalkResourceState> =
            Result.success(RunningTalkResourceState.TestStopped(testFormDetails.tests!!.first().id, testFormDetails))

    /**
     * The video of a material and its running talk: its URL, its headers for the talk, and the
     * talk's position. Status 1 means playing, 2 paused; anything else leaves playback unset.
     */
    private fun videoResultMapper(materialData: Pair<Material, RunningTalk>): VideoMaterialView.VideoData {
        val (material, runningTalk) = materialData
        // Example: status 2 gives playVideo false, and status 3 gives null.
        val playVideo = when (runningTalk.videoPlayBackStatus) {
            1 -> true
            2 -> false
            else -> null
        }
        // Null header values become empty strings so the player gets non-null values; the talk
        // must have a talkId.
        val headers = material.getAPIHeaders(runningTalk.talkId!!).mapValues { it.value.orEmpty() }
        return VideoMaterialView.VideoData(material.toVideoUrl(), headers, runningTalk.animationState, playVideo)
    }

    /**
     * Sends the video to the player and returns the states built from the player's render
     * results: success gives the video's state, an error is thrown into the stream.
     */
    private fun videoSwitchMapper(videoData: VideoMaterialView.VideoData): Observable<RunningTalkResourceState> {
        // The command goes out before the caller subscribes to the returned stream.
        videoCommandSubject.postValue(videoData)
        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "Video waiting for videoRenderResult") } catch (e: Exception) { }
        // An Error render result throws, which ends this stream; videoFlow's onErrorReturn turns
        // it into a failure result. hide() keeps subscribers from reaching the subject itself.
        return videoEvents.map<RunningTalkResourceState> { videoRenderResult ->
            if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "Video videoRenderResult: $videoRenderResult") } catch (e: Exception) { }
            when (videoRenderResult) {
                VideoMaterialView.RenderResult.Success -> RunningTalkResourceState.VideoLoadSuccess(videoData.manifestUrl)
                is VideoMaterialView.RenderResult.Error -> throw videoRenderResult.exception
            }
        }.hide()
    }

    /**
     * The PDF of a material for its running talk. Requests for the same URL share one download; a
     * failed download is dropped so the next request fetches it again. The slide id is the page.
     */
    private fun materialFlatMapper(materialData: Pair<Material, RunningTalk>): Observable<AndroidPdfView.PdfData> {
        val (material, runningTalk) = materialData
        val url = material.toPdfUrl()
        val headers = material.getAPIHeaders(runningTalk.talkId!!)
        // The slide path is posted from the file manager's path for the URL before the download
        // finishes.
        slideSubject.postValue(MaterialFileManager.getFile(url, "").absolutePath)
        // getOrPut reuses a download already in the map, and cache() shares one network call among
        // its subscribers.
        val download = subscriptions.getOrPut(url) {
            MaterialFileManager.download(url, headers).cache().doOnError { subscriptions.remove(url) }
        }
        // slideId must be a non-null numeric string; otherwise !! or toInt throws, and the branch
        // becomes a failure result.
        return download.map { file -> AndroidPdfView.PdfData(url, file, runningTalk.slideId!!.toInt()) }.toObservable()
    }

    /**
     * Sends the PDF to the view and returns the states built from its render results: rendering
     * gives the PDF's state; an error drops the file and its download and is thrown into the stream.
     */
    private fun materialSwitchMapper(pdfData: AndroidPdfView.PdfData): Observable<RunningTalkResourceState> {
        // This runs on a background thread, so the PDF is posted with postValue rather than
        // setValue.
        pdfCommandSubject.postValue(pdfData)
        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "PDF waiting for pdfRenderResult") } catch (e: Exception) { }
        return screenShareEvents.map<RunningTalkResourceState> { pdfRenderResult ->
            if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(javaClass.simpleName + ":" + System.identityHashCode(this), "PDF pdfRenderResult: $pdfRenderResult") } catch (e: Exception) { }
            when (pdfRenderResult) {
                UiResult.Idle -> RunningTalkResourceState.PdfLoadSuccess(pdfData.pdfUrl)
                is UiResult.Error -> {
                    // Deleting the file and dropping the map entry make the next request download
                    // afresh instead of reusing the same file.
                    if (pdfData.pdfFile.exists()) {
                        pdfData.pdfFile.delete()
                    }
                    subscriptions.remove(pdfData.pdfUrl)
                    pdfRenderResult.exception.printStackTraceIfDebug()
                    throw pdfRenderResult.exception
                }
            }
        }.hide()
    }

    companion object {
        /**
         * Shared by both fallback handlers and the test refresh; it emits the single response as
         * an Observable.
         */
        @JvmStatic
        fun requestTalkResource(viewModel: ViewPresentationViewModel, talkResourceId: String): Observable<TalkResourceResponse> =
                RetrofitClientProvider.getEndPointService().fetchTalkResource(ApiUrls.INSTANCE.versionPrefix, talkResourceId)
                        .map { response ->
                            // The fetched resource and its material are kept in TalkDetails for the
                            // next lookup.
                            TalkDetails.INSTANCE.addTalkResource(response.talkResource)
                            TalkDetails.INSTANCE.addMaterial(response.material)
                            response
                        }
                        .toObservable()

        /**
         * Screen share states start with Initial so combineLatest can emit as soon as pending
         * videos arrive. Each combined boxed result's value is cast to a state and wrapped as a
         * success.
         */
        @JvmStatic
        fun getScreenShareData(viewModel: ViewPresentationViewModel, runningTalk: RunningTalk?): Observable<Result<RunningTalkResourceState>> {
            // Pending videos are cleared before subscribing, so each call starts from an empty
            // value.
            viewModel.screenShareRepository.pendingVideos.onNext(OptionalValue.empty())
            return Observable.combineLatest(viewModel.screenShareStates().startWithItem(ConfStates.ConfState.Initial), viewModel.pendingVideos(), ScreenShareDataCombiner<Any, Any, Any>(viewModel, runningTalk))
                    .map { Result.success((it as unnamed.boxed.Result<*>).value as RunningTalkResourceState) }
        }
    }
}
