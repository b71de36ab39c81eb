package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.Material
import io.reactivex.rxjava3.core.Observable
import unnamed.AppGlobals
import unnamed.DebugFlags

/**
 * Only TalkDataMissingException, which means the data is missing from TalkDetails, triggers a
 * network fetch. Any other error is passed on unchanged.
 */
class MaterialFallbackHandler(
    val source: Observable<RunningTalk>,
    val viewModel: ViewPresentationViewModel,
) : (Throwable) -> Observable<Pair<Material, RunningTalk>> {
    override fun invoke(e: Throwable): Observable<Pair<Material, RunningTalk>> {
        return if (e !is TalkDataMissingException) {
            Observable.error(e)
        } else {
            // The error carries the running talk whose data was missing
            val runningTalk = e.runningTalk

            if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug(source.javaClass.simpleName + ":" + System.identityHashCode(source), "Material not available, fetching from network..") } catch (e1: Exception) { }

            // The talk must carry a talkResourceId, otherwise this throws instead of falling back.
            ViewPresentationViewModel.requestTalkResource(viewModel, runningTalk.talkResourceId!!)
                .map { TalkResourceMaterialMapper(runningTalk).invoke(it) }
        }
    }
}
