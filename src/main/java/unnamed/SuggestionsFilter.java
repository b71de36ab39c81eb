/*
 * Filter that runs the suggestions query for the typed text on the filter's worker thread and
 * hands any new cursor to the adapter when results are published. Querying happens only while view
 * z and its window are both visible. A RuntimeException is logged and treated as no result.
 * publishResults passes on only a cursor that is non-null and different from the current one.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
  public CursorAdapterCallback callback;

  public SuggestionsFilter(
      CursorAdapterCallback callback) {
    this.callback = callback;
  }

  @Override
  public final CharSequence convertResultToString(Object resultValue) {
    return ((oz5) this.callback).d((Cursor) resultValue);
  }

  @Override
  public final FilterResults performFiltering(CharSequence constraint) {
    oz5 adapter = (oz5) this.callback;
    // A null constraint is queried as "".
    String query = constraint == null ? "" : constraint.toString();
    Cursor cursor;
    // 0 is View.VISIBLE; when either the view or its window is hidden, no query is run and the
    // result is empty.
    if (adapter.z.getVisibility() == 0 && adapter.z.getWindowVisibility() == 0) {
      try {
        cursor = adapter.h(adapter.A, query);
        if (cursor != null) {
          // Makes the cursor load its rows on this background thread.
          cursor.getCount();
        }
      } catch (RuntimeException e) {
        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
        cursor = null;
      }
    } else {
      cursor = null;
    }
    FilterResults results = new FilterResults();
    if (cursor != null) {
      // The count comes from the cursor; no cursor gives count 0 and null values.
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  public final void publishResults(CharSequence constraint, FilterResults results) {
    uu0 cursorAdapter = (uu0) this.callback;
    Cursor oldCursor = cursorAdapter.q;
    // A null result keeps the current cursor, and the same cursor is never swapped in for itself.
    if (results.values != null && results.values != oldCursor) {
      ((oz5) this.callback).c((Cursor) results.values);
    }
  }


  public interface CursorAdapterCallback {
  }
}
