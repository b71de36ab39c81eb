package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/** Decodes a JSON text as a class, with the serializer that the module gives for it. */
public final class JsonDecoding {
    private JsonDecoding() {
    }

    public static Object decode(Class<?> type, SerializersModule module, Json json, String text) {
        return json.decodeFromString(SerializersKt.serializer(module, Reflection.typeOf(type)), text);
    }
}
