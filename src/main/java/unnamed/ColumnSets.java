package unnamed;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Used by the generated schema checks: adds a table's last column to its column map and gives the
 * (empty) foreign-key set of that table, sized as asked.
 */
public final class ColumnSets {
    private ColumnSets() {
    }

    public static HashSet<TableInfo.ForeignKey> putAndNewSet(HashMap<String, TableInfo.Column> columns, String name,
            TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
