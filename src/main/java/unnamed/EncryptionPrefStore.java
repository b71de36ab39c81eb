/*
 * Process-wide singleton that resolves preference values by key. It looks first in an in-memory
 * cache, then in a single row of viewer_encryption_table, and otherwise in the view_mote_prefs
 * shared preferences. Encrypted rows are decrypted; plain rows are returned as stored. Every
 * result, including the empty string, is cached until deleteEncryptionData or removeFromCache
 * drops the key.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public enum EncryptionPrefStore {
    INSTANCE;
    
    public static final String TAG = EncryptionPrefStore.class.getSimpleName();
    /**
     * Only a null lookup misses, so a cached empty string still counts as a hit and skips the
     * database.
     */
    public HashMap<String, String> cache = new HashMap<String, String>();
    
    public final String decryptPref(String key) {
        String ret = this.cache.get(key);
        if (ret == null) {
            ret = "";
            byte[] SALT_BYTES = EncryptionUtil.SALT_BYTES;
            Objects.requireNonNull(QuestionDatabase.getInstance());
            Cursor cu = null;
            EncryptedData encryptedData = null;
            try {
                cu = ViewerSessionManager.INSTANCE.getWritableDatabase().query("viewer_encryption_table", null, "pref_key = ?", new String[] { key }, null, null, null);
				// Only an exact single match is used; zero or several rows leave encryptedData
				// null and fall through to shared preferences.
				if (cu != null && cu.getCount() == 1 && cu.moveToFirst()) {
					encryptedData = new EncryptedData();
					encryptedData.prefKey = cu.getString(cu.getColumnIndex("pref_key"));
					encryptedData.encryptedValue = cu.getString(cu.getColumnIndex("encrypted_value"));
					encryptedData.isEncrypted = cu.getInt(cu.getColumnIndex("is_encrypted")) == 1;
					encryptedData.isEncryptedUsingDefaultKey = cu.getInt(cu.getColumnIndex("is_encrypted_using_default_key")) == 1;
				}
			} catch (SQLException se) {
				DebugFlags.printError("Error in retrieving EncryptionData from db" + se.getMessage());
			} finally {
				if (cu != null) {
					cu.close();
				}
			}
            DebugFlags.logDebug("EncryptionUtil", "decryptPref :: " + key + " => " + encryptedData);
            if (encryptedData != null) {
                // If any of the three fields is null, the row is ignored and the empty string is
                // cached.
                if (encryptedData.encryptedValue != null && encryptedData.isEncrypted != null && encryptedData.isEncryptedUsingDefaultKey != null) {
                    if (encryptedData.isEncrypted) {
                        // A failed decryption is logged and leaves ret as the empty string, which
                        // is then cached.
                        try {
                            ret = EncryptionUtil.decrypt(AppGlobals.getAppContext(), encryptedData.encryptedValue, encryptedData.isEncryptedUsingDefaultKey);
                        } catch (Exception e) {
                            DebugFlags.logError("EncryptionUtil", "DecryptEncryption failure :: ".concat(String.valueOf(e.getMessage())));
                        }
                        // On API 23 and above, a value that was encrypted with the default key is
                        // passed with its decrypted text to an EncryptionUpdateTask.
                        if (EncryptionUtil.SDK_VERSION >= 23 && encryptedData.isEncrypted && encryptedData.isEncryptedUsingDefaultKey) {
                            ExtensionUtilsKt.subscribeWithCallback(new EncryptionUpdateTask(encryptedData, ret));
                        }

                    } else {
                        ret = encryptedData.encryptedValue;
                    }
                }
            } else {
                final Context appContext = AppGlobals.getAppContext();
                // A missing key yields the empty string.
                ret = appContext.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).getString(key, "");
            }
            this.cache.put(key, ret);
        }
        return ret;
    }

    public final void deleteEncryptionData(String... keys) {
		Objects.requireNonNull(QuestionDatabase.getInstance());
		// With no keys, the IN clause would be empty, so the delete is skipped.
		if (keys.length != 0) {
			try {
				SQLiteDatabase database = ViewerSessionManager.INSTANCE.getWritableDatabase();
				// One bound placeholder per key
				String whereClause = "pref_key IN (" + TextUtils.join(", ", Collections.nCopies(keys.length, "?")) + ")";
				// For three keys the clause reads pref_key IN (?, ?, ?), each placeholder bound to
				// one key.
				DebugFlags.logDebug("m27", "whereClause = " + whereClause + ", rowsDeleted = " + database.delete("viewer_encryption_table", whereClause, keys));
			} catch (SQLException se) {
				DebugFlags.printError(StringBuilderFactory.newBuilder("Error in deleteEncryptionData to db :").append(se.getMessage()).toString());
			}
		}
		// Cache entries are dropped even if the delete failed, so the next decryptPref reads from
		// storage again.
		for (String key : keys) {
			this.cache.remove(key);
		}
	}
    
    public final void removeFromCache(String key) {
        this.cache.remove(key);
    }
}
