/*
 * Callback installed as the PDF view's renderResultListener. It forwards each UiResult to the view
 * model's screenShareEvents, which PdfWaitingHandler maps through PdfRenderAwaiter.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.UiResult;
import kotlin.Unit;

public final class PdfRenderResultHandler extends Lambda implements Func1 {
    public final ChangeSlideLikeStatusCoroutine fragment;

    public PdfRenderResultHandler(ChangeSlideLikeStatusCoroutine fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UiResult uiResult = (UiResult) obj;
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        ChangeSlideLikeStatusCoroutine.Companion companion = ChangeSlideLikeStatusCoroutine.Companion;
        // The view model is looked up from the fragment at call time, not captured when the
        // handler is created.
        ViewPresentationViewModel viewModel = fragment.getViewModel();
        viewModel.screenShareEvents.onNext(uiResult);
        return Unit.INSTANCE;
    }
}
