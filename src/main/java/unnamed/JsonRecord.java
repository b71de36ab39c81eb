/*
 * Contract for an indexed, sized item that serializes itself to a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonRecord {
    int getIndex();

    int size();

    JSONObject toJson();
}
