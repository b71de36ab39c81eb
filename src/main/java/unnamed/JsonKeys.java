package unnamed;

public final class JsonKeys {

    /**
     * Built once and shared by every use, since the fields are static and final.
     */
    public static final JsonTokenReader.Options EFFECT_KEY = JsonTokenReader.Options.of("ef");
    public static final JsonTokenReader.Options TYPE_VALUE_KEYS = JsonTokenReader.Options.of("ty", "v");
}
