/*
 * Builds the serial descriptor for Kotlin's Unit object. Each invoke creates a new object-kind
 * descriptor named "kotlin.Unit" with no type parameters, and passes a SerialDescriptorBuilder
 * made from the captured SingletonSerializer as the builder action.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class UnitSerializer extends Lambda implements Function0 {
    public final SingletonSerializer<Object> $objectSerializer;
    public final String $serialName;

    public UnitSerializer(SingletonSerializer<Object> singletonSerializer) {
        super(0);
        this.$serialName = "kotlin.Unit";
        this.$objectSerializer = singletonSerializer;
    }

    @Override
    public final Object invoke() {
        return SerialDescriptorsKt.buildSerialDescriptor(this.$serialName, StructureKind.ObjectKind.INSTANCE, new SerialDescriptor[0], new SerialDescriptorBuilder(this.$objectSerializer));
    }
}
