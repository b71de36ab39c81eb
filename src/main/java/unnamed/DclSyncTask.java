package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * Brings the contacts and preview engine addresses in line with the stored data-center choice
 * (prefDclBd, prefDclPfx, prefIsPfx) off the main thread, as each screen starts; the session server
 * stays the one the join gave (a join link's own domain).
 */
public final class DclSyncTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final SessionBaseActivity activity;

    public DclSyncTask(Context context, SessionBaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DebugFlags.logDebug(activity.tag, "DclSyncTask: syncing the data center of " + context.getPackageName());
        ApiUrls.assignLiveUrls(false);
        return null;
    }
}
