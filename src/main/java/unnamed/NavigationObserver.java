package unnamed;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Follows the viewer's admission to the session (PresentationViewModel.getNavigation) for a screen
 * that only lives inside it. kind 0: the poll dialog closes once the viewer is no longer in the
 * session.
 */
public final class NavigationObserver implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object target;
    public final int kind;

    public NavigationObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object status, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0: {
                PollDialogActivity activity = (PollDialogActivity) target;
                if (status != JoinRequestStatus.JoinSession && !activity.isFinishing()) {
                    activity.closeWithoutAnimation(activity.appTheme);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
