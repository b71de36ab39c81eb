/*
 * Turns one video render result into a RunningTalkResourceState for the video data it was created
 * with: Success becomes VideoLoadSuccess carrying that data's manifest URL, an Error result
 * rethrows its own exception unchanged, and anything else throws NoWhenBranchMatchedException. A
 * debug log of the result is written first when DebugFlags.enabled is set.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.AppGlobals;
import unnamed.Analytics;
import unnamed.DebugFlags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

public final class VideoRenderResultHandler2 extends Lambda implements Function1<VideoMaterialView.RenderResult, RunningTalkResourceState> {
    public final VideoMaterialView.VideoData videoData;
    public final ViewPresentationViewModel viewModel;

    public VideoRenderResultHandler2(ViewPresentationViewModel viewPresentationViewModel, VideoMaterialView.VideoData videoData) {
        super(1);
        this.viewModel = viewPresentationViewModel;
        this.videoData = videoData;
    }

    @Override
    public final RunningTalkResourceState invoke(VideoMaterialView.RenderResult videoRenderResult) {
        Intrinsics.checkNotNullParameter(videoRenderResult, "videoRenderResult");
        ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(viewPresentationViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewPresentationViewModel), "Video videoRenderResult: " + videoRenderResult);
            } catch (Exception ignored) {
            }
        }
        // Success is matched by equality with its single INSTANCE, while Error is matched by type
        // since each carries its own exception.
        if (Intrinsics.areEqual(videoRenderResult, VideoMaterialView.RenderResult.Success.INSTANCE)) {
            return new RunningTalkResourceState.VideoLoadSuccess(this.videoData.manifestUrl);
        }
        if (videoRenderResult instanceof VideoMaterialView.RenderResult.Error) {
            // sneakyThrow never returns; the leading throw only satisfies Java's flow analysis,
            // and the caller sees the original exception, checked or not, with no wrapper.
            throw sneakyThrow(((VideoMaterialView.RenderResult.Error) videoRenderResult).exception);
        }
        // Reached only by a RenderResult that is neither Success nor Error.
        throw new NoWhenBranchMatchedException();
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
