package unnamed;

import java.util.Set;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The conference users (their conf user ids) whose media is in the room: the audio listener adds
 * and removes them, the room messages remove a dropped track's user, the member connector reads
 * them.
 */
public interface ZConfMessageSource {
    void addId(long id);

    void removeId(long id);

    void clear();

    StateFlow<Set<Long>> getIds();

    default void add(long id) {
        addId(id);
    }

    default void remove(long id) {
        removeId(id);
    }

    default void removeTrack(long id) {
        removeId(id);
    }

    default StateFlow<Set<Long>> roomUsers() {
        return getIds();
    }
}
