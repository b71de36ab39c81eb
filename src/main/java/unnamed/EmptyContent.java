/*
 * Placeholder content lambda that calls ContentStubs.placeholder with the StateHolder unless its
 * group is skipped; ComposableSingletons4.emptyContent wraps it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class EmptyContent extends Lambda implements Function2 {
	public static final EmptyContent INSTANCE = new EmptyContent();

	public EmptyContent() {
		super(2);
	}
	@Override
	public final Object invoke(Object o, Object i) {
		StateHolder stateHolder = (StateHolder) o;
		// Renders when the flags masked with 0xb are not 2 or the StateHolder is not skipping;
		// otherwise it jumps to the group end.
		int param = (((Number) i).intValue() & 0xb) != 2 || !stateHolder.isSkipping()
				? 0 : 1;
		if (param == 0) {
			ComposableValue contentColor2 = ComposeLocals.current;
			ContentStubs.placeholder(stateHolder, 0);
		}
		else {
			stateHolder.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
