/*
 * An image view that shows a processed copy of whatever bitmap it is given. A non-null source
 * launches BlurAndSetBitmapCoroutine, with this view and the bitmap, in a scope taken from
 * ViewScopes, and that coroutine is left to set the displayed image. A null source clears the
 * image at once on the calling thread.
 */
package com.zoho.showtime.viewer.remote.session.customView.webrtcFrameBlur;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BlurAndSetBitmapCoroutine;
import unnamed.CoroutineBuildersKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewScopes;

public final class VideoFrameBlurView extends AppCompatImageView {
    public static final int $stable;
    public Bitmap sourceBitmap;

    static {
        $stable = 0;
    }

    public final Bitmap getSourceBitmap() {
        return this.sourceBitmap;
    }

    public final void setSourceBitmap(Bitmap bitmap) {
        // Stored before branching, so the getter reports the newest source even while work
        // launched for it is still running.
        this.sourceBitmap = bitmap;
        if (bitmap == null) {
            setImageBitmap(null);
        } else {
            CoroutineBuildersKt.launchWithDefaults(ViewScopes.c(this), null, 0, new BlurAndSetBitmapCoroutine(this, bitmap, null), 3);
        }
    }

    public VideoFrameBlurView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }
}
