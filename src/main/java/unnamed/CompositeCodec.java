package unnamed;

/**
 * A decoder that also exposes its JsonFormat and JsonCodec.
 */
public interface CompositeCodec extends Decoder, StructuredDecoder {
  JsonFormat getJsonCodec();

  JsonCodec getSerializableBase();
}
