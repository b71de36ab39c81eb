package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Immutable media metadata built only through Builder. Every field may be null, and V has all
 * fields null.
 */
public final class MediaMetadata implements BundleSerializable {

    public final CharSequence o;
    public final CharSequence p;
    public final CharSequence q;
    public final CharSequence r;
    public final CharSequence s;
    public final CharSequence t;
    public final CharSequence u;
    public final Uri v;
    public final MediaRating w;
    public final MediaRating x;

    /**
     * The array reference is shared with the Builder it came from, not copied. equals and hashCode
     * compare its contents, not its identity.
     */
    public final byte[] y;
    public final Integer z;
    public final Uri A;
    public final Integer B;
    public final Integer C;
    public final Integer D;
    public final Boolean E;

    /**
     * F and G always hold the same value (see the constructor), so equals and hashCode check only
     * G.
     */
    @Deprecated
    public final Integer F;
    public final Integer G;
    public final Integer H;
    public final Integer I;
    public final Integer J;
    public final Integer K;
    public final Integer L;
    public final CharSequence M;
    public final CharSequence N;
    public final CharSequence O;
    public final Integer P;
    public final Integer Q;
    public final CharSequence R;
    public final CharSequence S;
    public final CharSequence T;

    /**
     * U is left out of equals and hashCode. Two instances that differ only in this bundle are
     * equal.
     */
    public final Bundle U;

    /**
     * Shared empty instance; every field is null because the Builder is fresh.
     */
    public static final MediaMetadata V = new MediaMetadata(new Builder());
    public static final BundleCreator W = BundleCreator.MEDIA_METADATA;

    public MediaMetadata(Builder builder) {
        this.o = builder.a;
        this.p = builder.b;
        this.q = builder.c;
        this.r = builder.d;
        this.s = builder.e;
        this.t = builder.f;
        this.u = builder.g;
        this.v = builder.h;
        this.w = builder.i;
        this.x = builder.j;
        this.y = builder.k;
        this.z = builder.l;
        this.A = builder.m;
        this.B = builder.n;
        this.C = builder.o;
        this.D = builder.p;
        this.E = builder.q;
        // One builder value fills both F and G, so they can never disagree.
        Integer num = builder.r;
        this.F = num;
        this.G = num;
        this.H = builder.s;
        this.I = builder.t;
        this.J = builder.u;
        this.K = builder.v;
        this.L = builder.w;
        this.M = builder.x;
        this.N = builder.y;
        this.O = builder.z;
        this.P = builder.A;
        this.Q = builder.B;
        this.R = builder.C;
        this.S = builder.D;
        this.T = builder.E;
        this.U = builder.F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaMetadata.class != obj.getClass()) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        return EqualityUtil.areEqual(this.o, mediaMetadata.o) && EqualityUtil.areEqual(this.p, mediaMetadata.p) && EqualityUtil.areEqual(this.q, mediaMetadata.q) && EqualityUtil.areEqual(this.r, mediaMetadata.r) && EqualityUtil.areEqual(this.s, mediaMetadata.s) && EqualityUtil.areEqual(this.t, mediaMetadata.t) && EqualityUtil.areEqual(this.u, mediaMetadata.u) && EqualityUtil.areEqual(this.v, mediaMetadata.v) && EqualityUtil.areEqual(this.w, mediaMetadata.w) && EqualityUtil.areEqual(this.x, mediaMetadata.x) && Arrays.equals(this.y, mediaMetadata.y) && EqualityUtil.areEqual(this.z, mediaMetadata.z) && EqualityUtil.areEqual(this.A, mediaMetadata.A) && EqualityUtil.areEqual(this.B, mediaMetadata.B) && EqualityUtil.areEqual(this.C, mediaMetadata.C) && EqualityUtil.areEqual(this.D, mediaMetadata.D) && EqualityUtil.areEqual(this.E, mediaMetadata.E) && EqualityUtil.areEqual(this.G, mediaMetadata.G) && EqualityUtil.areEqual(this.H, mediaMetadata.H) && EqualityUtil.areEqual(this.I, mediaMetadata.I) && EqualityUtil.areEqual(this.J, mediaMetadata.J) && EqualityUtil.areEqual(this.K, mediaMetadata.K) && EqualityUtil.areEqual(this.L, mediaMetadata.L) && EqualityUtil.areEqual(this.M, mediaMetadata.M) && EqualityUtil.areEqual(this.N, mediaMetadata.N) && EqualityUtil.areEqual(this.O, mediaMetadata.O) && EqualityUtil.areEqual(this.P, mediaMetadata.P) && EqualityUtil.areEqual(this.Q, mediaMetadata.Q) && EqualityUtil.areEqual(this.R, mediaMetadata.R) && EqualityUtil.areEqual(this.S, mediaMetadata.S) && EqualityUtil.areEqual(this.T, mediaMetadata.T);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x, Integer.valueOf(Arrays.hashCode(this.y)), this.z, this.A, this.B, this.C, this.D, this.E, this.G, this.H, this.I, this.J, this.K, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.S, this.T});
    }

    /**
     * Returns a Builder preloaded with this instance's values, so a copy can change single fields.
     */
    public final Builder a() {
        return new Builder(this);
    }

    /**
     * Base-36 text for an int. For example, 10 gives "a", 35 gives "z" and 36 gives "10".
     */
    public static String b(int i) {
        return Integer.toString(i, 36);
    }

    public static final class Builder {
        public CharSequence a;
        public CharSequence b;
        public CharSequence c;
        public CharSequence d;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public Uri h;
        public MediaRating i;
        public MediaRating j;
        public byte[] k;
        public Integer l;
        public Uri m;
        public Integer n;
        public Integer o;
        public Integer p;
        public Boolean q;
        public Integer r;
        public Integer s;
        public Integer t;
        public Integer u;
        public Integer v;
        public Integer w;
        public CharSequence x;
        public CharSequence y;
        public CharSequence z;
        public Integer A;
        public Integer B;
        public CharSequence C;
        public CharSequence D;
        public CharSequence E;
        public Bundle F;

        public Builder() {
        }

        /**
         * Copies every value back. r is taken from G, which equals F, so a rebuild keeps both in
         * step.
         */
        public Builder(MediaMetadata mediaMetadata) {
            this.a = mediaMetadata.o;
            this.b = mediaMetadata.p;
            this.c = mediaMetadata.q;
            this.d = mediaMetadata.r;
            this.e = mediaMetadata.s;
            this.f = mediaMetadata.t;
            this.g = mediaMetadata.u;
            this.h = mediaMetadata.v;
            this.i = mediaMetadata.w;
            this.j = mediaMetadata.x;
            // Same array reference, not a copy.
            this.k = mediaMetadata.y;
            this.l = mediaMetadata.z;
            this.m = mediaMetadata.A;
            this.n = mediaMetadata.B;
            this.o = mediaMetadata.C;
            this.p = mediaMetadata.D;
            this.q = mediaMetadata.E;
            this.r = mediaMetadata.G;
            this.s = mediaMetadata.H;
            this.t = mediaMetadata.I;
            this.u = mediaMetadata.J;
            this.v = mediaMetadata.K;
            this.w = mediaMetadata.L;
            this.x = mediaMetadata.M;
            this.y = mediaMetadata.N;
            this.z = mediaMetadata.O;
            this.A = mediaMetadata.P;
            this.B = mediaMetadata.Q;
            this.C = mediaMetadata.R;
            this.D = mediaMetadata.S;
            this.E = mediaMetadata.T;
            this.F = mediaMetadata.U;
        }

        public final MediaMetadata a() {
            return new MediaMetadata(this);
        }
    }
}
