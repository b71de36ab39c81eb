/*
 * Starts or reuses the download of a material's PDF and turns it into a stream of PdfData for the
 * running talk. It takes a pair of material and running talk and posts the expected cache path to
 * slideSubject. It then looks up the URL in the view model's subscriptions map. On a miss it wraps
 * a new download in a cached source with a finally step that removes the entry, and stores that
 * source. The stored source is then mapped through PdfDataMapper.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.RunningTalk;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActionAdapter;
import unnamed.AsyncSource;
import unnamed.CachedSource;
import unnamed.FileDownloader;
import unnamed.FinallySource;
import unnamed.Func1;
import unnamed.FunctionAdapter;
import kotlin.jvm.internal.Lambda;
import unnamed.MappedSource;
import unnamed.MaterialUrls;
import unnamed.RemoveKeyCallback;
import unnamed.ValuePair;

public final class PdfLoadFlow extends Lambda implements Func1 {
    public final ViewPresentationViewModel viewModel;

    public PdfLoadFlow(ViewPresentationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValuePair pair = (ValuePair) obj;
        Material material = (Material) pair.first;
        RunningTalk runningTalk = (RunningTalk) pair.second;
        String url = MaterialUrls.pdfUrl(material);
        String talkId = runningTalk.getTalkId();
        // A talk id is required for the request headers; a null id throws here, before anything is
        // posted.
        Intrinsics.checkNotNull(talkId);
        Map<String, String> aPIHeaders = material.getAPIHeaders(talkId);
        // The cache path is posted before any download is started or reused.
        this.viewModel.slideSubject.post(FileDownloader.Cache.fileFor(url, "").getAbsolutePath());
        ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
        LinkedHashMap linkedHashMap = viewPresentationViewModel.subscriptions;
        Object cached = linkedHashMap.get(url);
        // One shared download per URL; the callback removes the entry from the map again.
        if (cached == null) {
            FinallySource finallySource = new FinallySource<>(new CachedSource<>(FileDownloader.download(url, aPIHeaders)), new ActionAdapter(new RemoveKeyCallback(viewPresentationViewModel, url), 8));
            linkedHashMap.put(url, finallySource);
            cached = finallySource;
        }
        AsyncSource source = (AsyncSource) cached;
        // Each call maps the stored source through a PdfDataMapper built from this call's running
        // talk. The page number therefore comes from the talk that asked, not from the one that
        // started the download.
        return new MappedSource<>(source, new FunctionAdapter(new PdfDataMapper(url, runningTalk), 5)).toStream();
    }
}
