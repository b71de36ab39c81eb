/*
 * Shows one PDF file page by page in a PdfView and reports render status and zoom changes through
 * listener functions held in fields. Callers set pdfFile and pageNumber, then call loadPage.
 * loadPage builds a fresh Configurator and loads the file, unless the view is detached. When the
 * view is attached again after a file was set, onAttachedToWindow reloads pageNumber, so the same
 * document comes back. sendRenderStatus forwards a UiResult to renderResultListener, which must be
 * set first. PdfData is a value holder pairing a URL, a local file and a page number.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import java.io.File;

import unnamed.ActionDispatcher;
import unnamed.AppGlobals;
import unnamed.CallbackAdapter;
import unnamed.DebugFlags;
import unnamed.EventDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.MultiListener;
import unnamed.PageFitPolicy;
import unnamed.PdfFileSource;
import unnamed.PdfView;
import unnamed.StringBuilderFactory;
import unnamed.StringBuilderUtils;
import unnamed.UiResult;
import kotlin.Unit;

public final class AndroidPdfView extends PdfView {

    public static final int DEFAULT_PAGE = 0;

    /**
     * File currently shown, or null before the first load. PdfRenderStarter compares it with the
     * incoming file to choose between a full reload and a jump. onAttachedToWindow only reloads
     * when it is non-null.
     */
    public File pdfFile;

    /**
     * Page that onAttachedToWindow passes to loadPage on reattach. PdfRenderStarter stores the
     * incoming page minus one here.
     */
    public int pageNumber;

    /**
     * Receives every status passed to sendRenderStatus. It must be non-null by then, because
     * sendRenderStatus checks it and throws otherwise.
     */
    public Function1<? super UiResult, Unit> renderResultListener;

    /**
     * Set by the attach and detach callbacks. While true, loadPage does nothing, so a load
     * requested while detached only happens on the next attach.
     */
    public boolean detached;

    /**
     * Told true when the new zoom differs from minZoom and false when it equals it.
     */
    public Function1<? super Boolean, Unit> zoomListener;

    public Function0<Unit> singleTapListener;

    public AndroidPdfView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Function0<Unit> getSingleTapListener() {
        return singleTapListener;
    }

    public final void setSingleTapListener(Function0<Unit> singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    public final void setZoomListener$viewer_base_release(Function1<? super Boolean, Unit> zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before the reload below, because loadPage ignores calls while detached is true.
        this.detached = false;
        // Reload the document that was shown before the view was detached.
        if (this.pdfFile != null) {
            loadPage(this.pageNumber);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
    }

    @Override
    public final void onZoomChanged(float zoom) {
        // Stores the zoom in the inherited field, then compares it exactly with minZoom. For
        // example, zoom 1.0 with minZoom 1.0 reports false, and zoom 1.5 reports true.
        this.zoom = zoom;
        Function1<? super Boolean, Unit> function1 = this.zoomListener;
        if (function1 != null) {
            function1.invoke(zoom != this.minZoom);
        }
    }

    /**
     * Each call builds a new configuration for the current pdfFile, opening at the given page. It
     * fits each page to the view, lays pages out horizontally with snapping and fling, enables
     * double tap, and disables swipe and annotation rendering. Load completion, taps, page errors
     * and errors go to dispatcher objects bound to this view.
     */
    public final void loadPage(int page) {
        if (!this.detached) {
            File file = this.pdfFile;
            PdfView.Configurator configurator = new PdfView.Configurator(new PdfFileSource(file));
            configurator.defaultPage = page;
            configurator.onLoadCompleteListener = new ActionDispatcher(this, 4);
            configurator.enableAnnotationRendering = false;
            configurator.enableSwipe = false;
            configurator.pageSnap = true;
            configurator.pageFling = true;
            configurator.fitEachPage = true;
            configurator.pageFitPolicy = PageFitPolicy.BOTH;
            configurator.swipeHorizontal = true;
            configurator.onTapListener = new EventDispatcher(this, 6);
            configurator.onPageErrorListener = new ActionDispatcher(this, 9);
            configurator.onErrorListener = new ActionDispatcher(this, 7);
            configurator.autoSpacing = true;
            configurator.enableDoubletap = true;
            configurator.antialiasing = true;
            configurator.load();
        }
    }

    /**
     * Logs the status when debug flags are on and ignores any logging failure. It then passes the
     * status to renderResultListener; a null listener makes checkNotNull throw.
     */
    public final void sendRenderStatus(UiResult renderStatus) {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug("AndroidPdfView:" + System.identityHashCode(this),
                        "sendRenderStatus() called with: renderStatus = [" + renderStatus + "]");
            } catch (Exception unused) {
            }
        }
        Function1<? super UiResult, Unit> function1 = this.renderResultListener;
        Intrinsics.checkNotNull(function1);
        function1.invoke(renderStatus);
    }

    /**
     * Value describing what to render: the source URL, the downloaded file and a page number that
     * PdfDataMapper parses from the talk's slide id.
     */
    public static final class PdfData {
        public final String pdfUrl;
        public final File pdfFile;
        public final int currentPageNumber;

        public PdfData(String pdfUrl, File pdfFile, int currentPageNumber) {
            this.pdfUrl = pdfUrl;
            this.pdfFile = pdfFile;
            this.currentPageNumber = currentPageNumber;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendIntAndChar(StringBuilderFactory.create("Data(pdfUrl=").append(pdfUrl).append(", pdfFile=").append(pdfFile).append(", currentPageNumber="),
                    currentPageNumber, ')');
        }

        @Override
        public final boolean equals(Object o) {
            // Two PdfData are equal when URL and file compare equal, with nulls tolerated by
            // areEqual, and the page numbers match.
            if (this == o) {
                return true;
            }
            if (!(o instanceof AndroidPdfView.PdfData)) {
                return false;
            }
            AndroidPdfView.PdfData other = (AndroidPdfView.PdfData) o;
            if (!Intrinsics.areEqual(pdfUrl, other.pdfUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(pdfFile, other.pdfFile)) {
                return false;
            }
            return currentPageNumber == other.currentPageNumber;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with multiplier 31 so that equal objects hash alike. For
            // example, a URL hash of 1, a file hash of 2 and page 3 give (2 + 31) * 31 + 3 = 1026.
            int result = pdfUrl.hashCode() * 31;
            return (pdfFile.hashCode() + result) * 31 + currentPageNumber;
        }
    }
}
