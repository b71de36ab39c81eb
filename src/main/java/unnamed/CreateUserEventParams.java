/*
 * Holds an immutable pair of strings, appProperty and permissionProperties, made serializable with
 * kotlinx.serialization. The serializer's descriptor lists both fields as required. deserialize
 * reads elements in whatever order the decoder yields them, records each one seen as a bit in a
 * mask, and passes the mask to the constructor. The constructor throws a missing-field exception
 * unless both bits are set. serialize writes the two strings in index order, and equals, hashCode
 * and toString all use the same two fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreateUserEventParams implements EventParams {
    public static final Companion Companion = new Companion();
    public final String appProperty;
    public final String permissionProperties;

    public static final class Companion {
        public final KSerializer<CreateUserEventParams> serializer() {
            return CreateUserEventParamsSerializer.INSTANCE;
        }
    }

    @Override
    public String toString() {
        return StringConcat.concat("CreateUserEventParams(appProperty=", this.appProperty, ", permissionProperties=", this.permissionProperties, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateUserEventParams)) {
            return false;
        }
        CreateUserEventParams createUserEventParams = (CreateUserEventParams) obj;
        if (!Intrinsics.areEqual(this.appProperty, createUserEventParams.appProperty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissionProperties, createUserEventParams.permissionProperties)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. It calls hashCode on both fields directly, so both
        // must be non-null.
        return (this.appProperty.hashCode() * 31) + this.permissionProperties.hashCode();
    }

    /**
     * The int argument is the seen-fields mask built by deserialize: bit 1 for appProperty, bit 2
     * for permissionProperties.
     */
    public CreateUserEventParams(int i, String str, String str2) {
        // Example: a mask of 1 (only appProperty read) gives 1 & 3 = 1, not 3, so the exception is
        // thrown. A mask of 3 passes.
        if (3 != (i & 3)) {
            CreateUserEventParamsSerializer serializer = CreateUserEventParamsSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 3, CreateUserEventParamsSerializer.descriptor);
            // throwMissingFieldException never returns
            throw null;
        }
        this.appProperty = str;
        this.permissionProperties = str2;
    }

    /**
     * Singleton serializer; INSTANCE and descriptor are both built once in the static block.
     */
    public static final class CreateUserEventParamsSerializer implements GeneratedSerializer {
        public static final CreateUserEventParamsSerializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            CreateUserEventParamsSerializer createUserEventParamsSerializer = new CreateUserEventParamsSerializer();
            INSTANCE = createUserEventParamsSerializer;
            // The element count 2 must match the two pushElement calls that follow. The false
            // argument marks each element as not optional.
            GeneratedSerialDescriptor generatedSerialDescriptor = new GeneratedSerialDescriptor("CreateUserEventParams", createUserEventParamsSerializer, 2);
            generatedSerialDescriptor.pushElement("appProperty", false);
            generatedSerialDescriptor.pushElement("permissionProperties", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order matches element indices 0 and 1 in the descriptor.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // the result is not used; elements are always read by index
            compositeDecoder.decodeSequentially();
            String str2 = null;
            boolean decoding = true;
            String str = null;
            int i = 0;
            while (decoding) {
                // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no more
                // elements.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    str = compositeDecoder.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (index == 1) {
                    str2 = compositeDecoder.decodeStringElement(descriptor2, 1);
                    i |= 2;
                } else {
                    // Any index outside 0 and 1 is not declared by the descriptor, so decoding
                    // stops with an error.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // A field absent from the input leaves its string null and its mask bit clear, which
            // the constructor rejects.
            return new CreateUserEventParams(i, str, str2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            CreateUserEventParams createUserEventParams = (CreateUserEventParams) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(createUserEventParams, "value");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            // Opens the composite structure that both elements are written into; endStructure
            // closes it only after both are written.
            CompositeEncoder beginStructure = EncoderFactory.beginStructure(encoder, descriptor2, "output", descriptor2, "serialDesc");
            beginStructure.encodeStringElement(descriptor2, 0, createUserEventParams.appProperty);
            beginStructure.encodeStringElement(descriptor2, 1, createUserEventParams.permissionProperties);
            beginStructure.endStructure(descriptor2);
        }
    }
}
