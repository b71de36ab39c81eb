package unnamed;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The chat home's onEach action for the public tab: shows the tab's badge while its indicator
 * flow says the chat holds unread messages, and hides it otherwise.
 */
public class IndicatorCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BadgeDrawable badge;

    public IndicatorCollector(BadgeDrawable badge, Continuation<? super Unit> completion) {
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object unread, Continuation<? super Unit> continuation) {
        badge.setVisible(Boolean.TRUE.equals(unread));
        return Unit.INSTANCE;
    }
}
