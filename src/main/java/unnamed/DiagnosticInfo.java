/*
 * Flattens diagnostic text held in static shared state into fresh lists of InfoRow entries for
 * display. getDiagnosticInfo walks diagnosticInfoMap under diagnosticLock, adding each key as a
 * row flagged true followed by its lines flagged false. printFontFiles works under cacheLock: it
 * reads the lines of fontCacheDir when that is set, and lists pendingPaths otherwise.
 */
package unnamed;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DiagnosticInfo {
    /**
     * INSTANCE is null; every field and method here is static and is reached through the class
     * itself.
     */
    public static final DiagnosticInfo INSTANCE = null;
    public static File fontCacheDir;
    /**
     * printFontFiles holds this lock while it reads fontCacheDir and pendingPaths.
     */
    public static final Object cacheLock = new Object();
    public static final Object diagnosticLock = new Object();
    public static final ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * Maps each heading to its lines; because this is a HashMap, headings come out in no fixed
     * order.
     */
    public static final HashMap<String, ArrayList<String>> diagnosticInfoMap = new HashMap<>();

    public static final ArrayList<InfoRow> getDiagnosticInfo() {
        ArrayList<InfoRow> rows;
        synchronized (diagnosticLock) {
            rows = new ArrayList<>();
            Set<Map.Entry<String, ArrayList<String>>> entries = diagnosticInfoMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "diagnosticInfoMap.entries");
            for (Map.Entry<String, ArrayList<String>> entry : entries) {
                String key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                // A key row flagged true always comes before the rows for its lines, so each
                // heading sits directly above its own entries.
                rows.add(new InfoRow(key, true));
                ArrayList<String> value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "it.value");
                for (String line : value) {
                    rows.add(new InfoRow(line, false));
                }
            }
        }
        return rows;
    }

    public static final ArrayList<InfoRow> printFontFiles() {
        final ArrayList<InfoRow> rows;
        synchronized (cacheLock) {
            rows = new ArrayList<>();
            File file = fontCacheDir;
            // Reads the lines of the file when one is set, else the pending paths
            if (file != null) {
                // Reads the whole file as UTF-8 while cacheLock is held, adding one row per line.
                FilesKt.forEachLine(file, Charsets.UTF_8, line -> {
                    Intrinsics.checkNotNullParameter(line, "it");
                    rows.add(new InfoRow(line, false));
                    return kotlin.Unit.INSTANCE;
                });
            } else {
                for (String path : pendingPaths) {
                    rows.add(new InfoRow(path, false));
                }
            }
        }
        return rows;
    }
}
