/*
 * Singleton JSON null element whose content text is the literal "null"; its serializer is taken
 * from a holder built with JsonNullSerializerProvider, which yields JsonNullSerializer.
 */
package unnamed;
import com.google.gson.JsonElement;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonNullSerializer;

/**
 * The JSON null element.
 */
@Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    // The serializer is created lazily on first use.
    public static final ValueHolder<KSerializer<Object>> serializerHolder =
            ComposeHelpers.createSnapshotState(2, JsonNullSerializerProvider.INSTANCE);

    public JsonNull() {
        super(null);
    }

    public final KSerializer<JsonNull> serializer() {
        // The holder is typed for Object, so the value is cast through the raw KSerializer type to
        // reach the JsonNull type.
        return (KSerializer<JsonNull>) (KSerializer) serializerHolder.getValue();
    }

    @Override
    public final String getContent() {
        return "null";
    }
}
