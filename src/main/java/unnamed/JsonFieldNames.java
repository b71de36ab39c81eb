package unnamed;

public final class JsonFieldNames {
    /**
     * Shared option set for matching the nm, hd and it field names while reading.
     */
    public static final FieldReader.Options NAMES = FieldReader.Options.of("nm", "hd", "it");
}
