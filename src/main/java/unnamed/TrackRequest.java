package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializable request model with five fields. The generated serializer treats every field as
 * required, and its field order is fixed by the descriptor below.
 */
@jd5
public final class TrackRequest {
    public static final TrackCompanion Companion = new TrackCompanion();

    public final String mid;

    public final boolean ended;

    public final int source;

    public final boolean isNew;

    public final String description;

    public static final class TrackCompanion {

        public final dr2<TrackRequest> serializer() {
            return TrackSerializer.INSTANCE;
        }
    }

    // Used by the serializer: every one of the five fields must have been read.
    public TrackRequest(int seenMask, String str, boolean z, int i, boolean z2, String str2) {
        // Each field sets bit (1 << index) when it is read, so 31 (0b11111) means all five were
        // seen. For example, mask 23 (0b10111) lacks bit 3, so isNew never arrived.
        if (31 != (seenMask & 0x1f)) {
            TrackSerializer serializer = TrackSerializer.INSTANCE;
            // Passes the observed mask, the expected mask and the descriptor; the throw that
            // follows is reached only if this call returns.
            wa.y(seenMask, 31, TrackSerializer.descriptor);
            throw null;
        }
        this.mid = str;
        this.ended = z;
        this.source = i;
        this.isNew = z2;
        this.description = str2;
    }

    @Override
    public final String toString() {
        String str = this.mid;
        boolean z = this.ended;
        int i = this.source;
        boolean z2 = this.isNew;
        String str2 = this.description;
        return "Track(mId=" + str + ", ended=" + z + ", source=" + i + ", isNew=" + z2 + ", description=" + str2 + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, folded with 31, with each boolean counted as 1 or
        // 0. Keep both methods in step when a field is added.
        int hashCode = ((this.mid.hashCode() * 31) + (this.ended ? 1 : 0)) * 31;
        return ((((hashCode + this.source) * 31) + (this.isNew ? 1 : 0)) * 31) + this.description.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackRequest)) {
            return false;
        }
        TrackRequest trackRequest = (TrackRequest) obj;
        return Intrinsics.areEqual(this.mid, trackRequest.mid) && this.ended == trackRequest.ended && this.source == trackRequest.source && this.isNew == trackRequest.isNew && Intrinsics.areEqual(this.description, trackRequest.description);
    }

    /**
     * Direct construction performs no field-presence check, unlike the mask constructor above.
     */
    public TrackRequest(String str, boolean z, int i, boolean z2, String str2) {
        this.mid = str;
        this.ended = z;
        this.source = i;
        this.isNew = z2;
        this.description = str2;
    }

    public static final class TrackSerializer implements b32 {
        public static final TrackSerializer INSTANCE = new TrackSerializer();
        public static final qa4 descriptor;

        static {
            // The serial name is the one shown here, not this class's name. Indices 0 to 4 set
            // here must match d(), the reads in c(), the writes in e() and the mask bits.
            qa4 generatedSerialDescriptor = new qa4("com.zoho.showtime.conference.model.request.Track", INSTANCE, 5);
            generatedSerialDescriptor.m("mid", false);
            generatedSerialDescriptor.m("ended", false);
            generatedSerialDescriptor.m("source", false);
            generatedSerialDescriptor.m("isNew", false);
            generatedSerialDescriptor.m("description", false);
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public final yc5 a() {
            return descriptor;
        }

        @Override
        public final dr2<?>[] d() {
            // Element serializers listed by index: string, boolean, int, boolean, string.
            return new dr2[]{zw5.a, i00.a_4, qi2.a, i00.a_4, zw5.a};
        }

        @Override
        public final Object c(xy0 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            qa4 desc = descriptor;
            vm0 composite = decoder.e(desc);
            composite.F();
            String mid = null;
            String description = null;
            boolean reading = true;
            int seenMask = 0;
            boolean ended = false;
            int source = 0;
            boolean isNew = false;
            while (reading) {
                // A return of -1 ends the structure. Any index outside 0 to 4 throws below.
                int index = composite.m(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    mid = composite.p(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    ended = composite.J(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    source = composite.y(desc, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    isNew = composite.J(desc, 3);
                    seenMask |= 8;
                } else if (index == 4) {
                    description = composite.p(desc, 4);
                    seenMask |= 16;
                } else {
                    throw new km6(index);
                }
            }
            composite.d(desc);
            // Missing fields are rejected in the constructor, not here.
            return new TrackRequest(seenMask, mid, ended, source, isNew, description);
        }

        @Override
        public final void e(fg1 encoder, Object value) {
            TrackRequest trackRequest = (TrackRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(trackRequest, "value");
            qa4 desc = descriptor;
            // All five fields are always written, in index order.
            xm0 output = EncoderFactory.beginStructure(encoder, desc, "output", desc, "serialDesc");
            output.O(desc, 0, trackRequest.mid);
            output.r(desc, 1, trackRequest.ended);
            output.m(desc, 2, trackRequest.source);
            output.r(desc, 3, trackRequest.isNew);
            output.O(desc, 4, trackRequest.description);
            output.d(desc);
        }

        @Override
        public final void b() {
        }
    }
}
