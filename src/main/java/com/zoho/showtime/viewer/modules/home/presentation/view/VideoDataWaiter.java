/*
 * Starts a video load and returns the states it produces: invoke sends the video data to the view
 * model's videoCommandSubject, optionally writes a debug log, then maps the view model's
 * videoEvents through a VideoRenderResultHandler2 bound to that same video data. The command is
 * pushed before the result stream is built and returned.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.FunctionWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Observable;

public final class VideoDataWaiter extends Lambda implements Function1<VideoMaterialView.VideoData, Observable<RunningTalkResourceState>> {
    public final ViewPresentationViewModel viewModel;

    public VideoDataWaiter(ViewPresentationViewModel viewPresentationViewModel) {
        super(1);
        this.viewModel = viewPresentationViewModel;
    }

    @Override
    public final Observable<RunningTalkResourceState> invoke(VideoMaterialView.VideoData videoData) {
        Observable<RunningTalkResourceState> hide;
        Intrinsics.checkNotNullParameter(videoData, "videoData");
        this.viewModel.videoCommandSubject.onNext(videoData);
        ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                // An unset analytics global throws here, and the catch below drops it, so debug
                // logging can never stop the load.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the view model's class name and identity hash so logs from
                // separate instances stay apart.
                analytics.logDebug(viewPresentationViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewPresentationViewModel), "Video waiting for videoRenderResult");
            } catch (Exception ignored) {
            }
        }
        hide = this.viewModel.videoEvents.map(new FunctionWrapper(new VideoRenderResultHandler2(this.viewModel, videoData), 6)).hide();
        return hide;
    }
}
