/*
 * Holds a single shared Json instance built from Json.Default with JsonConfigurator's settings
 * applied.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonSettingsKt {
    public static final Json JSON;
    
    static {
        JSON = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
    }
}
