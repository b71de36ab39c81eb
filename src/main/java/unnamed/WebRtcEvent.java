package unnamed;
import kotlin.jvm.internal.Intrinsics;

@jd5
public final class WebRtcEvent {
    public final String event;

    public static final WebRtcEventCompanion Companion = new WebRtcEventCompanion();

    public static final class WebRtcEventCompanion {
        public final dr2<WebRtcEvent> serializer() {
            return WebRtcEventSerializer.INSTANCE;
        }
    }

    /**
     * Reads and writes the single "event" element at index 0.
     */
    public static final class WebRtcEventSerializer implements b32 {

        public static final WebRtcEventSerializer INSTANCE = new WebRtcEventSerializer();

        public static final qa4 descriptor;

        static {
            qa4 generatedSerialDescriptor = new qa4("com.zoho.showtime.conference.model.request.WebRtcEvent", INSTANCE, 1);
            generatedSerialDescriptor.m("event", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final void b() {
        }

        @Override
        public final dr2<?>[] d() {
            return new dr2[]{zw5.a};
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 desc = descriptor;
            vm0 composite = decoder.e(desc);
            composite.F();
            String str = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.m(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = composite.p(desc, 0);
                    seen |= 1;
                } else {
                    // Any index other than 0 or -1 (end of structure) throws.
                    throw new km6(index);
                }
            }
            composite.d(desc);
            // Built through the mask constructor, so an input without "event" fails there instead
            // of producing a null field.
            return new WebRtcEvent(seen, str);
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final void e(fg1 encoder, Object value) {
            WebRtcEvent webRtcEvent = (WebRtcEvent) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(webRtcEvent, "value");
            qa4 desc = descriptor;
            xm0 structured = ls.a(encoder, desc, "output", desc, "serialDesc");
            structured.O(desc, 0, webRtcEvent.event);
            structured.d(desc);
        }
    }

    public WebRtcEvent(int seen, String event) {
        // With bit 0 unset, wa.y is given the mask and descriptor, and the throw makes sure no
        // instance is ever returned.
        if (1 == (seen & 1)) {
            this.event = event;
        } else {
            WebRtcEventSerializer webRtcEventSerializer = WebRtcEventSerializer.INSTANCE;
            wa.y(seen, 1, WebRtcEventSerializer.descriptor);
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
        return Intrinsics.areEqual(this.event, ((WebRtcEvent) obj).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return sm0.a("WebRtcEvent(event=", this.event, ")");
    }

    public WebRtcEvent(String event) {
        this.event = event;
    }
}
