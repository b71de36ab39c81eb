/*
 * Reads arbitrary JSON into plain Java values and writes objects according to their runtime type.
 * read recurses through arrays and objects, building ArrayList and OrderedMap values, and sends
 * numbers through the configured number strategy. write looks up the adapter registered for the
 * object's actual class and delegates to it.
 */
package unnamed;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class ObjectTypeAdapter extends ValueAdapter<Object> {
    /**
     * Shared factory preset to the DOUBLE number policy.
     */
    public static final ObjectAdapterFactory DOUBLE_FACTORY = new ObjectAdapterFactory(NumberPolicy.DOUBLE);
    public final JsonSerializer gson;
    public final NumberStrategy delegate;

    public ObjectTypeAdapter(JsonSerializer gson, NumberStrategy numberStrategy) {
        this.gson = gson;
        this.delegate = numberStrategy;
    }

    @Override
    public final Object read(JsonInput reader) throws IOException {
        NumberStrategy numberStrategy;
        // The ordinal of the token kind picks the branch: 0 is an array, 2 an object, 5 a string,
        // 6 a number, 7 a boolean and 8 a null. Any other kind throws IllegalStateException.
        int ordinal = EnumOrdinals.ordinalOf(reader.peek());
        if (ordinal == 0) {
            ArrayList arrayList = new ArrayList();
            reader.beginArray();
            while (reader.hasNext()) {
                arrayList.add(read(reader));
            }
            reader.endArray();
            return arrayList;
        } else if (ordinal == 2) {
            OrderedMap map = new OrderedMap();
            reader.beginObject();
            while (reader.hasNext()) {
                // Names go to put in read order, so when a name repeats, the map's put rule
                // decides which value remains.
                map.put(reader.nextName(), read(reader));
            }
            reader.endObject();
            return map;
        } else if (ordinal == 5) {
            return reader.nextString();
        } else {
            if (ordinal == 6) {
                numberStrategy = this.delegate;
            } else if (ordinal == 7) {
                return reader.nextBoolean();
            } else {
                if (ordinal == 8) {
                    reader.nextNull();
                    return null;
                }
                throw new IllegalStateException();
            }
        }
        return numberStrategy.readNumber(reader);
    }

    @Override
    public final void write(JsonOutput writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        JsonSerializer jsonSerializer = this.gson;
        Class cls = obj.getClass();
        Objects.requireNonNull(jsonSerializer);
        // The lookup uses the runtime class, so a value held as Object is written by the adapter
        // for its real class.
        ValueAdapter adapter = jsonSerializer.getAdapter(new TypeKey(cls));
        if (adapter instanceof ObjectTypeAdapter) {
            // A plain Object is written as an empty object
            writer.beginObject();
            writer.endObject();
            return;
        }
        adapter.write(writer, obj);
    }
}
