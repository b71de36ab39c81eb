package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Callback that ignores both arguments and always returns UnitValue.INSTANCE.
 */
public final class NoOpLambda2 extends Lambda<UnitValue> implements Function2<Integer, String, UnitValue> {
    public static final NoOpLambda2 INSTANCE = new NoOpLambda2();

    public NoOpLambda2() {
        super(2);
    }

    @Override
    public final UnitValue invoke(Integer num, String str) {
        return UnitValue.INSTANCE;
    }
}
