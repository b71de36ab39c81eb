/*
 * JSON type adapter that reads numeric tokens through a pluggable NumberStrategy and writes values
 * back as numbers. Its static FACTORY wraps an instance that uses the lazily parsed number policy.
 */
package unnamed;

import java.io.IOException;

public final class LazilyParsedNumberAdapter extends ValueAdapter {

    public static final NumberTypeAdapterFactory FACTORY = new NumberTypeAdapterFactory(new LazilyParsedNumberAdapter(NumberPolicy.LAZILY_PARSED_NUMBER));
    public final NumberStrategy numberPolicy;

    public LazilyParsedNumberAdapter(NumberStrategy numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final Object read(JsonInputReader in) throws IOException {
        int peek = in.peek();
        Number number;
        // Token kinds with ordinal 5 or 6 go to the strategy, and ordinal 8 is consumed as a null.
        // Any other kind fails.
        switch (EnumOrdinals.ordinal(peek)) {
            case 5:
            case 6:
                number = numberPolicy.readNumber(in);
                return number;
            case 8:
                in.nextNull();
                return null;
            default:
                // The message names the token it found and the reader path, to help locate the bad
                // value.
                throw new JsonSyntaxError("Expecting number, got: " + NetworkUtil.tokenName(peek) + "; at path " + in.getPath());
        }
    }

    @Override
    public final void write(JsonOutputWriter out, Object value) throws IOException {
        // Writing casts directly, so a non-Number value fails with ClassCastException.
        out.value((Number) value);
    }
}
