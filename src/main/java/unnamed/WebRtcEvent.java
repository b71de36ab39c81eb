/*
 * Serializable message carrying one required String, event, with a kotlinx.serialization
 * serializer reached through Companion.serializer(). Decoding gathers fields into a bit mask and
 * passes it to the (seen, event) constructor, which rejects input lacking event. Encoding writes
 * the single element. equals, hashCode and toString use event alone.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class WebRtcEvent {
    public final String event;

    public static final WebRtcEventCompanion Companion = new WebRtcEventCompanion();

    public static final class WebRtcEventCompanion {
        public final KSerializer<WebRtcEvent> serializer() {
            return WebRtcEventSerializer.INSTANCE;
        }
    }

    public static final class WebRtcEventSerializer implements GeneratedSerializer {

        public static final WebRtcEventSerializer INSTANCE = new WebRtcEventSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.WebRtcEvent", INSTANCE, 1);
            // false marks the element as not optional, so decoding requires it.
            generatedSerialDescriptor.addElement("event", false);
            descriptor = generatedSerialDescriptor;
        }
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One StringSerializer, in the same position as the descriptor's single element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The result of decodeSequentially is not used, so fields are always read through the
            // index loop.
            composite.decodeSequentially();
            String str = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements; a
                // repeated event simply overwrites str.
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Example: input without event leaves seen at 0, and the constructor reports the
            // missing field; with event present, seen is 1.
            return new WebRtcEvent(seen, str);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            WebRtcEvent webRtcEvent = (WebRtcEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(webRtcEvent, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder structured = encoder.beginStructure(desc);
            structured.encodeStringElement(desc, 0, webRtcEvent.event);
            structured.endStructure(desc);
        }
    }

    public WebRtcEvent(int seen, String event) {
        // Bit 1 of seen records that event was decoded, and the missing-field report below uses
        // the same mask value 1.
        if (1 == (seen & 1)) {
            this.event = event;
        } else {
            WebRtcEventSerializer webRtcEventSerializer = WebRtcEventSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WebRtcEventSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebRtcEvent)) {
            return false;
        }
        // Two events are equal exactly when their event strings are equal, nulls included.
        return Intrinsics.areEqual(this.event, ((WebRtcEvent) obj).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        // Example: event "join" prints as WebRtcEvent(event=join).
        return "WebRtcEvent(event=" + this.event + ")";
    }

    /**
     * Builds an event directly, without the presence check that the decoding constructor applies.
     */
    public WebRtcEvent(String event) {
        this.event = event;
    }
}
