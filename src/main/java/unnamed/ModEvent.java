/*
 * Serializes ModEvent, a holder of one required string, with kotlinx.serialization.
 * ModEventSerializer describes the class as a single non-optional element. It decodes by reading
 * element indices until the structure ends, noting in a bit mask which fields arrived, and passes
 * that mask to the two-argument constructor, which throws if event never came. Encoding writes
 * event at index 0. Companion.serializer returns the one shared serializer instance.
 */
package unnamed;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The moderator part of an EventType: one required string field, event, whose name
 * EventType.resolveEnum looks up among the SessionCommand constants. Same form as TaskEvent.
 */
@Serializable
public final class ModEvent {
    public static final Companion Companion = new Companion();
    public final String event;

    public static final class ModEventSerializer implements GeneratedSerializer {
        public static final ModEventSerializer INSTANCE = new ModEventSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has one element. Passing false to addElement marks event as not
            // optional, so the missing-field check in the constructor applies to it.
            PluginGeneratedSerialDescriptor modelDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.ModEvent", INSTANCE, 1);
            modelDescriptor.addElement("event", false);
            descriptor = modelDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(modelDescriptor);
            int seen = 0;
            String event = null;
            // decodeElementIndex returns -1 once the structure has no more elements. Index 0 is
            // event, and any other index is rejected as an unknown field. For example,
            // {"event":"X"} yields 0, then -1, and so builds ModEvent(1, "X"). An empty object
            // yields -1 at once and leaves seen at 0.
            while (true) {
                int index = input.decodeElementIndex(modelDescriptor);
                if (index == -1) {
                    break;
                }
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                event = input.decodeStringElement(modelDescriptor, 0);
                // If event appears twice, the last value wins and the mask stays at 1.
                seen |= 1;
            }
            // endStructure closes the structure opened by beginStructure, once the decoder reports
            // that it is done.
            input.endStructure(modelDescriptor);
            return new ModEvent(seen, event);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order: a string for event.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast comes before the null checks, so an object that is not a ModEvent fails
            // with ClassCastException.
            ModEvent modEvent = (ModEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(modEvent, "value");
            PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(modelDescriptor);
            output.encodeStringElement(modelDescriptor, 0, modEvent.event);
            output.endStructure(modelDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<ModEvent> serializer() {
            return ModEventSerializer.INSTANCE;
        }
    }

    public ModEvent(String event) {
        this.event = event;
    }

    // Used by the serializer; bit 0 of the mask marks the event field as present.
    public ModEvent(int seen, String event) {
        // With seen 0 this throws a missing-field exception naming event from the descriptor. With
        // seen 1 the check passes.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ModEventSerializer.descriptor);
        }
        this.event = event;
    }

    /**
     * Equality depends only on event, and hashCode uses the same field, so the two agree.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ModEvent && Intrinsics.areEqual(this.event, ((ModEvent) obj).event));
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "ModEvent(event=" + this.event + ")";
    }
}
