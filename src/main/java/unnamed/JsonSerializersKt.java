/*
 * Guards that check a kotlinx.serialization encoder or decoder belongs to the Json format before
 * Json-specific code uses it. Each one casts when it can and otherwise throws
 * IllegalStateException naming the actual runtime class.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

public final class JsonSerializersKt {
    /**
     * This only checks: on success it returns nothing, so the JsonEncoder itself is not handed
     * back.
     */
    public static final void requireJsonEncoder(Encoder encoder) {
        JsonEncoder jsonEncoder;
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        if (encoder instanceof JsonEncoder) {
            jsonEncoder = (JsonEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder == null) {
            throw new IllegalStateException(StringBuilders.of("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")
                    .append(Reflection.getOrCreateKotlinClass(encoder.getClass())).toString());
        }
    }

    /**
     * Returns the same decoder, now typed as JsonDecoder, so callers can check and cast in one
     * step.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        JsonDecoder jsonDecoder;
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new IllegalStateException(StringBuilders.of("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")
                    .append(Reflection.getOrCreateKotlinClass(decoder.getClass())).toString());
        }
        return jsonDecoder;
    }
}
