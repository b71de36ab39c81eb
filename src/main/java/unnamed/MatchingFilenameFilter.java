/*
 * Accepts a directory entry only when its whole name matches FilenamePatterns.PATTERN. The
 * directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class MatchingFilenameFilter implements FilenameFilter {
    public static final MatchingFilenameFilter INSTANCE = new MatchingFilenameFilter();

    @Override
    public final boolean accept(File file, String str) {
        return FilenamePatterns.PATTERN.matcher(str).matches();
    }
}
