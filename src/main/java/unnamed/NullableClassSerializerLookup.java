/*
 * A shared one-argument function that looks up the serializer for a non-null KClass through
 * SerializerLookups.serializerFor. It wraps a found serializer with NullableSerializers.nullable
 * and returns null, unwrapped, when none is found.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class NullableClassSerializerLookup extends Lambda implements Function1 {
    public static final NullableClassSerializerLookup INSTANCE = new NullableClassSerializerLookup();

    public NullableClassSerializerLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        KClass it = (KClass) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Serializer A = SerializerLookups.serializerFor(it);
        if (A != null) {
            return NullableSerializers.nullable(A);
        }
        return null;
    }
}
