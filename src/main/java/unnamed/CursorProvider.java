/*
 * Abstraction that returns a database Cursor for a given Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
   Cursor queryCursor(Uri param);
}
