/*
 * Callback that reports ongoing scroll activity. It is true while the scroll state is scrolling or
 * flinging, otherwise it returns the parent's active flag, or false when there is no parent.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ScreenShareCheck extends Lambda implements CompletionCallback {
    public final ActionResult<ScrollActivity> state;

    public ScreenShareCheck(ActionResult<ScrollActivity> actionResult) {
        super(0);
        this.state = actionResult;
    }

    @Override
    public final Object onComplete() {
        boolean active;
        // The value is read on each call, so the answer follows later state changes.
        ScrollActivity activity = this.state.getValue();
        if (activity.scrollState.isScrollInProgress() || ((Boolean) activity.flinging.getValue()).booleanValue()) {
            active = true;
        } else {
            ScrollParent parent = activity.parent;
            active = parent != null ? parent.isActive() : false;
        }
        return Boolean.valueOf(active);
    }
}
