/*
 * Restores a text state from a configuration and switches a flag off when a completion callback
 * fires.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearValueLambda extends Lambda implements CompletionCallback {
    public final ZConfConfiguration $state;
    public final MutableState2<String> $valueState;
    public final MutableState2<Boolean> $flagState;

    public ClearValueLambda(ZConfConfiguration zConfConfiguration, MutableState2<String> mutableState2, MutableState2<Boolean> mutableState22) {
        super(0);
        this.$state = zConfConfiguration;
        this.$valueState = mutableState2;
        this.$flagState = mutableState22;
    }

    @Override
    public final Object onComplete() {
        MutableState2<String> mutableState2 = this.$valueState;
        String server = this.$state.zconfMediaServer;
        // A null zconfMediaServer becomes an empty string, so the value state never receives null.
        mutableState2.setValue(server == null ? "" : server);
        CallInfoKt.setToggle(this.$flagState, false);
        return Unit.INSTANCE;
    }
}
