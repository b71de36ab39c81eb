/*
 * Computes the total byte size of a file or directory tree; the instance only holds a Context,
 * while the sizing is done by the static method.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DirectorySizer {
    public final Context context;

    // Recursively sums the sizes of all files below the given file.
    public static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        // listFiles returns null on an I/O error, so such a directory counts as zero bytes.
        File[] listFiles = file.listFiles();
        long size = 0;
        if (listFiles != null) {
            for (File nestedFile : listFiles) {
                size += sizeOf(nestedFile);
            }
        }
        return size;
    }

    public DirectorySizer(Context context) {
        this.context = context;
    }
}
