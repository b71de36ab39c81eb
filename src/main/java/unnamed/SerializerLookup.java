/*
 * A shared two-argument function that builds a serializer for a generic class. It resolves
 * serializers for the type arguments against SerializerModules.DEFAULT, and checkNotNull fails if
 * that lookup returns null. parametrizedSerializer then combines them with the class, and its
 * result is returned unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.reflect.KClass;

public final class SerializerLookup extends Lambda implements Function2 {
    public static final SerializerLookup INSTANCE = new SerializerLookup();

    public SerializerLookup() {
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
        return SerializerLookups.parametrizedSerializer(clazz, list, serializers);
    }
}
