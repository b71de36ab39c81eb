/*
 * No-argument callback that sets the wrapped boolean state to true through CallInfoKt.setToggle
 * each time it runs, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SetBooleanAction extends Lambda implements CompletionCallback {

    public final MutableState2<Boolean> flagState;

    @Override
    public final Object onComplete() {
        CallInfoKt.setToggle(flagState, true);
        return Unit.INSTANCE;
    }

    public SetBooleanAction(MutableState2<Boolean> state) {
        super(0);
        this.flagState = state;
    }
}
