package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds of CallbackAdapter2 that nothing in the app constructs: the data fragment's form
 * update (kind 6) and a library's listener-list events (kinds 0 to 3). They name classes that
 * stand nowhere (DataFragment, SetDataBlock, ListenerList, ActionTarget). Left out of the build
 * (README).
 */
public final class CallbackAdapter2Copies implements ListenerList.Event {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public CallbackAdapter2Copies(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 6: {
                DataFragment fragment = (DataFragment) this.primary;
                FormLayoutBinding binding = (FormLayoutBinding) this.secondary;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_setData");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                // The update waits until the fragment's lifecycle is at least STARTED.
                LifecycleExtensions.lifecycleScope(fragment).launchWhenStarted(new SetDataBlock(fragment, binding, value, null));
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 3 map to fixed calls; any other kind, 6 included, calls onEnd.
        switch (this.kind) {
            case 0:
                ((ActionTarget)obj).onRelease();
                return;
            case 1:
                ((ActionTarget)obj).onStart();
                return;
            case 2:
                ((ActionTarget)obj).onStop();
                return;
            case 3:
                ActionTarget actionTarget = (ActionTarget)obj;
                actionTarget.onReset();
                // Reset runs before restart.
                actionTarget.onRestart();
                return;
            default:
                ((ActionTarget)obj).onEnd();
                return;
        }
    }

}
