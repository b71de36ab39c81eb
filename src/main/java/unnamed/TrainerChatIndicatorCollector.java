package unnamed;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The same onEach action as IndicatorCollector, for the trainer tab's badge. */
public final class TrainerChatIndicatorCollector extends IndicatorCollector {
    public TrainerChatIndicatorCollector(BadgeDrawable badge, Continuation<? super Unit> completion) {
        super(badge, completion);
    }
}
