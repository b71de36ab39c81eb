/*
 * RecyclerView adapter showing a run of years for a date picker. Position 0 maps to the start year
 * picker.q0.o.q, and f reports picker.q0.t as the count. Binding sets each cell's text and its
 * accessibility description, picks a style from picker.t0 and attaches a ua7 click listener
 * carrying the year. yearToPosition inverts the position-to-year mapping.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.e {
    public final com.google.android.material.datepicker.c<?> picker;

    public static final class YearViewHolder extends RecyclerView.b0 {
        public final TextView yearText;

        public YearViewHolder(TextView textView) {
            super(textView);
            this.yearText = textView;
        }
    }

    public YearAdapter(com.google.android.material.datepicker.c<?> picker) {
        this.picker = picker;
    }

    @Override
    public final int f() {
        return this.picker.q0.t;
    }

    @Override
    public final void p(RecyclerView.b0 holder, int i) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        // Position to year: with a start year of 2020, position 3 shows 2023, and
        // yearToPosition(2023) gives back 3.
        int i2 = i + this.picker.q0.o.q;
        String string = yearViewHolder.yearText.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        yearViewHolder.yearText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(i2)));
        yearViewHolder.yearText.setContentDescription(String.format(string, Integer.valueOf(i2)));
        f60 calendarStyle = this.picker.t0;
        Calendar d = lo6.d();
        // Field 1 is Calendar.YEAR. The style starts as f for the current year and d otherwise,
        // then becomes e if any selected date from p0.B() falls in this year, so a selection wins
        // over today.
        e60 itemStyle = d.get(1) == i2 ? calendarStyle.f : calendarStyle.d;
        Iterator<Long> it = this.picker.p0.B().iterator();
        while (it.hasNext()) {
            // Reusing d overwrites today's time, which is why the current-year check must run
            // before this loop.
            d.setTimeInMillis(it.next().longValue());
            if (d.get(1) == i2) {
                itemStyle = calendarStyle.e;
            }
        }
        itemStyle.b(yearViewHolder.yearText);
        yearViewHolder.yearText.setOnClickListener(new ua7(this, i2));
    }

    @Override
    public final RecyclerView.b0 r(ViewGroup viewGroup, int i) {
        // The layout is inflated without attaching to the parent, because the RecyclerView adds
        // the view itself.
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }

    public final int yearToPosition(int i) {
        return i - this.picker.q0.o.q;
    }
}
