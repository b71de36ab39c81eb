package unnamed;

public final class ToLongMapper extends it2 implements q12 {
    public static final ToLongMapper INSTANCE = new ToLongMapper();

    @Override
    public final Object l(Object obj) {
        // Any Number is converted with longValue, so 2.9 becomes 2.
        return Long.valueOf(((Number) obj).longValue());
    }

    public ToLongMapper() {
        super(1);
    }
}
