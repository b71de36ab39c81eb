/*
 * Reads and writes Double values, with null mapping to null both ways; reading returns null when
 * peekToken reports 9.
 */
package unnamed;

import java.io.IOException;

public final class DoubleTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput jsonInput) throws IOException {
        if (jsonInput.peekToken() == 9) {
            jsonInput.skipNull();
            return null;
        }
        return Double.valueOf(jsonInput.readDouble());
    }

    @Override
    public final void write(JsonOutput jsonOutput, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonOutput.writeNull();
            return;
        }
        // The double value is checked first, but the original Number object is what gets written.
        FloatValidation.check(number.doubleValue());
        jsonOutput.writeNumber(number);
    }
}
