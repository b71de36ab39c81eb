/*
 * Fragment that shows a date selector's view, themed by a resource id. The fragment keeps its
 * theme id, selector and constraints in fields. These are read in onCreate from saved state or
 * arguments and written back in onSaveInstanceState under the same three keys, so a recreated
 * fragment restores them.
 */
package unnamed;
import com.google.android.material.datepicker.DateSelector;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DatePickerFragment<S> extends StateListeningFragment<S> {
    public int themeResId;
    public DateSelector<S> dateSelector;
    public CalendarConstraints calendarConstraints;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, values come from the fragment's arguments.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;

        // If there is neither saved state nor arguments, args is null and this call throws.
        themeResId = args.getInt("THEME_RES_ID_KEY");
        dateSelector = args.getParcelable("DATE_SELECTOR_KEY");
        calendarConstraints = args.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        // The returned view comes entirely from the selector, so dateSelector must be non-null by
        // now.
        return dateSelector.createView();
    }

    /**
     * Keys must match those read in onCreate, or restored fragments lose their values.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
    }
}
