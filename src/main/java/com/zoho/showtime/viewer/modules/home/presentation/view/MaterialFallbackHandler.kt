package com.zoho.showtime.viewer.modules.home.presentation.view

import com.zoho.showtime.viewer.model.RunningTalk
import unnamed.ae4
import unnamed.gv3
import unnamed.kb3
import unnamed.nk5
import unnamed.t22
import unnamed.tv3
import unnamed.x27

/**
 * Only kb3, which means the data is missing from TalkDetails, triggers a network fetch. Any other
 * error is passed on unchanged.
 */
class MaterialFallbackHandler(
    val source: gv3<RunningTalk>,
    val viewModel: ViewPresentationViewModel,
) : (Throwable) -> gv3<*> {
    override fun invoke(e: Throwable): gv3<*> {
        return if (e !is kb3) {
            tv3<Any>(t22.j(e))
        } else {
            // The error carries the running talk whose data was missing
            val runningTalk = e.o

            if (x27.a) try { nk5.f.h(source.javaClass.simpleName + ":" + System.identityHashCode(source), "Material not available, fetching from network..") } catch (e1: Exception) { }

            // The talk must carry a talkResourceId, otherwise this throws instead of falling back.
            ViewPresentationViewModel.requestTalkResource(viewModel, runningTalk.talkResourceId!!)
                .o(ae4(MaterialFallbackMapper(runningTalk), 4))
        }
    }
}
