package com.zoho.showtime.viewer.modules.home.presentation.view
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Unit

import com.zoho.showtime.viewer.model.Material
import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.model.TalkResource
import com.zoho.showtime.viewer.model.test.Test
import com.zoho.showtime.viewer.util.api.ApiConfig
import unnamed.ae4
import unnamed.al2
import unnamed.aw3
import unnamed.b04
import unnamed.cf
import unnamed.cm5
import unnamed.d54
import unnamed.do0
import unnamed.ds5
import unnamed.em5
import unnamed.es5
import unnamed.et1
import unnamed.f45
import unnamed.fs5
import unnamed.fw3
import unnamed.g07
import unnamed.g84
import unnamed.gv3
import unnamed.h07
import unnamed.h71
import unnamed.hw3
import unnamed.i07
import unnamed.io3
import unnamed.iw3
import unnamed.j07
import unnamed.ji0
import unnamed.jt2
import unnamed.k07
import unnamed.kb3
import unnamed.ki0
import unnamed.lb
import unnamed.li0
import unnamed.m07
import unnamed.mt1
import unnamed.mv3
import unnamed.mz6
import unnamed.n07
import unnamed.nk5
import unnamed.nm5
import unnamed.nt1
import unnamed.o07
import unnamed.p07
import unnamed.p30
import unnamed.pf1
import unnamed.pl5
import unnamed.q07
import unnamed.qv3
import unnamed.rs1
import unnamed.s07
import unnamed.so
import unnamed.ss1
import unnamed.t07
import unnamed.t22
import unnamed.u05
import unnamed.u07
import unnamed.u55
import unnamed.u75
import unnamed.ul5
import unnamed.uy
import unnamed.uz6
import unnamed.v07
import unnamed.vl4
import unnamed.vv3
import unnamed.w07
import unnamed.w61
import unnamed.wa
import unnamed.x27
import unnamed.x90

/**
 * Maps each RunningTalk to a RunningTalkState and publishes it in runningTalkState. Errors go to
 * talkResultSubject, paired with the talk that caused them.
 */
class ViewPresentationViewModel(savedStateHandle: u55) : mz6() {

    var currentState: RunningTalkState? = null

    /**
     * Both ids must be in the saved state. A missing key throws when the view model is built.
     */
    val talkId: String = savedStateHandle.a["talk_id"]!! as String
    val sessionId: String = savedStateHandle.a["session_id"]!! as String

    val runningTalkSubject = uy<RunningTalk>()

    val materialSubject: uy<Unit> = uy.A(Unit.INSTANCE)
    val videoEvents = vl4<VideoMaterialView.Event>()
    val screenShareEvents = vl4<d54>()

    /**
     * Errors of the running talk data flow, paired with the talk that caused them
     */
    val talkResultSubject = io3<Pair<RunningTalk, Throwable>>()
    val talkResultObservable: io3<Pair<RunningTalk, Throwable>> = talkResultSubject

    val runningTalkState = MutableStateFlow(RunningTalkState.Empty)
    val runningTalkStateView = runningTalkState

    val videoCommandSubject = io3<VideoMaterialView.Command>()
    val videoCommands: io3<VideoMaterialView.Command> = videoCommandSubject

    val pdfCommandSubject = io3<AndroidPdfView.Command>()
    val pdfCommands: io3<AndroidPdfView.Command> = pdfCommandSubject

    val slideSubject = io3<String?>()
    val slides: io3<String?> = slideSubject

    /**
     * The `!!` makes construction fail if the repository lookup returns null.
     */
    val screenShareRepository: do0 = nk5.b().c()!!

    // Subscription for the entire data flow
    val runningTalkDisposable: jt2

