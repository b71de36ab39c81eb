package unnamed;

/**
 * Empties the whole TestForm table; there are no parameters to bind.
 */
public final class DeleteAllTestFormsStatement extends ck5 {
    public DeleteAllTestFormsStatement(e25 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE from TestForm";
    }
}
