/*
 * Runnable that carries four untyped arguments and picks its action by kind when run: kind 0
 * forwards an event to an EventSink, and any other kind plays a fade-out on a highlight view. The
 * caller must supply arguments whose runtime types match the chosen branch, because run casts them
 * without checking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zoho.showtime.viewer.R;

public final class DeferredRunnable implements Runnable {

    /**
     * Only 0 is singled out; every other value takes the highlight branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;


    public final Object third;
    public final Object fourth;

    public DeferredRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventSink.Target ops = (EventSink.Target) first;
                EventSink owner = (EventSink) second;
                EventInfo recompose = (EventInfo) third;
                EventPayload slotTable = (EventPayload) fourth;

                owner.dispatch(ops.index, ops.id, recompose, slotTable);
                return;
            }
            default: {
                Context context = (Context) first;
                View highlightView = (View) second;
                ChatAdapter adapter = (ChatAdapter) third;
                ChatItem chat = (ChatItem) fourth;

                // The listener is attached before startAnimation so it also sees the animation's
                // start.
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                fadeOutAnimation.setAnimationListener(new HighlightFadeListener(highlightView, context, adapter, chat));
                highlightView.startAnimation(fadeOutAnimation);
            }
        }
    }

}
