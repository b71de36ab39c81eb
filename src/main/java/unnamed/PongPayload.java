/*
 * Request body carrying a ping flag and a user id, encoded to JSON with kotlinx.serialization. The
 * nested Serializer describes two required elements, ping at index 0 and userId at index 1.
 * deserialize records each element it sees in a bit mask, and the mask constructor throws a
 * missing-field error unless both bits are set. The public constructor always sets ping to true.
 * toJson looks up the serializer by type through the default Json instance. equals and hashCode
 * use both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializersKt;

@Serializable
public final class PongPayload implements RequestBody {
    public static final Companion Companion = new Companion();
    public final boolean ping;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PongPayload)) return false;
        PongPayload o = (PongPayload) other;

        if (this.ping != o.ping) return false;
        if (this.userId != o.userId) return false;
        return true;
    }

    public final long userId;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();

        public static final GeneratedSerialDescriptor descriptor;

        static {
            // Declares the serial name, this serializer and an element count of 2. Elements must
            // be pushed in index order so they match the indices used when encoding and decoding.
            GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.PongPayload", INSTANCE, 2);
            // false marks each element as not optional, so both must be present in the input.
            serialDescriptor.pushElement("ping", false);
            serialDescriptor.pushElement("userId", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor serialDescriptor = Serializer.descriptor;
            CompositeDecoder dec = decoder.beginStructure(serialDescriptor);
            // Its result is not used; fields are always read through decodeElementIndex in the
            // loop below.
            dec.decodeSequentially();
            // Bit 1 marks ping as seen and bit 2 marks userId. For example, input with only userId
            // leaves seen1 at 2.
            int seen1 = 0;
            boolean ping = false;
            long userId = 0L;
            boolean loop = true;
            int index = 0;

            while (loop) {
                index = dec.decodeElementIndex(serialDescriptor);
                // -1 is the end-of-structure value returned by decodeElementIndex.
                if (index == -1) {
                    loop = false;
                } else if (index == 0) {
                    ping = dec.decodeBooleanElement(serialDescriptor, 0);
                    seen1 |= 1;
                } else if (index == 1) {
                    userId = dec.decodeLongElement(serialDescriptor, 1);
                    seen1 |= 2;
                } else {
                    // Any other index is rejected rather than skipped.
                    throw new UnknownFieldException(index);
                }
            }
            dec.endStructure(serialDescriptor);
            // Missing fields are detected in the mask constructor, after endStructure has run.
            return new PongPayload(seen1, ping, userId);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PongPayload payload = (PongPayload) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payload, "value");
            GeneratedSerialDescriptor serialDescriptor = Serializer.descriptor;
            // Opening the structure is delegated to EncoderFactory. Elements are then written in
            // index order and the structure is closed.
            CompositeEncoder output = EncoderFactory.beginStructure(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            output.encodeBooleanElement(serialDescriptor, 0, payload.ping);
            output.encodeLongElement(serialDescriptor, 1, payload.userId);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    @Override
    public final String toJson() {
        Json json = Json.Default;
        // Resolves the serializer from the type on each call and encodes with the default Json
        // settings.
        return json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(PongPayload.class)), this);
    }

    public PongPayload(long userId) {
        // ping is fixed to true here; only deserialization can produce false.
        this.ping = true;
        this.userId = userId;
    }

    @Override
    public final int hashCode() {
        // A true ping contributes 1 and a false ping 0, multiplied by 31, plus the folded 64-bit
        // id. For example, ping true with userId 5 gives 31 + 5 = 36.
        int pingHash = this.ping ? 1 : 0;
        int result = (pingHash != 0 ? 1 : pingHash) * 31;
        long id = this.userId;
        return result + (int) (id ^ id >>> 32);
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append("PongPayload(ping=").append(this.ping).append(", userId=").append(this.userId).append(')').toString();
    }

    public PongPayload(int seen1, boolean ping, long userId) {
        // Both low bits must be set. For example, seen1 of 2 (ping missing) fails this check and
        // throws a missing-field exception against the descriptor.
        if (3 != (seen1 & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Serializer.descriptor);
            // Not reached when the helper throws; it ends the branch so the final fields need no
            // assignment on this path.
            throw null;
        }
        this.ping = ping;
        this.userId = userId;
    }


    public static final class Companion {
        public final KSerializer<PongPayload> serializer() {
            // Always returns the single shared Serializer.
            return Serializer.INSTANCE;
        }
    }
}
