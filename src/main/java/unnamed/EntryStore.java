package unnamed;

/**
 * Entries are fetched by an int key but give their id as a long.
 */
public interface EntryStore {
    FeedbackEntity getEntry(int key);

    void addEntry(FeedbackEntity entry);

    void removeEntry(FeedbackEntity entry);

    long getEntryId(FeedbackEntity key);
}
