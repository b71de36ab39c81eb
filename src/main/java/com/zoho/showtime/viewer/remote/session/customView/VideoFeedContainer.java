/*
 * A ConstraintLayout that sends every touch it receives into a GestureDetector and keeps two
 * replaceable callbacks as public state. The constructor wraps the detector in a
 * GestureTouchListener and gives its VideoFeedGestureListener this container itself, so that
 * listener can reach the callback fields whenever an event arrives. Replacing a callback later
 * therefore takes effect without rebuilding the detector.
 */
package com.zoho.showtime.viewer.remote.session.customView;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.CompletionCallback;
import unnamed.DefaultListeners;
import unnamed.GestureTouchListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VideoFeedGestureListener;

public final class VideoFeedContainer extends ConstraintLayout {
    public static final int $stable;
    public Function0<Unit> doubleTapListener;
    /**
     * Starts as DefaultListeners.SINGLE_TAP. doubleTapListener, by contrast, starts null and can
     * be set back to null.
     */
    public Function0<Boolean> singleTapListener = DefaultListeners.SINGLE_TAP;

    static {
        $stable = 0;
    }

    public final Function0<Unit> getDoubleTapListener() {
        return this.doubleTapListener;
    }

    public final Function0<Boolean> getSingleTapListener() {
        return this.singleTapListener;
    }

    public final void setDoubleTapListener(Function0<Unit> completionCallback) {
        this.doubleTapListener = completionCallback;
    }

    public final void setSingleTapListener(Function0<Boolean> completionCallback) {
        // Rejects null, so after construction this field never holds null.
        Intrinsics.checkNotNullParameter(completionCallback, "<set-?>");
        this.singleTapListener = completionCallback;
    }

    public VideoFeedContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        // The detector is built with getContext() after super has run, so it uses the context the
        // view was actually constructed with.
        setOnTouchListener(new GestureTouchListener(new GestureDetector(getContext(), new VideoFeedGestureListener(this))));
    }
}
