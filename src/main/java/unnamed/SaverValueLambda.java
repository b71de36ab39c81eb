/*
 * Singleton one-argument lambda that rejects a null input through Intrinsics and otherwise returns
 * the same object.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaverValueLambda extends Lambda<Object> implements Function1<Object, Object> {
    public static final SaverValueLambda INSTANCE = new SaverValueLambda();

    public SaverValueLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return obj;
    }
}
