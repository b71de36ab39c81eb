package unnamed;

/**
 * Step from version 1 to version 2 that changes nothing.
 */
public final class EmptyResponseHandler extends mk3 {
    public EmptyResponseHandler() {
        // The arguments are the start and end versions that this step connects.
        super(1, 2);
    }

    @Override
    public final void a(a06 database) {
    }
}
