/*
 * A shared one-argument function. It takes a KClass, rejects null through checkNotNullParameter,
 * and returns whatever SerializerLookups.serializerFor gives for that class.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ClassSerializerLookup extends Lambda implements Function1 {
    public static final ClassSerializerLookup INSTANCE = new ClassSerializerLookup();

    public ClassSerializerLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KClass it = (KClass) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return SerializerLookups.serializerFor(it);
    }
}
