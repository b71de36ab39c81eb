/*
 * Component that only holds the ComponentState given at construction.
 */
package unnamed;

public final class StateHolder2 implements Component {
    public final ComponentState state;

    public StateHolder2(ComponentState state) {
        this.state = state;
    }
}
