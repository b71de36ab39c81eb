/*
 * A shared two-argument function that builds a nullable serializer for a generic class. It
 * resolves serializers for the type arguments against SerializerModules.DEFAULT and fails through
 * checkNotNull if that lookup returns null. It then combines them with the class through
 * parametrizedSerializer and wraps the result with NullableSerializers.nullable; a null result
 * stays null.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.reflect.KClass;

public final class NullableSerializerLookup extends Lambda implements Function2 {
    public static final NullableSerializerLookup INSTANCE = new NullableSerializerLookup();

    public NullableSerializerLookup() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KClass clazz = (KClass) obj;
        List list = (List) obj2;
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(list, "types");
        List serializers = SerializerLookups.serializersForTypes(SerializerModules.DEFAULT, list, true);
        Intrinsics.checkNotNull(serializers);
        Serializer v = SerializerLookups.parametrizedSerializer(clazz, list, serializers);
        if (v != null) {
            return NullableSerializers.nullable(v);
        }
        return null;
    }
}
