/*
 * A vertical list layout that stacks items from the bottom. On a smooth scroll it brings the
 * target item to the middle of the list instead of just into view. smoothScrollToPosition hands
 * each request to a new CenteredSmoothScroller, whose calculateDtToFit works out the centring
 * offset.
 */
package com.zoho.showtime.viewer.modules.home.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLayoutManager extends LinearLayoutManager {

    public ChatLayoutManager(Context context) {
        super(context);
        // Filling from the end keeps content against the bottom edge when it does not fill the
        // list.
        setStackFromEnd(true);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        // A new scroller is made for each call, and the state argument is not used.
        RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(context);
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenteredSmoothScroller extends LinearSmoothScroller {

        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        // Offset that puts the middle of the view on the middle of the box
        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box centre minus view centre: a box of 0..1000 and a view of 100..200 give 500 - 150
            // = 350. Halving truncates, so odd sizes can be off by one pixel, and snapPreference
            // is ignored.
            return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }
}
