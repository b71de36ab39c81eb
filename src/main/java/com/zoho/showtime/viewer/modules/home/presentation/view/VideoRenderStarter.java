/*
 * Starts playing a VideoData in the trainer material view. It wires the video view's callbacks for
 * render results, detachment and configuration changes, sets a ZoomEnabler as the first-frame
 * callback, and then starts rendering. When the manifest URL differs from the video the view
 * currently holds, zoom is turned off and zoomListener is told false before rendering starts.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.PostLayoutAction;
import unnamed.TrainerMaterialView;
import kotlin.Unit;
import unnamed.VideoDetachedHandler;
import unnamed.ZoomEnabler;

public final class VideoRenderStarter extends Lambda implements Func1 {
    public final ChangeSlideLikeStatusCoroutine fragment;
    public final TrainerMaterialView trainerMaterialView;

    public VideoRenderStarter(ChangeSlideLikeStatusCoroutine fragment, TrainerMaterialView trainerMaterialView) {
        super(1);
        this.fragment = fragment;
        this.trainerMaterialView = trainerMaterialView;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoMaterialView.VideoData videoData = (VideoMaterialView.VideoData) obj;
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        boolean z = false;
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(fragment.getClass().getSimpleName() + ":" + System.identityHashCode(fragment), "Video render videoData: " + videoData);
            } catch (Exception unused) {
            }
        }
        TrainerMaterialView trainerMaterialView = this.trainerMaterialView;
        VideoRenderResultHandler videoRenderResultHandler = new VideoRenderResultHandler(this.fragment);
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(TrainerMaterialView.class.getSimpleName() + ":" + System.identityHashCode(trainerMaterialView), "startRenderingVideo() called with: videoData = [" + videoData + "], renderResultCallback = [" + videoRenderResultHandler + "]");
            } catch (Exception unused2) {
            }
        }
        // The callbacks are set on every call, replacing those of an earlier video, and before
        // startRendering runs.
        trainerMaterialView.videoMaterialView.setVideoRenderResultCallback(videoRenderResultHandler);
        trainerMaterialView.videoMaterialView.setVideoRenderDetachedCallback(new VideoDetachedHandler(trainerMaterialView));
        trainerMaterialView.videoMaterialView.setConfigurationChangedCallback(new PostLayoutAction(trainerMaterialView));
        VideoMaterialView videoMaterialView2 = trainerMaterialView.videoMaterialView;
        String str = videoData.manifestUrl;
        // currentVideoData is read before startRendering, so it still describes the previous
        // video. A null current value counts as different unless the new manifest URL is also
        // null.
        VideoMaterialView.VideoData videoData2 = videoMaterialView2.currentVideoData;
        // A different manifest means a new video: reset zoom until its first frame is shown.
        if (!Intrinsics.areEqual(videoData2 != null ? videoData2.manifestUrl : null, str)) {
            z = true;
        }
        if (z) {
            trainerMaterialView.binding.zoomLayout.setZoomEnabled(false);
            // zoomListener may be unset; it is only told false when present.
            Func1 function1 = trainerMaterialView.zoomListener;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
        // This is set on every call, even when the manifest is unchanged and zoom was not turned
        // off.
        trainerMaterialView.videoMaterialView.setFirstFrameRenderedCallback(new ZoomEnabler(trainerMaterialView));
        trainerMaterialView.videoMaterialView.startRendering(videoData);
        return Unit.INSTANCE;
    }
}
