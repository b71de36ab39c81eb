package unnamed;
import kotlinx.serialization.json.Json;

/**
 * A decoder that also exposes its Json and JsonCodec.
 */
public interface CompositeCodec extends Decoder, StructuredDecoder {
  Json getJsonCodec();

  JsonCodec getSerializableBase();
}
