package unnamed;

public final class StatusValuesProvider extends it2 implements o12 {
    public static final StatusValuesProvider INSTANCE = new StatusValuesProvider();

    public StatusValuesProvider() {
        super(0);
    }

    /**
     * Builds the Status2 serializer from every constant, in declaration order.
     */
    @Override
    public final Object B() {
        Status2[] values = Status2.values();
        nk2.f(values, "values");
        return new xh1<>("com.zoho.showtime.conference.model.response.Status", values);
    }
}
