/*
 * Interprets each render result coming back from the PDF view for one PdfData. A Loading result
 * becomes a PdfLoadSuccess state for the PDF URL. An Error deletes the local file, drops the URL
 * from the view model's subscriptions, logs the error and rethrows it. Any other result throws
 * NoMatchingBranchException.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.ExtensionUtilsKt;
import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.NoMatchingBranchException;
import unnamed.UiResult;

public final class PdfRenderAwaiter extends Lambda implements Func1 {
    public final ViewPresentationViewModel viewModel;
    public final AndroidPdfView.PdfData pdfData;

    public PdfRenderAwaiter(ViewPresentationViewModel viewModel, AndroidPdfView.PdfData pdfData) {
        super(1);
        this.viewModel = viewModel;
        this.pdfData = pdfData;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            UiResult pdfRenderResult = (UiResult) obj;
            ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
            if (DebugFlags.enabled) {
                try {
                    AppGlobals.analytics.logDebug(viewPresentationViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewPresentationViewModel), "PDF pdfRenderResult: " + pdfRenderResult);
                } catch (Exception unused) {
                }
            }
            if (Intrinsics.areEqual(pdfRenderResult, UiResult.Loading.INSTANCE)) {
                return new RunningTalkResourceState.PdfLoadSuccess(pdfData.pdfUrl);
            }
            if (!(pdfRenderResult instanceof UiResult.Error)) {
                // Only Loading and Error are handled; any other result fails the stream.
                throw new NoMatchingBranchException();
            }
            // On a render error the downloaded file and its cached download are dropped.
            if (pdfData.pdfFile.exists()) {
                pdfData.pdfFile.delete();
            }
            // With the key gone, PdfLoadFlow finds no cached entry and starts a fresh download on
            // the next request instead of reusing this one.
            viewModel.subscriptions.remove(pdfData.pdfUrl);
            UiResult.Error error = (UiResult.Error) pdfRenderResult;
            ExtensionUtilsKt.logException(error.error);
            throw error.error;
        } catch (Throwable thrown) {
            // Every throwable, including the rethrown render error, leaves unchanged through
            // sneakyThrow, so checked exceptions pass out of invoke without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
