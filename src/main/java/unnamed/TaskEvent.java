/*
 * Request model with one required string, event, and its kotlinx.serialization serializer. The
 * descriptor declares the single non-optional element "event", and serialize writes it as element
 * 0. deserialize reads elements until the decoder reports it is done and records each field it
 * sees as a bit in a mask. The mask goes to the two-argument constructor, which throws a
 * missing-field exception if bit 0 is absent. Companion.serializer returns the shared serializer
 * instance, and equality, hash and toString all use event.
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

@Serializable
public final class TaskEvent {
    public static final Companion Companion = new Companion();
    public final String event;

    public static final class TaskEventSerializer implements GeneratedSerializer {
        public static final TaskEventSerializer INSTANCE = new TaskEventSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            TaskEventSerializer taskEventSerializer = INSTANCE;
            // The serial name is the one formats record for this type, and the 1 declares a single
            // element.
            PluginGeneratedSerialDescriptor modelDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.showtime.conference.model.request.TaskEvent", taskEventSerializer, 1);
            // false marks the element as not optional, so decoding without it fails.
            modelDescriptor.addElement("event", false);
            descriptor = modelDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
            CompositeDecoder vm = decoder.beginStructure(modelDescriptor);
            // Its result is not used, and the loop below handles elements in any order.
            vm.decodeSequentially();
            boolean z = true;
            int i = 0;
            String str = null;
            while (z) {
                int m = vm.decodeElementIndex(modelDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, the signal that the structure has no more
                // elements.
                if (m == -1) {
                    z = false;
                } else {
                    // A one-field class knows only index 0, so any other index throws
                    // UnknownFieldException.
                    if (m != 0) {
                        throw new UnknownFieldException(m);
                    }
                    str = vm.decodeStringElement(modelDescriptor, 0);
                    // If event appears twice, the later value wins and the mask stays 1.
                    i |= 1;
                }
            }
            vm.endStructure(modelDescriptor);
            // For example {"event":"x"} gives mask 1 and a TaskEvent for "x", while {} gives mask
            // 0, and the constructor throws.
            return new TaskEvent(i, str);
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
            // Element 0 uses the plain non-null String serializer.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TaskEvent taskEvent = (TaskEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(taskEvent, "value");
            PluginGeneratedSerialDescriptor modelDescriptor = descriptor;
            CompositeEncoder a = EncoderHelper.beginStructure(encoder, modelDescriptor, "output", modelDescriptor, "serialDesc");
            a.encodeStringElement(modelDescriptor, 0, taskEvent.event);
            a.endStructure(modelDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<TaskEvent> serializer() {
            return TaskEventSerializer.INSTANCE;
        }
    }

    public TaskEvent(String str) {
        this.event = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskEvent)) {
            return false;
        }
        TaskEvent taskEvent = (TaskEvent) obj;
        if (!Intrinsics.areEqual(this.event, taskEvent.event)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash comes from event alone, consistent with equals.
        return this.event.hashCode();
    }

    public final String toString() {
        return StringConcat.concat("TaskEvent(event=", this.event, ")");
    }

    // Used by the serializer; bit 0 of the mask marks the event field as present.
    public TaskEvent(int i, String str) {
        if (1 == (i & 1)) {
            this.event = str;
            return;
        }
        TaskEventSerializer taskEventSerializer = TaskEventSerializer.INSTANCE;
        // The exception is built from the seen mask, the required mask 1 and the descriptor's
        // names. The throw null after it only marks the path as ending.
        PluginExceptionsKt.throwMissingFieldException(i, 1, TaskEventSerializer.descriptor);
        throw null;
    }
}
