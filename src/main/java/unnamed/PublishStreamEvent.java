package unnamed;
import kotlin.jvm.internal.Intrinsics;

@jd5
public final class PublishStreamEvent {
    public static final Companion Companion = new Companion();
    /**
     * audio is required and video is optional. A missing video decodes to null.
     */
    public final boolean audio;
    public final Boolean video;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishStreamEvent)) {
            return false;
        }
        PublishStreamEvent publishStreamEvent = (PublishStreamEvent) obj;
        if (this.audio != publishStreamEvent.audio) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, publishStreamEvent.video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // audio contributes 31 or 0, and a null video contributes 0. For example, audio true and
        // video false gives 31 + 1237 = 1268.
        int i = (this.audio ? 1 : 0) * 31;
        Boolean bool = this.video;
        if (bool == null) {
            return i + 0;
        }
        return i + bool.hashCode();
    }

    @Override
    public final String toString() {
        return "PublishStreamEvent(audio=" + this.audio + ", video=" + this.video + ')';
    }

    public static final class Companion {
        public final dr2<PublishStreamEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements b32 {
        public static final Serializer INSTANCE;
        public static final qa4 descriptor;

        @Override
        public final void b() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            qa4 generatedSerialDescriptor = new qa4("com.zoho.showtime.conference.model.response.PublishStreamEvent", serializer, 2);
            // Element 0 is marked required and element 1 optional, which matches the bit checks in
            // the constructor.
            generatedSerialDescriptor.m("audio", false);
            generatedSerialDescriptor.m("video", true);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final dr2<?>[] d() {
            // The order must match element indices 0 and 1.
            return new dr2[]{i00.a_4, sr2.k(i00.a_4)};
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 serialDescriptor = descriptor;
            vm0 input = decoder.e(serialDescriptor);
            input.F();
            int reading = 1;
            boolean audio = false;
            Object video = null;
            // Bit 0 records that audio was read and bit 1 that video was read. When both are
            // present, seen is 3.
            int seen = 0;
            while (reading != 0) {
                int decodeElementIndex = input.m(serialDescriptor);
                // Decoding stops at index -1. Any index other than 0 or 1 throws km6.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        audio = input.J(serialDescriptor, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        video = input.t(serialDescriptor, 1, i00.a_4);
                        seen |= 2;
                    } else {
                        throw new km6(decodeElementIndex);
                    }
                } else {
                    reading = 0;
                }
            }
            input.d(serialDescriptor);
            return new PublishStreamEvent(seen, audio, (Boolean) video);
        }

        @Override
        public final void e(fg1 encoder, Object obj) {
            PublishStreamEvent publishStreamEvent = (PublishStreamEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(publishStreamEvent, "value");
            qa4 serialDescriptor = descriptor;
            xm0 output = ls.a(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            output.r(serialDescriptor, 0, publishStreamEvent.audio);
            // A null video is written only when output.j reports true.
            if (output.j(serialDescriptor) || publishStreamEvent.video != null) {
                output.Q(serialDescriptor, 1, i00.a_4, publishStreamEvent.video);
            }
            output.d(serialDescriptor);
        }
    }

    public PublishStreamEvent(int seen, boolean audio, Boolean video) {
        // When audio is missing, wa.y reports the absent field. The throw null makes sure
        // construction never continues.
        if (1 != (seen & 1)) {
            wa.y(seen, 1, Serializer.descriptor);
            throw null;
        }
        this.audio = audio;
        // If video was not read, it stays null whatever argument is passed.
        if ((seen & 2) == 0) {
            this.video = null;
        } else {
            this.video = video;
        }
    }
}
