/*
 * Key-based store interface: it can check a key, read a string list, remove a key and register a
 * work prerequisite.
 */
package unnamed;

import java.util.List;

public interface PreferenceStore {
    boolean contains(String str);

    List<String> getStringList(String str);

    void register(WorkPrerequisite workPrerequisite);

    boolean remove(String str);
}
