package com.zoho.showtime.viewer.modules.home.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLayoutManager extends LinearLayoutManager {

    public ChatLayoutManager(Context context) {
        super(1);
        w1(true);
    }

    @Override
    public final void S0(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        // A fresh scroller is built for every smooth scroll request, so the target ends up centred
        // rather than aligned to an edge.
        RecyclerView.x smoothScroller = new CenteredSmoothScroller(context);
        smoothScroller.a = i;
        T0(smoothScroller);
    }

    public static final class CenteredSmoothScroller extends v {

        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        // Offset that puts the middle of the view on the middle of the box
        @Override
        public final int h(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box 0..1000 and view 100..300 give 500 - 200 = 300, a shift that moves the view's
            // middle to 500. Integer division can leave odd sizes one pixel off.
            return ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }
}
