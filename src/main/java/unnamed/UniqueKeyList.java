/*
 * Checks that each entry's key from c() appears only once and keeps the entries in the order their
 * keys were first seen. Equality and hashing depend only on that list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UniqueKeyList {
    public final ArrayList entries;

    public UniqueKeyList(mx1... entries) {
        // A LinkedHashMap keeps keys in first-seen order, so the stored list follows the input
        // order when no key repeats.
        LinkedHashMap grouped = new LinkedHashMap();
        int i = 0;
        for (mx1 entry : entries) {
            String key = entry.c();
            Object group = grouped.get(key);
            if (group == null) {
                group = new ArrayList();
                grouped.put(key, group);
            }
            ((List) group).add(entry);
        }
        ArrayList result = new ArrayList();
        for (Map.Entry group : (Set<Map.Entry>) grouped.entrySet()) {
            String key = (String) group.getKey();
            List values = (List) group.getValue();
            boolean unique = values.size() == 1;
            // Any group of two or more aborts construction. For keys x, y, x, the x group is
            // checked first and the message reads "'x' must be unique. Actual [ [e1, e3]".
            if (unique) {
                zg0.O(result, values);
            } else {
                String msg = "'" + key + "' must be unique. Actual " + "[ [" + CollectionsKt.joinToString(values, ", ", "", "", -1, "...", null) + ']';
                throw new IllegalArgumentException(msg.toString());
            }
        }
        // An empty argument list gives an empty list and no exception.
        this.entries = new ArrayList(result);
        int count = this.entries.size();
        while (i < count && !((mx1) this.entries.get(i)).a()) i++;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UniqueKeyList)) return false;
        if (!Intrinsics.areEqual(entries, ((UniqueKeyList) other).entries)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
