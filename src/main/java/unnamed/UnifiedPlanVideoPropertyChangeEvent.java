/*
 * Holds one event's four values: a message string, a required video flag and two optional Boolean
 * flags. They are serialized through the nested Serializer. Decoding reads the elements in any
 * order and records each one in a bit mask. The constructor then rejects data that lacks either of
 * the first two values and sets any absent optional flag to null. Encoding always writes the first
 * two values and writes the optional ones when the checks allow. equals, hashCode and toString
 * cover all four fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@jd5
public final class UnifiedPlanVideoPropertyChangeEvent {
    public final String msInfo;
    public final boolean video;
    public final Boolean publisherVideo;
    public final Boolean isPublisherAction;
    public static final Companion Companion = new Companion();

    public static final class Serializer implements b32 {
        public static final Serializer INSTANCE = new Serializer();
        public static final qa4 descriptor;

        @Override
        public final Object c(xy0 decoder) {
            int decoding;
            String msInfo;
            int seen;
            boolean video;
            Object isPublisherAction;
            Object publisherVideo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 desc = descriptor;
            vm0 reader = decoder.e(desc);
            reader.F();
            publisherVideo = null;
            decoding = 1;
            msInfo = null;
            seen = 0;
            video = false;
            isPublisherAction = null;
            // Each pass reads one element index. -1 ends the loop, 0 to 3 store the matching field
            // and set bit 1, 2, 4 or 8 in seen, and any other index throws km6.
            while (decoding != 0) {
                int index = reader.m(desc);
                switch (index) {
                    case -1: {
                        decoding = 0;
                        break;
                    }
                    case 0: {
                        msInfo = reader.p(desc, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        video = reader.J(desc, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        publisherVideo = reader.t(desc, 2, i00.a_4);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        isPublisherAction = reader.t(desc, 3, i00.a_4);
                        seen |= 8;
                        break;
                    }
                    default: {
                        throw new km6(index);
                    }
                }
            }
            reader.d(desc);
            // Example: input with only ms_info and publisherVideo gives seen = 1|4 = 5, which the
            // constructor rejects because bit 2 for video is missing.
            return new UnifiedPlanVideoPropertyChangeEvent(seen, msInfo, video, (Boolean) publisherVideo, (Boolean) isPublisherAction);
        }

        @Override
        public final void e(fg1 encoder, Object value) {
            UnifiedPlanVideoPropertyChangeEvent event = (UnifiedPlanVideoPropertyChangeEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(event, "value");
            qa4 desc = descriptor;
            xm0 structured = ls.a(encoder, desc, "output", desc, "serialDesc");
            String msInfo = event.msInfo;
            int zero = 0;
            structured.O(desc, 0, msInfo);
            structured.r(desc, 1, event.video);
            // A nullable flag is written when structured.j(desc) returns true or the value is
            // non-null. A skipped null decodes back to null because its seen bit stays clear.
            if ((structured.j(desc) || event.publisherVideo != null ? 1 : 0) != 0) {
                structured.Q(desc, 2, i00.a_4, event.publisherVideo);
            }
            if ((structured.j(desc) || event.isPublisherAction != null ? 1 : zero) != 0) {
                structured.Q(desc, 3, i00.a_4, event.isPublisherAction);
            }
            structured.d(desc);
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final void b() {
        }

        /**
         * The array order follows element indexes 0 to 3: zw5.a for ms_info, i00.a_4 for video,
         * and nullable wrappers of i00.a_4 for the two optional flags.
         */
        @Override
        public final dr2<?>[] d() {
            dr2[] serializers = new dr2[4];
            serializers[0] = zw5.a;
            i00 serializer = i00.a_4;
            serializers[1] = serializer;
            serializers[2] = BuiltinSerializersKt.getNullable(serializer);
            serializers[3] = BuiltinSerializersKt.getNullable(serializer);
            return serializers;
        }

        static {
            // The element order here fixes the indexes 0 to 3 used by the decoder, the encoder and
            // d(). The serial name ms_info differs from the property name msInfo.
            qa4 desc = new qa4("com.zoho.showtime.conference.model.response.UnifiedPlanVideoPropertyChangeEvent", INSTANCE, 4);
            desc.m("ms_info", false);
            desc.m("video", false);
            desc.m("publisherVideo", true);
            desc.m("isPublisherAction", true);
            descriptor = desc;
        }
    }

    public static final class Companion {
        public final dr2<UnifiedPlanVideoPropertyChangeEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public UnifiedPlanVideoPropertyChangeEvent(int seen, String msInfo, boolean video, Boolean publisherVideo, Boolean isPublisherAction) {
        // seen & 3 must equal 3, meaning both ms_info (bit 1) and video (bit 2) were read.
        // Otherwise wa.y receives the mask, the required mask 3 and the descriptor, and the
        // constructor throws.
        if (3 != (seen & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            wa.y(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.msInfo = msInfo;
        this.video = video;
        // Bits 4 and 8 decide whether each optional flag keeps its argument. Example: seen = 11
        // (1|2|8) keeps isPublisherAction but sets publisherVideo to null whatever was passed.
        if ((seen & 4) == 0) {
            this.publisherVideo = null;
        } else {
            this.publisherVideo = publisherVideo;
        }
        if ((seen & 8) == 0) {
            this.isPublisherAction = null;
        } else {
            this.isPublisherAction = isPublisherAction;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedPlanVideoPropertyChangeEvent)) {
            return false;
        }
        UnifiedPlanVideoPropertyChangeEvent event = (UnifiedPlanVideoPropertyChangeEvent) other;
        // Intrinsics.areEqual treats two nulls as equal, so absent optional flags match.
        if (!Intrinsics.areEqual(this.msInfo, event.msInfo)) {
            return false;
        }
        if (this.video != event.video) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherVideo, event.publisherVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPublisherAction, event.isPublisherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Video adds 1 or 0, and a null flag adds 0. Example: with msInfo hash h, video true and
        // both flags null, the result is (h*31+1)*31*31.
        int result = (this.msInfo.hashCode() * 31);
        int n2 = this.video ? 1 : 0;
        int n6 = (result + (n2 != 0 ? 1 : n2)) * 31;
        Boolean publisherVideo = this.publisherVideo;
        result = (n6 + (publisherVideo == null ? 0 : publisherVideo.hashCode())) * 31;
        Boolean isPublisherAction = this.isPublisherAction;
        return result + (isPublisherAction != null ? isPublisherAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String msInfo = this.msInfo;
        boolean video = this.video;
        Boolean publisherVideo = this.publisherVideo;
        Boolean isPublisherAction = this.isPublisherAction;
        return "UnifiedPlanVideoPropertyChangeEvent(msInfo=" + msInfo + ", video=" + video + ", publisherVideo=" + publisherVideo + ", isPublisherAction=" + isPublisherAction + ")";
    }
}
