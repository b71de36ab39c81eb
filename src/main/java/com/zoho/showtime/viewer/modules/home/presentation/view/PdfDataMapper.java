/*
 * Turns a downloaded PDF file into PdfData by pairing it with the material URL and a page number
 * taken from the running talk's slide id.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.RunningTalk;

import java.io.File;

import unnamed.Func1;
import kotlin.jvm.internal.Lambda;

public final class PdfDataMapper extends Lambda implements Func1 {
    public final String url;
    public final RunningTalk runningTalk;

    public PdfDataMapper(String url, RunningTalk runningTalk) {
        super(1);
        this.url = url;
        this.runningTalk = runningTalk;
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        String str = this.url;
        String slideId = this.runningTalk.getSlideId();
        // The slide id must be present and a decimal integer. A null fails this check, and a value
        // such as "abc" makes parseInt throw NumberFormatException.
        Intrinsics.checkNotNull(slideId);
        return new AndroidPdfView.PdfData(str, file, Integer.parseInt(slideId));
    }
}
