package unnamed;

public final class JsonSettingsKt {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final xo2 JSON;
    
    static {
        JSON = (xo2) sd5.a(JsonConfigurator.INSTANCE);
    }
}
