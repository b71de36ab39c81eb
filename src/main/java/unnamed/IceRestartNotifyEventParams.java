/*
 * Event parameters carrying a feed id and a connection flag, with kotlinx.serialization support.
 * The nested serializer writes feedId as element 0 and isConnected as element 1. On reading, it
 * accepts them in any order and records each element seen in a bit mask, which the mask-taking
 * constructor checks before building the object. The Companion hands out the single serializer
 * instance, and equals and hashCode compare both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IceRestartNotifyEventParams implements EventParams {

    public final long feedId;

    public final boolean isConnected;

    public static final IceRestartNotifyEventParams.Companion Companion = new IceRestartNotifyEventParams.Companion();

    /**
     * Constructor used by deserialization: bit 0 of seenMask marks feedId and bit 1 marks
     * isConnected. For example, a mask of 1 (only feedId read) gives 1 & 3 = 1, not 3, so it
     * throws through throwMissingFieldException; the throw null after it only ends the branch for
     * the compiler.
     */
    public IceRestartNotifyEventParams(int seenMask, long feedId, boolean isConnected) {
        // Both fields are required; fail when either was missing from the input.
        if (3 != (seenMask & 3)) {
            IceRestartNotifyEventParamsSerializer serializer = IceRestartNotifyEventParamsSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, IceRestartNotifyEventParamsSerializer.descriptor);
            throw null;
        }
        this.feedId = feedId;
        this.isConnected = isConnected;
    }

    /**
     * Direct constructor for code that builds the event itself; it skips the mask check.
     */
    public IceRestartNotifyEventParams(long feedId, boolean isConnected) {
        this.feedId = feedId;
        this.isConnected = isConnected;
    }

    @Override
    public final String toString() {
        return "IceRestartNotifyEventParams(feedId=" + this.feedId + ", isConnected=" + this.isConnected + ')';
    }

    @Override
    public final int hashCode() {
        // feedId is folded to an int the same way Long.hashCode does it, then multiplied by 31,
        // plus 1 or 0 for the flag. For example, feedId 5 and connected give 5 * 31 + 1 = 156.
        return (int) (this.feedId ^ this.feedId >>> 32) * 31 + (this.isConnected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; anything that is not an IceRestartNotifyEventParams, null
        // included, is unequal, and otherwise both fields must match.
        if (this != object) {
            if (object instanceof IceRestartNotifyEventParams) {
                IceRestartNotifyEventParams icerestartnotifyeventparams = (IceRestartNotifyEventParams) object;

                if (this.feedId == icerestartnotifyeventparams.feedId && this.isConnected == icerestartnotifyeventparams.isConnected) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {

        public final KSerializer<IceRestartNotifyEventParams> serializer() {
            return IceRestartNotifyEventParamsSerializer.INSTANCE;
        }
    }

    public static final class IceRestartNotifyEventParamsSerializer implements GeneratedSerializer {

        /**
         * Single shared instance, built in the static block together with the descriptor.
         */
        public static final IceRestartNotifyEventParamsSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            IceRestartNotifyEventParamsSerializer serializer = new IceRestartNotifyEventParamsSerializer();
            INSTANCE = serializer;
            // The descriptor lists two elements in index order under these serial names. false
            // marks both as non-optional, which matches the mask check in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("IceRestartNotifyEventParams", serializer, 2);
            serialDescriptor.addElement("feedId", false);
            serialDescriptor.addElement("isConnected", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final void b() {

        }

        @Override
        public final KSerializer<?>[] d() {
            // Element serializers in the same order as the descriptor: long for index 0 and
            // boolean for index 1.
            return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.e(serialDescriptor);
            compositeDecoder.F();
            // The defaults 0 and false are only placeholders; the mask, not these values, decides
            // whether a field was present.
            int seenMask = 0;
            long feedId = 0L;
            boolean isConnected = false;
            boolean readMore = true;

            // Read elements by index until the decoder reports the end (-1).
            while (readMore) {
                int index = compositeDecoder.m(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0, 1 or -1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }

                        isConnected = compositeDecoder.J(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        feedId = compositeDecoder.S(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    readMore = false;
                }
            }

            // The structure is closed before construction, so the missing-field check runs only
            // after all elements have been read.
            compositeDecoder.d(serialDescriptor);
            return new IceRestartNotifyEventParams(seenMask, feedId, isConnected);
        }

        @Override
        public final SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            IceRestartNotifyEventParams params = (IceRestartNotifyEventParams) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(params, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = EncoderHelper.beginCheckedStructure(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            // Both fields are always written, in index order, so this output always passes the
            // mask check when read back.
            output.encodeLongElement(serialDescriptor, 0, params.feedId);
            output.encodeBooleanElement(serialDescriptor, 1, params.isConnected);
            output.endStructure(serialDescriptor);
        }
    }
}
