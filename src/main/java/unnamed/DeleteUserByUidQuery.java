package unnamed;

public final class DeleteUserByUidQuery extends ck5 {
    /**
     * Deletes every row whose ZUID equals the value bound at position 1.
     */
    @Override
    public final String b() {
        return "DELETE FROM APPUSER WHERE ZUID = ?";
    }

    public DeleteUserByUidQuery(e25 roomDatabase) {
        super(roomDatabase);
    }
}
