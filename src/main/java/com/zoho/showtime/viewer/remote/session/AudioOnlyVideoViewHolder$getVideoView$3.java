/*
 * Lifecycle-style callbacks held by a VideoViewHolder, in which only w acts: it drops the holder's
 * video view, and every other callback does nothing.
 */
package com.zoho.showtime.viewer.remote.session;

import unnamed.VideoViewHolder;
import unnamed.f21;
import unnamed.yy2;

public final class AudioOnlyVideoViewHolder$getVideoView$3 implements f21 {
    public final VideoViewHolder holder;

    public AudioOnlyVideoViewHolder$getVideoView$3(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void w(yy2 owner) {
        // Clearing the reference stops the holder from keeping the view past w.
        this.holder.videoView = null;
    }

    @Override
    public final void a(yy2 owner) {
    }

    @Override
    public final void c(yy2 owner) {
    }

    @Override
    public final void d(yy2 owner) {
    }

    @Override
    public final void m(yy2 owner) {
    }

    @Override
    public final void p() {
    }
}
