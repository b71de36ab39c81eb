/*
 * A stateless parser that reads a float from JSON through ValueParsers.parseFloat, passing its
 * float argument through. It also serves as a Cancellable whose cancel does nothing.
 */
package unnamed;
import com.airbnb.lottie.parser.ValueParser;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class FloatValueParser implements ValueParser, RequestHandles.Cancellable {
    public static final FloatValueParser SECOND_INSTANCE = new FloatValueParser();
    public static final FloatValueParser FLOAT_INSTANCE = new FloatValueParser();

    @Override // unnamed.ValueParser
    public Object parseFloatValue(JsonReader reader, float f) throws IOException {
        return ValueParsers.parseFloat(reader, f);
    }

    @Override // unnamed.RequestHandles.Cancellable
    public void cancel() {
    }
}
