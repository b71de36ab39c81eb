/*
 * Collection serializer built on an element descriptor; the constructor's int picks which
 * collection name getSerialName reports.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CollectionSerializer extends wz2 {
    public final int kind;

    public CollectionSerializer(SerialDescriptor elementDesc, int i) {
        super(elementDesc);
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
        this.kind = i;
    }

    @Override
    public final String getSerialName() {
        // Kind 0 gives the ArrayList name; any other value, such as 1 or -1, gives the
        // LinkedHashSet name.
        switch (this.kind) {
            case 0:
                return "kotlin.collections.ArrayList";
            default:
                return "kotlin.collections.LinkedHashSet";
        }
    }
}
