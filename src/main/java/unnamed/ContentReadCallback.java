/*
 * No-argument callback that marks the controller as read, then returns the state's value.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentReadCallback extends Lambda implements Function0 {
    public final ContentController controller;
    public final MutableState2<Boolean> state;

    @Override
    public final Object invoke() {
        // Runs before the state is read, so the returned value reflects any change markRead makes.
        this.controller.markRead();
        return StateUtils.readState(this.state);
    }

    public ContentReadCallback(ContentController controller, MutableState2<Boolean> state) {
        this.controller = controller;
        this.state = state;
        super(0);
    }
}
