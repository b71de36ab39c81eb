package unnamed;

public final class DeleteBySyncFailedCounterQuery extends ck5 {
    public DeleteBySyncFailedCounterQuery(e25 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Strictly greater, so a row whose counter equals the bound value is kept.
        return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
    }
}
