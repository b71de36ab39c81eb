/*
 * Mutable focus configuration holding an enabled flag, eight state values and two functions that
 * map a direction to a state. A new instance is enabled and every state starts as
 * StateValue.DEFAULT. Both functions start as the shared defaults, which map any direction to
 * DEFAULT, so an untouched config gives the same result for every direction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigState implements FocusConfig {
    public boolean enabled = true;
    public StateValue state;
    public StateValue stateC;
    public StateValue stateD;
    public StateValue stateE;
    public StateValue stateF;
    public StateValue stateG;
    public StateValue stateH;
    public StateValue stateI;

    public Function1<? super FocusDirection, StateValue> copier;
    public Function1<? super FocusDirection, StateValue> mapper;

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public ConfigState() {
        StateValue.Companion companion = StateValue.Companion;
        StateValue a2 = StateValue.DEFAULT;
        this.state = a2;
        this.stateC = a2;
        this.stateD = a2;
        this.stateE = a2;
        this.stateF = a2;
        this.stateG = a2;
        this.stateH = a2;
        this.stateI = a2;
        this.mapper = DefaultStateMapper.INSTANCE;
        this.copier = DefaultStateCopier.INSTANCE;
    }

    public final void setState(StateValue stateValue) {
        // Passing null throws here, so null is never stored.
        Intrinsics.checkNotNullParameter(stateValue, "<set-?>");
        this.state = stateValue;
    }
}
