/*
 * Callback handed to the video material view. It forwards each RenderResult to the view model's
 * videoRenderResultSubject.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoRenderResultHandler extends Lambda implements Func1 {
    public final ChangeSlideLikeStatusCoroutine fragment;

    public VideoRenderResultHandler(ChangeSlideLikeStatusCoroutine fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoMaterialView.RenderResult renderResult = (VideoMaterialView.RenderResult) obj;
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        ChangeSlideLikeStatusCoroutine.Companion companion = ChangeSlideLikeStatusCoroutine.Companion;
        // The view model is looked up from the fragment at call time, and each result is pushed
        // with onNext as it arrives.
        ViewPresentationViewModel viewModel = fragment.getViewModel();
        viewModel.videoRenderResultSubject.onNext(renderResult);
        return Unit.INSTANCE;
    }
}
