/*
 * Mutable state for one item, keyed by a fixed id. It holds a config, a session, a connection, the
 * latest layout result and an update callback. The callback starts as the shared no-op and the
 * timestamp starts at PositionValue.DEFAULT. stateFlow starts as a state holder seeded with Unit
 * under the default update policy.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RoomState {
    public final long id;
    public StateConfig config;
    public SessionInfo sessionInfo;
    public Function1<? super LayoutResult, Unit> onUpdate;
    public long timestamp;
    public ConnectionHandle connection;
    public LayoutResult track;
    public final StateHolder stateFlow;

    public RoomState(StateConfig config, long j) {
        this.config = config;
        this.id = j;
        this.onUpdate = DefaultCallback.INSTANCE;
        PositionValue.Companion positionCompanion = PositionValue.Companion;
        this.timestamp = PositionValue.DEFAULT;
        ColorValue.Companion companion = ColorValue.Companion;
        long defaultColor = ColorValue.DEFAULT;
        this.stateFlow = (StateHolder) ComposeHelpers.createStateWithPolicy(Unit.INSTANCE, UpdatePolicy.DEFAULT);
    }
}
