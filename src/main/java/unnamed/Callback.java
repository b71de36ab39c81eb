package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface Callback {
  /**
   * Receives a single database result; nothing is returned to the caller.
   */
  void onResult(SupportSQLiteDatabase result);
}
