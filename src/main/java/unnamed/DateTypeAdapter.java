/*
 * Converts java.util.Date values to and from JSON strings. FACTORY hands out an adapter only for
 * the Date type. The shared formats list is used in order: write always formats with its first
 * entry, and read tries each entry until one parses, then falls back to an ISO 8601 parser. Both
 * read and write hold the list's lock around the DateFormat calls, since DateFormat instances keep
 * mutable state.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class DateTypeAdapter extends ValueAdapter {
    /**
     * The raw type must be exactly Date; any other type, including a subclass of Date, gets null
     * so other factories can handle it.
     */
    public static final ProviderFactory3 FACTORY = new ProviderFactory3() {
        @Override
        public final <T> ValueAdapter<T> create(JsonConverter converter, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (ValueAdapter<T>) new DateTypeAdapter() : null;
        }
    };
    /**
     * Order matters, because read returns the first successful parse. The US-locale format is
     * always first.
     */
    public final ArrayList formats = new ArrayList();

    public DateTypeAdapter() {
        // Medium date and medium time style (2, 2) in US locale comes first so written output does
        // not depend on the device locale.
        Locale locale = Locale.US;
        formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // The default-locale format is added only when the default differs from US, so the same
        // format is never tried twice.
        if (!Locale.getDefault().equals(locale)) {
            formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (BuildInfo.sdkInt >= 9) {
            formats.add(ListFactory.getDefaultDateFormat(2, 2));
        }
    }

    @Override
    public final void write(JsonWriter out, Object date) throws IOException {
        Date date2 = (Date) date;
        if (date2 == null) {
            out.nullValue();
        } else {
            // Only the first (US) format is used for output, so read can always parse what write
            // produced.
            DateFormat format = (DateFormat) formats.get(0);
            String s;
            synchronized (formats) {
                s = format.format(date2);
            }
            out.value(s);
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        Date date;
        // Token code 9 is handled as a JSON null here, so it is consumed and yields a null Date.
        if (in.peek() == 9) {
            in.nextNull();
            date = null;
        } else {
            String s = in.nextString();
            synchronized (formats) {
                Iterator it = formats.iterator();
                while (it.hasNext()) {
                    DateFormat dateFormat = (DateFormat) it.next();
                    try {
                        // The first format that parses the whole string wins. A ParseException
                        // just moves on to the next format.
                        return dateFormat.parse(s);
                    } catch (ParseException e) {
                    }
                }
            }
            try {
                // The ISO 8601 fallback runs outside the lock because it does not use the shared
                // formats.
                date = Iso8601Parser.parse(s, new ParsePosition(0));
            } catch (ParseException e2) {
                StringBuilder sb = new StringBuilder("Failed parsing '");
                sb.append(s);
                sb.append("' as Date; at path ");
                sb.append(in.getPath());
                // The message carries both the raw string and the reader path, for example "Failed
                // parsing 'abc' as Date; at path $.start".
                throw new JsonReadException(sb.toString(), e2);
            }
        }
        return date;
    }
}
