/*
 * Hands a PdfData to the view by posting it on pdfCommandSubject. It then returns the view model's
 * screenShareEvents mapped through a PdfRenderAwaiter for that data, so the caller receives states
 * built from render results rather than download results.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.TransformFunction;

public final class PdfWaitingHandler extends Lambda implements Func1 {
    public final ViewPresentationViewModel viewModel;

    public PdfWaitingHandler(ViewPresentationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AndroidPdfView.PdfData pdfData = (AndroidPdfView.PdfData) obj;
        // The data is posted before the result stream is built and returned.
        this.viewModel.pdfCommandSubject.post(pdfData);
        ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(viewPresentationViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewPresentationViewModel), "PDF waiting for pdfRenderResult");
            } catch (Exception unused) {
            }
        }
        ViewPresentationViewModel viewPresentationViewModel2 = this.viewModel;
        return viewPresentationViewModel2.screenShareEvents.map(new TransformFunction(new PdfRenderAwaiter(viewPresentationViewModel2, pdfData), 7)).hide();
    }
}
