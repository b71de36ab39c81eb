package unnamed;

public final class TalkResourceDeleteAllQuery extends ck5 {

    public TalkResourceDeleteAllQuery(e25 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Removes every row, whatever its session, talk or viewType.
        return "DELETE from TalkResource";
    }

}
