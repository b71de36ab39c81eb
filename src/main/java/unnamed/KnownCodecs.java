/*
 * Keeps a fixed, insertion-ordered set of four descriptors taken from the unsigned int, long, byte
 * and short serializers. A codec is supported only when it is available and belongs to that set.
 */
package unnamed;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class KnownCodecs {
    public static final LinkedHashSet supported;

    static {
        AudioCodec[] codecs = new AudioCodec[4];
        UIntSerializer uIntSerializer = UIntSerializer.INSTANCE;
        codecs[0] = UIntSerializer.uintDescriptor;
        ULongSerializer uLongSerializer = ULongSerializer.INSTANCE;
        codecs[1] = ULongSerializer.ulongDescriptor;
        UByteSerializer uByteSerializer = UByteSerializer.INSTANCE;
        codecs[2] = UByteSerializer.ubyteDescriptor;
        UShortSerializer uShortSerializer = UShortSerializer.INSTANCE;
        codecs[3] = UShortSerializer.descriptor;
        // mapCapacity(4) sizes the set so that the four entries fit without rehashing.
        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(4));
        ArraysKt.addAll(codecs, set);
        supported = set;
    }

    public static final boolean isSupported(AudioCodec codec) {
        Intrinsics.checkNotNullParameter(codec, "<this>");
        // isAvailable is checked first, so an unavailable codec is rejected without a set lookup.
        return codec.isAvailable() && KnownCodecs.supported.contains(codec);
    }
}
