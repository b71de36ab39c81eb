/*
 * Starts showing a PdfData in the trainer material view's AndroidPdfView. It installs a
 * PdfRenderResultHandler as the view's render listener first, so every later status reaches the
 * view model. A missing file is reported as an Error carrying FileNotFoundException. Otherwise it
 * reports Loading, resets zoom to the minimum, and then either loads the file or jumps to the
 * page.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.TrainerMaterialView;
import unnamed.UiResult;
import kotlin.Unit;

public final class PdfRenderStarter extends Lambda implements Func1 {
    public final ChangeSlideLikeStatusCoroutine fragment;
    public final TrainerMaterialView trainerMaterialView;

    public PdfRenderStarter(ChangeSlideLikeStatusCoroutine fragment, TrainerMaterialView trainerMaterialView) {
        super(1);
        this.fragment = fragment;
        this.trainerMaterialView = trainerMaterialView;
    }

    @Override
    public final Object invoke(Object obj) {
        AndroidPdfView.PdfData pdfData = (AndroidPdfView.PdfData) obj;
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(fragment.getClass().getSimpleName() + ":" + System.identityHashCode(fragment), "PDF render pdfData: " + pdfData);
            } catch (Exception unused) {
            }
        }
        TrainerMaterialView trainerMaterialView = this.trainerMaterialView;
        File file = pdfData.pdfFile;
        int i = pdfData.currentPageNumber;
        PdfRenderResultHandler pdfRenderResultHandler = new PdfRenderResultHandler(this.fragment);
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "startRenderingPdf() called with: pdfFile = [" + file + "], pageNumber = [" + i + "], pdfRenderResultCallback = [" + pdfRenderResultHandler + "]");
            } catch (Exception unused2) {
            }
        }
        AndroidPdfView androidPdfView = trainerMaterialView.binding.androidPdfView;
        // This must be set before any sendRenderStatus call below, because sendRenderStatus
        // requires a non-null listener.
        androidPdfView.renderResultListener = pdfRenderResultHandler;
        if (!file.exists()) {
            // A missing file is reported through the same listener, so PdfRenderAwaiter receives
            // an Error and removes the URL from the subscriptions.
            androidPdfView.sendRenderStatus(new UiResult.Error(new FileNotFoundException(file.getAbsolutePath())));
            return Unit.INSTANCE;
        }
        // Compares by File equality. A null current pdfFile counts as a new file, because the
        // incoming file is non-null here.
        boolean z = !Intrinsics.areEqual(androidPdfView.pdfFile, file);
        // Stores one less than the page passed to loadPage or jumpTo. For example,
        // currentPageNumber 3 stores 2, and that is the page onAttachedToWindow later reloads.
        androidPdfView.pageNumber = i - 1;
        androidPdfView.sendRenderStatus(UiResult.Loading.INSTANCE);
        // Setting zoom to minZoom makes zoomListener receive false before the page is shown.
        androidPdfView.onZoomChanged(androidPdfView.minZoom);
        // A new file is loaded from scratch; the same file only jumps to the page.
        if (z) {
            androidPdfView.pdfFile = file;
            androidPdfView.loadPage(i);
        } else {
            androidPdfView.jumpTo(i);
        }
        return Unit.INSTANCE;
    }
}
