package unnamed;

/**
 * The FeedbackEntity table of the analytics database. Rows are fetched by their int row id, and
 * insert gives the new row id as a long.
 */
public interface EntryStore {
    FeedbackEntity getFeedback(int key);

    void update(FeedbackEntity entry);

    void delete(FeedbackEntity entry);

    long insert(FeedbackEntity key);
}
