package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@jd5
public final class UnifiedPlanPublishStreamEvent {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public final String msInfo;
    public final List<Stream> streams;

    /**
     * seen1 has one bit per field read: 1 for msInfo and 2 for streams. Both fields are required.
     * If either bit is missing, the call goes to wa.y with mask 3 and the descriptor, and this
     * path never returns normally.
     */
    public UnifiedPlanPublishStreamEvent(
        int seen1, String msInfo, List<Stream> streams
    ) {
        if (3 != (seen1 & 3)) {
            UnifiedPlanPublishStreamEventSerializer serializer = UnifiedPlanPublishStreamEventSerializer.INSTANCE;
            wa.y(seen1, 3, UnifiedPlanPublishStreamEventSerializer.descriptor);
            throw null;
        }
        this.msInfo = msInfo;
        this.streams = streams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedPlanPublishStreamEvent)) {
            return false;
        }
        UnifiedPlanPublishStreamEvent unifiedPlanPublishStreamEvent =
                (UnifiedPlanPublishStreamEvent) obj;
        return Intrinsics.areEqual(this.msInfo, unifiedPlanPublishStreamEvent.msInfo)
                && Intrinsics.areEqual(this.streams, unifiedPlanPublishStreamEvent.streams);
    }

    public final int hashCode() {
        // Neither field is null-checked here, so a null field makes hashCode throw
        // NullPointerException.
        return this.streams.hashCode() + (this.msInfo.hashCode() * 31);
    }

    public final String toString() {
        return "UnifiedPlanPublishStreamEvent(msInfo=" + this.msInfo + ", streams=" + this.streams + ")";
    }

    public static final class SerializerCompanion {
        public final dr2<UnifiedPlanPublishStreamEvent> serializer() {
            return UnifiedPlanPublishStreamEventSerializer.INSTANCE;
        }
    }

    public static final class UnifiedPlanPublishStreamEventSerializer
            implements b32 {
        public static final UnifiedPlanPublishStreamEventSerializer INSTANCE;
        public static final qa4 descriptor;

        static {
            UnifiedPlanPublishStreamEventSerializer unifiedPlanPublishStreamEventSerializer =
                    new UnifiedPlanPublishStreamEventSerializer();
            INSTANCE = unifiedPlanPublishStreamEventSerializer;
            // Element order fixes the indices used in c and e: ms_info is 0 and streams is 1. The
            // names are the serialized keys.
            qa4 pluginGeneratedSerialDescriptor =
                    new qa4(
                            "com.zoho.showtime.conference.model.response.UnifiedPlanPublishStreamEvent",
                            unifiedPlanPublishStreamEventSerializer,
                            2);
            pluginGeneratedSerialDescriptor.m("ms_info", false);
            pluginGeneratedSerialDescriptor.m("streams", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final dr2<?>[] d() {
            // Child serializers are listed in index order: zw5.a for the string, then
            // Stream.StreamSerializer wrapped in hm.
            return new dr2[]{
                    zw5.a,
                    new hm(Stream.StreamSerializer.INSTANCE, 0)
            };
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 generatedSerialDescriptor = descriptor;
            vm0 beginStructure = decoder.e(generatedSerialDescriptor);
            beginStructure.F();
            String string = null;
            Object list = null;
            boolean any = true;
            int any2 = 0;
            while (any) {
                // -1 ends the loop. 0 and 1 fill their field and set its seen bit. Any other index
                // throws km6.
                int readKeyCount = beginStructure.m(generatedSerialDescriptor);
                if (readKeyCount == -1) {
                    any = false;
                } else if (readKeyCount == 0) {
                    string = beginStructure.p(generatedSerialDescriptor, 0);
                    any2 |= 1;
                } else {
                    if (readKeyCount != 1) {
                        throw new km6(readKeyCount);
                    }
                    // The list read so far is passed back in, in case index 1 appears again.
                    list =
                            beginStructure.u(
                                    generatedSerialDescriptor,
                                    1,
                                    new hm(
                                            Stream.StreamSerializer.INSTANCE, 0),
                                    list);
                    any2 |= 2;
                }
            }
            // The seen bits are checked by the constructor only after d(), not inside the loop.
            beginStructure.d(generatedSerialDescriptor);
            // For example, input carrying only ms_info gives any2 = 1, which fails the
            // constructor's mask-3 check.
            return new UnifiedPlanPublishStreamEvent(any2, string, (List) list);
        }

        @Override
        public final void e(fg1 encoder, Object obj) {
            UnifiedPlanPublishStreamEvent unifiedPlanPublishStreamEvent = (UnifiedPlanPublishStreamEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(unifiedPlanPublishStreamEvent, "value");
            qa4 generatedSerialDescriptor = descriptor;
            xm0 beginStructure =
                    EncoderFactory.a(encoder, generatedSerialDescriptor, "output", generatedSerialDescriptor, "serialDesc");
            // Both fields are always written, in index order 0 then 1.
            beginStructure.O(
                    generatedSerialDescriptor, 0, unifiedPlanPublishStreamEvent.msInfo);
            beginStructure.W(
                    generatedSerialDescriptor,
                    1,
                    new hm(Stream.StreamSerializer.INSTANCE, 0),
                    unifiedPlanPublishStreamEvent.streams);
            beginStructure.d(generatedSerialDescriptor);
        }

        @Override
        public final void b() {
        }
    }
}
