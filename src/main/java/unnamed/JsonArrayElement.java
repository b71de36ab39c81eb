/*
 * Gson JsonElement backed by an ArrayList of children, iterated in insertion order, with equality
 * and hashing delegated to that list.
 */
package unnamed;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayElement extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> elements;

    public JsonArrayElement() {
        this.elements = new ArrayList<>();
    }

    @Override
    public final String getAsString() {
        // Only a one-element array converts to a string, by delegating to its element; an empty or
        // longer array throws IllegalStateException.
        if (this.elements.size() == 1) {
            return ((JsonElement) this.elements.get(0)).getAsString();
        }
        throw new IllegalStateException();
    }

    public final void add(JsonElement element) {
        // Null is stored as the JsonNull instance, so the list never holds a Java null.
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        this.elements.add(element);
    }

    public JsonArrayElement(int size) {
        this.elements = new ArrayList<>(1);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonArrayElement) && ((JsonArrayElement) obj).elements.equals(this.elements));
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return this.elements.iterator();
    }
}
