/*
 * Serializes one fixed value, Unit, as an empty structure. Serializing writes nothing between
 * begin and end. Deserializing accepts only a structure that ends at once and returns the same
 * stored value each time. The descriptor is kept in a holder and fetched from it on every use.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.SlotReader;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class SingletonSerializer<T> implements KSerializer<T> {
    public final ValueHolder descriptor;
    public EmptyList mode;
    public final T value;

    public SingletonSerializer() {
        Unit unitValue = Unit.INSTANCE;
        this.value = (T) unitValue;
        this.mode = EmptyList.INSTANCE;
        this.descriptor = ComposeHelpers.createSnapshotState(2, new UnitSerializer(this));
    }

    @Override
    public final T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        SlotReader slotReader = decoder.beginStructure(descriptor);
        int index = slotReader.readKeyCount(getDescriptor());
        // -1 means no element follows; any real element index is rejected, so 0 yields "Unexpected
        // index 0".
        if (index == -1) {
            slotReader.skipGroup(descriptor);
            return this.value;
        }
        throw new UnexpectedIndexException(StringUtils2.appendIndex("Unexpected index ", index));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The value must be non-null but is otherwise not written.
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
