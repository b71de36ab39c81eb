/*
 * Builds the VideoData for a pair of material and running talk. It combines the video URL, the
 * request headers for the talk, the talk's animation state and a playing flag derived from the
 * playback status.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.model.RunningTalk;

import java.util.Map;

import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.MaterialUrls;
import unnamed.ValuePair;

public final class VideoDataMapper extends Lambda implements Func1 {
    /**
     * A single shared instance serves all callers, since the mapper keeps no state between calls.
     */
    public static final VideoDataMapper INSTANCE = new VideoDataMapper();

    public VideoDataMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ValuePair pair = (ValuePair) obj;
        Material material = (Material) pair.first;
        RunningTalk runningTalk = (RunningTalk) pair.second;
        String url = MaterialUrls.videoUrl(material);
        String talkId = runningTalk.getTalkId();
        // A null talk id throws here, because the headers depend on it.
        Intrinsics.checkNotNull(talkId);
        Map<String, String> aPIHeaders = material.getAPIHeaders(talkId);
        int videoPlayBackStatus = runningTalk.getVideoPlayBackStatus();
        // Status 1 means playing, 2 paused; anything else leaves playback unset.
        Boolean bool = null;
        if (videoPlayBackStatus != 1) {
            if (videoPlayBackStatus == 2) {
                bool = Boolean.FALSE;
            }
        } else {
            bool = Boolean.TRUE;
        }
        // The flag may be null. For example, status 0 or 3 yields null here, while 1 yields true
        // and 2 yields false.
        return new VideoMaterialView.VideoData(url, aPIHeaders, runningTalk.getAnimationState(), bool);
    }
}
