/*
 * Drives a searchable time-zone dialog. loadData() sets a loading state, runs a view action on the
 * UI thread and loads the zone list in the background. resizeDialog() sizes the dialog window
 * against the screen. onQueryTextChange() filters the adapter's items into a shared static list on
 * each keystroke. isDialogShowing() treats a finishing activity as not showing.
 */
package unnamed;
import com.zoho.showtime.viewer.activity.sessionDetail.TimeZoneChangeListener;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.SearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class SearchDialogController implements SearchView.OnQueryTextListener {
    public static final String TAG = SearchDialogController.class.getSimpleName();
    /**
     * Static, so every controller instance shares and clears the same filtered list.
     */
    public static ArrayList<SearchItem> filteredItems = new ArrayList<>();
    public Activity activity;
    public int state;
    public int previousState;
    public androidx.appcompat.app.AlertDialog dialog;
    public TimeZoneChangeListener callback;
    public SearchAdapter adapter;
    public View view;
    /**
     * Built with a reference back to this controller.
     */
    public RetryHelper retryHelper = new RetryHelper(this);
    public int pendingCount;
    public String[] titles;
    public String[] subtitles;
    public String[] descriptions;
    public String[] urls;

    public SearchDialogController(Activity activity, TimeZoneChangeListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void loadData() {
        this.state = 1;
        this.previousState = 2;
        // runOnUiThread runs the action at once when already on the main thread, and otherwise
        // posts it there.
        this.activity.runOnUiThread(new ViewActionRunnable(this, 16));
        TimeZoneIdsLoader loader = new TimeZoneIdsLoader(this);
        // The zones are read on a computation thread; ResultConsumer fills the list on the main
        // thread, and errors go to TimeZoneErrorLogger.
        ResultConsumer consumer = new ResultConsumer(this);
        TimeZoneErrorLogger timeZoneErrorLogger = TimeZoneErrorLogger.INSTANCE;
        Completable.fromAction(loader).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, timeZoneErrorLogger);
    }

    public final void resizeDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Requires the dialog and its window to exist, so call this after the dialog is created.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting, so only width and
        // height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The window keeps the full screen width and takes half the height. Example: a 1080 by
        // 2400 screen gives a 1080 by 1200 window.
        layoutParams.width = (int) (width * 1.0f);
        layoutParams.height = (int) (height * 0.5f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        SearchAdapter adapter = this.adapter;
        // An adapter must be set before any query arrives; otherwise this throws
        // NullPointerException.
        Objects.requireNonNull(adapter);
        // The query and each field are lowercased with the same default locale, which makes
        // matching a case-insensitive substring search.
        String lowerQuery = query.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        // An empty query restores every adapter item. Otherwise an item is kept when its title,
        // subtitle or description contains the query, so 'kol' matches a title 'Asia/Kolkata'.
        if (lowerQuery.length() == 0) {
            filteredItems.addAll(adapter.items);
        } else {
            for (SearchItem item : adapter.items) {
                if (item.title.toLowerCase(Locale.getDefault()).contains(lowerQuery) || item.subtitle.toLowerCase(Locale.getDefault()).contains(lowerQuery) || item.description.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                    filteredItems.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Returning false leaves the SearchView's default handling in place.
        return false;

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing beyond the filtering already done on each change.
        return false;
    }

    public final boolean isDialogShowing() {
        // A finishing activity counts as not showing, even if the dialog object still reports that
        // it is showing.
        if (activity.isFinishing()) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }

}