    init {

        // Talks pass through SupportedResourceTypeFilter before the switch. A type it accepts that
        // has no branch in the when below throws IllegalStateException.
        val runningTalkFilterFlow = vv3(runningTalkSubject, x90(SupportedResourceTypeFilter, 7))

        // Pairs each running talk with the screen share state, so a change on either side re-runs
        // the selection below.
        val dataFlow = gv3.g(runningTalkFilterFlow, screenShareRepository.a_4,
                { runningTalk: RunningTalk, state: do0.b ->
                    if (runningTalk.resourceType == 2) {
                        if (x27.a) try { nk5.f.h(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalkSubject combineLatest -> runningTalk is screen share type") } catch (e: Exception) { }
                        // Marked as without screen share stream, so the switch map follows the running talk
                        Pair(runningTalk, do0.b.c)
                    } else {
                        Pair(runningTalk, state)
                    }
                })
                .x(es5({ pair: Pair<RunningTalk, do0.b> ->
                    val runningTalk = pair.first
                    if (x27.a) try { nk5.f.h(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalk switchMap value: $runningTalk") } catch (e: Exception) { }
                    // Any state other than do0.b.c shows screen share, whatever resource type the
                    // talk has.
                    val flow: gv3<u05<RunningTalkState>> = if (pair.second !is do0.b.c) {
                        if (x27.a) try { nk5.f.h(javaClass.simpleName + ":" + System.identityHashCode(this), "runningTalkSubject switchMap -> Screen share is available from ZConf") } catch (e: Exception) { }
                        // Type-2 talks were paired with do0.b.c above, so they never reach this
                        // branch and screenShareTalk is null here.
                        val screenShareTalk = if (runningTalk.resourceType != 2) {
                            if (x27.a) try { nk5.f.i(javaClass.simpleName + ":" + System.identityHashCode(this), "screenShare stream received without runningTalk message.") } catch (e: Exception) { }
                            null
                        } else {
                            runningTalk
                        }
                        getScreenShareData(this, screenShareTalk)
                    } else {
                        if (runningTalk.resourceType != 5) {
                            // The last slide is kept only for resource type 5
                            slideSubject.j(null)
                        }

                        // Types 0 and 1 emit one ready-made state. The other types build a flow
                        // from talk details or the screen share repository.
                        when (runningTalk.resourceType) {
                            0 -> gv3.n(u05<RunningTalkState>(RunningTalkState.Empty))

                            1 -> gv3.n(u05<RunningTalkState>(RunningTalkState.Presentation(runningTalk)))

                            2 -> getScreenShareData(this, runningTalk)

                            5 -> pdfOrMaterialFlow(runningTalk)

                            6 -> videoFlow(runningTalk)

                            20 -> talkResourceFlow(runningTalk)

                            21 -> breakoutFlow(runningTalk)

                            else -> throw IllegalStateException("Unknown resourceType. Forgot to handle in switchMap?")
                        }
                    }
                    flow
                }, 1))
                .w(u75.c)

        // resultHandler reports each state and records it in currentState. stateHandler then
        // publishes it, or forwards an error to talkResultSubject.
        runningTalkDisposable = qv3(mv3(dataFlow, u75.b), ds5(resultHandler(), 4), t22.d, t22.c)
                .q(lb.a())
                .u(ji0(stateHandler(), 7), t22.e) as jt2
    }

    val subscriptions = LinkedHashMap<String, pl5<*>>()

    init {
        // On each Test event, a running type-20 talk has its resource fetched again. With no
        // running talk yet, the event is ignored.
        wa.r(ss1(rs1(g84.r)) { _: Test ->
            val runningTalk = runningTalkSubject.B() ?: return@ss1
            if (runningTalk.resourceType == 20) {
                // A type-20 talk must carry a talkResourceId, otherwise this throws.
                val talkResourceId = runningTalk.talkResourceId!!
                fetchTalkResource(talkResourceId)
            }
        }, al2.r(this))
    }

    val flagSubject: uy<Boolean> = uy.A(true)

    // ------------
    // Cleanup
    // ------------

    override fun h() {
        h71.a(runningTalkDisposable)
        for (pl in subscriptions.values) {
        }
    }

    /**
     * With a running talk, type 0 gives 5, type 20 gives 2, type 21 gives 4 and other types except
     * 2 give 3. Type 2 falls through to the screen share state.
     */
    fun getCurrentContentType(): Int {
        val runningTalk = runningTalkSubject.B()
        if (runningTalk != null) {
            when (runningTalk.resourceType) {
                0 -> return 5
                // The comparison result is not used; the screen share state below decides
                2 -> runningTalk.currentPresenterId == uz6.INSTANCE.D()
                20 -> return 2
                21 -> return 4
                else -> return 3
            }
        }
        // No running talk and no screen share state yet also gives 5.
        val state = screenShareRepository.a_4.B() ?: return 5
        return when (state) {
            do0.b.c -> 5
            is do0.b.b_2 -> {
                // A stream state gives 1 only when b.g() is false, otherwise 5.
                if (!state.b.g())
                    1
                else
                    5
            }

            is do0.b.a -> {
                if (!state.b.g())
                    1
                else
                    5
            }
        }
    }

    /**
     * Throws kb3 carrying the talk when TalkDetails has no resource list or no entry with this id.
     * The fallback handlers read the talk back from it and fetch over the network.
     */
    fun findTalkResource(talk: RunningTalk): TalkResource {
        val talkResources = TalkDetails.INSTANCE.talkResources ?: throw kb3(talk)
        val talkResource = talkResources.firstOrNull { it.talkResourceId == talk.talkResourceId } ?: throw kb3(talk)
        return talkResource
    }

    /**
     * Errors in the local lookup are handed to MaterialFallbackHandler. A missing resource or
     * material therefore becomes a network request instead of failing the flow.
     */
    fun getMaterialData(source: gv3<RunningTalk>): gv3<Pair<Material, RunningTalk>> = hw3(
            fw3(source, ki0({ runningTalk: RunningTalk ->
                val talkResource = findTalkResource(runningTalk)

                val materials = TalkDetails.INSTANCE.materials ?: throw kb3(runningTalk)

                val material = materials.firstOrNull { it.materialId == talkResource.materialId } ?: throw kb3(runningTalk)

                if (x27.a) try { nk5.f.h(source.javaClass.simpleName + ":" + System.identityHashCode(source), "Material data generate task material: $material") } catch (e: Exception) { }

                Pair(material, runningTalk)
            }, 5)),
            es5(MaterialFallbackHandler(source, this), 5)
    )

    /**
     * Errors here go to TalkResourceFallbackHandler, which fetches the resource over the network
     * when it is missing locally.
     */
    fun getTalkResourceData(source: gv3<RunningTalk>): gv3<Pair<TalkResource, RunningTalk>> = hw3(
            fw3(source, so({ runningTalk: RunningTalk ->
                val talkResource = findTalkResource(runningTalk)

                if (x27.a) try { nk5.f.h(source.javaClass.simpleName + ":" + System.identityHashCode(source), "TalkResource data generate task talkResource: $talkResource") } catch (e: Exception) { }

                Pair(talkResource, runningTalk)
            }, 4)),
            li0(TalkResourceFallbackHandler(source, this), 6)
    )

    /**
     * Used by the pdf, video, breakout and started-test flows. Screen share and stopped-test flows
     * don't pass through here.
     */
    fun withLoadingState(flow: gv3<u05<RunningTalkState>>): gv3<u05<RunningTalkState>> = flow.j(fs5(ResultErrorMapper, 3))
            .r(u05<RunningTalkState>(RunningTalkState.Loading))

    private fun breakoutFlow(runningTalk: RunningTalk): gv3<u05<RunningTalkState>> {
        if (x27.a) try { nk5.f.h(ViewPresentationViewModel::class.java.simpleName + ":" + System.identityHashCode(this), "getBreakoutData() called with: runningTalk = [$runningTalk]") } catch (e: Exception) { }

        val breakoutUpdates = aw3(f45.b(i07(wa.t(g84.g)), pf1.o)).r(true)
        // Breakout state is rebuilt from the talk resource, breakout updates and materialSubject
        // together.
        val combined = gv3.h(getTalkResourceData(gv3.n(runningTalk)), breakoutUpdates, materialSubject, h07(this))
                .j(es5(j07.p, 3))
        val mapped = fw3(combined, ae4(BreakoutStateMapper(this), 2))
        return withLoadingState(iw3(mapped, fs5(k07.p, 2)))
    }

    private fun talkResourceFlow(runningTalk: RunningTalk): gv3<u05<RunningTalkState>> {
        val resourceFlow = getTalkResourceData(gv3.n(runningTalk))
                .j(ae4(s07(runningTalk, this), 3))
        // testStatus 1 maps to TestStarted through withLoadingState. Any other value maps straight
        // to TestStopped.
        return if (runningTalk.testStatus == 1) {
            withLoadingState(iw3(fw3(resourceFlow, fs5(TestStartedMapper, 1)), so(p07.p, 2)))
        } else {
            iw3(fw3(resourceFlow, li0(TestStoppedMapper, 4)), ki0(q07.p, 3))
        }
    }

    private fun videoFlow(runningTalk: RunningTalk): gv3<u05<RunningTalkState>> {
        // Playback status 1 merges the talk with a second emission built by v07, so the material
        // lookup runs for each one. Otherwise the talk is emitted once.
        val observable: gv3<RunningTalk> = if (runningTalk.videoPlayBackStatus == 1) {
            val delayedTalk = em5(nm5(u75.b), so(v07(this, runningTalk), 1))
            aw3(mt1(nt1(arrayOf(cm5(runningTalk), delayedTalk)), et1.o))
        } else {
            cm5(runningTalk).i()
        }
        val videoData = fw3(getMaterialData(observable), li0(VideoResultMapper, 3))
                .x(ki0(VideoSwitchMapper(this), 2))
        val mapped = fw3(videoData, es5(t07.p, 2))
        return withLoadingState(iw3(mapped, ae4(u07.p, 1)))
    }

    private fun pdfOrMaterialFlow(runningTalk: RunningTalk): gv3<u05<RunningTalkState>> {
        val materialFlow = getMaterialData(gv3.n(runningTalk))
                .j(so(MaterialFlatMapper(this), 3))
                .x(li0(MaterialSwitchMapper(this), 5))
        val mapped = fw3(materialFlow, ki0(m07.p, 4))
        return withLoadingState(iw3(mapped, es5(n07.p, 4)))
    }

    /**
     * An error result changes nothing here, so currentState keeps the last good state.
     */
    private fun resultHandler(): (u05<RunningTalkState>) -> Unit {
        return { result: u05<RunningTalkState> ->
            val value = result.o
            if (value !is u05.a) {
                val state = value as RunningTalkState
                when (state) {
                    is RunningTalkState.Video -> {
                        // Reported only when a video starts, not on every update of it
                        if (currentState !is RunningTalkState.Video) {
                            nk5.f.b("VRunningTalkMaterial-Video")
                        }
                    }

                    is RunningTalkState.Pdf ->
                        nk5.f.b("VRunningTalkMaterial-Pdf")

                    is RunningTalkState.Presentation ->
                        nk5.f.b("VRunningTalkMaterial-Presentation",
                                mapOf("slideId" to (state.runningTalk.slideId ?: ""),
                                        "talkResourceId" to (state.runningTalk.talkResourceId ?: "")
                                ))

                    RunningTalkState.Empty ->
                        nk5.f.b("VRunningTalkMaterial-Empty")

                    RunningTalkState.Loading ->
                        nk5.f.b("VRunningTalkMaterial-Loading")

                    is RunningTalkState.ScreenShare -> {
                        when (state) {
                            is RunningTalkState.ScreenShare.Loading ->
                                nk5.f.b("VRunningTalkMaterial-ScreenShareLoading")

                            is RunningTalkState.ScreenShare.Connecting ->
                                nk5.f.b("VRunningTalkMaterial-ScreenShareConnecting")

                            is RunningTalkState.ScreenShare.Streaming ->
                                nk5.f.b("VRunningTalkMaterial-ScreenShare")
                        }
                    }

                    is RunningTalkState.TestStarted ->
                        nk5.f.b("VRunningTalkMaterial-TestStarted")

                    is RunningTalkState.TestStopped ->
                        nk5.f.b("VRunningTalkMaterial-TestStopped")

                    is RunningTalkState.Breakout ->
                        nk5.f.b("VRunningTalkMaterial-Breakout")
                }
                // Written after reporting, so the Video check above compares with the previous
                // state and a video is reported only once when it starts.
                currentState = state
            }
        }
    }

    /**
     * Errors don't replace runningTalkState, so the view keeps its last state while the error is
     * reported separately.
     */
    private fun stateHandler(): (u05<RunningTalkState>) -> Unit {
        return { result: u05<RunningTalkState> ->
            val value = result.o
            if (value is u05.a) {
                // An error needs a running talk to pair with; with none set, this throws.
                talkResultSubject.l(Pair(runningTalkSubject.B()!!, u05.a(result.o)!!))
            } else {
                val state = value as RunningTalkState
                if (x27.a) try { nk5.f.h(javaClass.simpleName + ":" + System.identityHashCode(this), "updating _runningTalkResourceData with: result = [$result]") } catch (e: Exception) { }

                runningTalkState.value = state
            }
        }
    }

    private suspend fun fetchTalkResource(talkResourceId: String) {
        p30.i(w61.c, w07(this, talkResourceId, null))
    }

    companion object {
        @JvmStatic
        fun requestTalkResource(viewModel: ViewPresentationViewModel, talkResourceId: String) =
                ul5(cf.a().s(ApiConfig.INSTANCE.getBaseUrl(), talkResourceId), ds5(g07.p, 5))
                        .i()

        @JvmStatic
        fun getScreenShareData(viewModel: ViewPresentationViewModel, runningTalk: RunningTalk?): gv3<u05<RunningTalkState>> {
            viewModel.screenShareRepository.d.e(b04.a())
            return gv3.g(viewModel.screenShareRepository.a_4.r(do0.b.c), viewModel.screenShareRepository.d, o07(viewModel, runningTalk))
        }
    }
}
