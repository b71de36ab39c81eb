/*
 * Serializes a single byte through the dr2 contract. a() exposes one shared descriptor named
 * kotlin.Byte, e() narrows the value and writes it with encoder.o, and c() reads one with
 * decoder.K and boxes it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ByteSerializer implements dr2 {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final jj4 descriptor = new jj4("kotlin.Byte", ij4.b.a);

    @Override
    public final yc5 a() {
        return descriptor;
    }

    @Override
    public final void e(fg1 encoder, Object obj) {

        // Any Number is accepted, and wider values are truncated, so 300 is written as 44.
        byte byteValue = ((Number) obj).byteValue();

        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.o(byteValue);
    }

    @Override
    public final Object c(xy0 decoder) {

        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Byte.valueOf(decoder.K());
    }
}
