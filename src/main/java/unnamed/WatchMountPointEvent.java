package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an sdp string and its type; both must be present when decoding.
 */
@jd5
public final class WatchMountPointEvent {
    public static final Companion Companion = new Companion();

    public final String sdp;
    public final String type;

    public static final class Companion {
        public final dr2<WatchMountPointEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements b32 {
        public static final Serializer INSTANCE;
        public static final qa4 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Element order type=0, sdp=1 must match the indices used in c, d and e.
            qa4 serialDescriptor = new qa4("com.zoho.showtime.conference.model.response.WatchMountPointEvent", serializer, 2);
            serialDescriptor.m("type", false);
            serialDescriptor.m("sdp", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 serialDescriptor = descriptor;
            vm0 reader = decoder.e(serialDescriptor);
            reader.F();
            int i = 0;
            boolean reading = true;
            String type = null;
            String sdp = null;
            // Fields may arrive in any order; each one sets its own bit in i.
            while (reading) {
                int index = reader.m(serialDescriptor);
                // -1 marks the end of the structure
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    type = reader.p(serialDescriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    sdp = reader.p(serialDescriptor, 1);
                    i |= 2;
                } else {
                    // Any index other than 0, 1 or -1 is rejected with km6.
                    throw new km6(index);
                }
            }
            // The structure is closed before the bitmask is checked in the constructor.
            reader.d(serialDescriptor);
            return new WatchMountPointEvent(i, type, sdp);
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final dr2<?>[] d() {
            dr2[] serializers = new dr2[2];
            // Both element serializers are zw5.a, in descriptor order.
            serializers[1] = serializers[0] = zw5.a;
            return serializers;
        }

        @Override
        public final void e(fg1 encoder, Object obj) {
            WatchMountPointEvent watchMountPointEvent = (WatchMountPointEvent) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(watchMountPointEvent, "value");
            qa4 serialDescriptor = descriptor;
            xm0 writer = EncoderFactory.begin(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
            writer.O(serialDescriptor, 0, watchMountPointEvent.type);
            writer.O(serialDescriptor, 1, watchMountPointEvent.sdp);
            writer.d(serialDescriptor);
        }

        @Override
        public final void b() {
        }
    }

    /**
     * i is the bitmask of fields seen; e.g. only type decoded gives i=1, and 1&3 != 3 rejects it.
     */
    public WatchMountPointEvent(int i, String type, String sdp) {
        // Both properties are required: bits 0 and 1 must be set
        if (3 != (i & 3)) {
            Serializer serializer = Serializer.INSTANCE;
            wa.y(i, 3, Serializer.descriptor);
            // If wa.y returns, this throw still stops construction.
            throw null;
        } else {
            this.type = type;
            this.sdp = sdp;
        }
    }

    @Override
    public final String toString() {
        return "WatchMountPointEvent(type=" + this.type + ", sdp=" + this.sdp + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchMountPointEvent)) {
            return false;
        }
        WatchMountPointEvent watchMountPointEvent = (WatchMountPointEvent) obj;
        return Intrinsics.areEqual(this.type, watchMountPointEvent.type) && Intrinsics.areEqual(this.sdp, watchMountPointEvent.sdp);
    }

    @Override
    public final int hashCode() {
        return this.sdp.hashCode() + (this.type.hashCode() * 31);
    }
}
