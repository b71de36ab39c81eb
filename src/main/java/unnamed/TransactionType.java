/*
 * Serializable wrapper around a single required Exchange value, with a generated serializer. The
 * descriptor holds one non-optional element. deserialize sets mask bit 1 when it reads the
 * exchange, and the mask constructor throws if the bit is missing. Code can also build the value
 * directly through the one-argument constructor, which does no mask check. equals, hashCode and
 * toString depend only on the exchange.
 */
package unnamed;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TransactionType {

    /**
     * Lets kotlinx.serialization look up TransactionTypeSerializer for this class.
     */
    public static final Companion Companion = new Companion();

    public final Exchange exchange;

    public static final class Companion {
        public final KSerializer<TransactionType> serializer() {
            return TransactionType.TransactionTypeSerializer.INSTANCE;
        }
    }

    /**
     * Bit 1 of i records that exchange was decoded; without it the missing-field exception is
     * raised with the descriptor.
     */
    public TransactionType(int i, Exchange exchange) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, TransactionType.TransactionTypeSerializer.descriptor);
            throw null;
        }
        this.exchange = exchange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionType)) {
            return false;
        }
        TransactionType transactionType = (TransactionType) other;
        return Intrinsics.areEqual(this.exchange, transactionType.exchange);
    }

    @Override
    public int hashCode() {
        // The exchange is dereferenced directly, so it must be non-null.
        return this.exchange.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionType(exchange=" + this.exchange + ")";
    }

    /**
     * Direct constructor for code that builds the value itself; no mask check applies.
     */
    public TransactionType(Exchange exchange) {
        this.exchange = exchange;
    }

    /**
     * Singleton serializer; the descriptor and INSTANCE are created once in the static block.
     */
    public static final class TransactionTypeSerializer implements GeneratedSerializer {
        public static final TransactionTypeSerializer INSTANCE;
        public static final GeneratedSerialDescriptor descriptor;

        static {
            TransactionTypeSerializer transactionTypeSerializer = new TransactionTypeSerializer();
            INSTANCE = transactionTypeSerializer;
            // A single element at index 0, marked required by the false flag.
            GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.TransactionType", transactionTypeSerializer, 1);
            serialDescriptor.pushElement("exchange", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array has one entry, which must match element index 0.
            return new KSerializer[]{Exchange.ExchangeSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            TransactionType value = (TransactionType) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            // The output structure is opened through EncoderHelper, given the same descriptor
            // twice with the labels output and serialDesc.
            CompositeEncoder output = EncoderHelper.beginStructure(encoder, descriptor2, "output", descriptor2, "serialDesc");
            // The exchange is always written, because it is a required element.
            output.encodeSerializableElement(descriptor2, 0, Exchange.ExchangeSerializer.INSTANCE, value.exchange);
            output.endStructure(descriptor2);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            GeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder reader = decoder.beginStructure(descriptor2);
            // The result of decodeSequentially is unused, so reading always goes through the index
            // loop.
            reader.decodeSequentially();
            Object exchange = null;
            boolean decoding = true;
            int mask = 0;
            while (decoding) {
                int index = reader.decodeElementIndex(descriptor2);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // The value decoded so far is passed as the previous value (null the first
                    // time), and each read sets mask bit 1.
                    exchange = reader.decodeSerializableElement(descriptor2, 0, Exchange.ExchangeSerializer.INSTANCE, exchange);
                    mask |= 1;
                } else {
                    // Any index other than -1 or 0 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            reader.endStructure(descriptor2);
            // Handing over the mask lets the constructor reject input that had no exchange
            // element.
            return new TransactionType(mask, (Exchange) exchange);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
