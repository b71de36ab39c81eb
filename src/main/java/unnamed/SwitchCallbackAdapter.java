/*
 * One object serves as both a predicate and a consumer around a single Kotlin function, and kind
 * only selects a switch branch. As a consumer it passes each value to the handler and drops the
 * result. As a predicate it passes the value and returns the handler's result as a boolean. In
 * both methods every branch checks the handler for null and then calls it the same way, so kind
 * does not change the outcome.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.modules.home.presentation.view.PresentationFragment;

public final class SwitchCallbackAdapter implements ThrowingPredicate, ValueConsumer {
    public final int kind;
    public final Function1 handler;

    public SwitchCallbackAdapter(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 2, 4 to 8 and 10 have their own cases, and any other kind takes default. Each case
        // first reads a companion object or an index and then does the same work, invoking the
        // handler with obj.
        switch (this.kind) {
            case 10: {
                Function1 handler = this.handler;
                DuringSessionTestFragment.Companion companion = DuringSessionTestFragment.Companion;
                // The check fails fast on a null handler, before anything is invoked.
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 2: {
                Function1 handler = this.handler;
                int index = SessionDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 4: {
                Function1 handler = this.handler;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 5: {
                Function1 handler = this.handler;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 6: {
                Function1 handler = this.handler;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 7: {
                Function1 handler = this.handler;
                ChatListFragment.Companion companion = ChatListFragment.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            case 8: {
                Function1 handler = this.handler;
                PresentationFragment.Companion companion = PresentationFragment.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
            default: {
                Function1 handler = this.handler;
                QuestionHomeFragment.Companion companion = QuestionHomeFragment.Companion;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        Function1 handler;
        // Kinds 0, 1 and 9 and the default branch all take the same handler, so the result depends
        // only on what the handler returns.
        switch (this.kind) {
            case 0:
                handler = this.handler;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                break;
            case 1:
                handler = this.handler;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                break;
            case 9:
                handler = this.handler;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                break;
            default:
                handler = this.handler;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                break;
        }
        // The handler must return a Boolean: any other type fails the cast, and a null result
        // throws NullPointerException on unboxing.
        return ((Boolean) handler.invoke(obj)).booleanValue();
    }
}
