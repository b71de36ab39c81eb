/*
 * Represents one calendar month as a copy of a Calendar pinned to the first day, with year,
 * zero-based month, day count and start instant read out once at construction. ofYearMonth,
 * ofTimeInMillis, plusMonths and the parcel CREATOR all pass through the Calendar constructor.
 * Equality and hashing use only month and year, while ordering compares the whole stored calendar.
 * The title is formatted on first use and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator<CalendarMonth>() {
        @Override // android.os.Parcelable.Creator
        public CalendarMonth createFromParcel(Parcel parcel) {
            // Reads year then month, the order writeToParcel writes them in.
            return CalendarMonth.ofYearMonth(parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public CalendarMonth[] newArray(int i) {
            return new CalendarMonth[i];
        }
    };
    public final Calendar calendar;
    public String cachedTitle;
    public final int daysInMonth;
    public final int maxDaysOfWeek;
    public final int month;
    public final long timeInMillis;
    public final int year;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Field 5 is DAY_OF_MONTH, so the caller's own calendar is moved to day 1 before the copy is
     * taken. Fields 2, 1 and 7 are MONTH, YEAR and DAY_OF_WEEK, and getActualMaximum gives, for
     * example, 29 for February of a leap year.
     */
    public CalendarMonth(Calendar calendar) {
        calendar.set(5, 1);
        this.calendar = CalendarUtils.copyOf(calendar);
        this.month = this.calendar.get(2);
        this.year = this.calendar.get(1);
        this.maxDaysOfWeek = this.calendar.getMaximum(7);
        this.daysInMonth = this.calendar.getActualMaximum(5);
        this.timeInMillis = this.calendar.getTimeInMillis();
    }

    public static CalendarMonth ofYearMonth(int i, int i2) {
        Calendar instance = CalendarUtils.getInstance(null);
        instance.set(1, i);
        instance.set(2, i2);
        return new CalendarMonth(instance);
    }

    public static CalendarMonth ofTimeInMillis(long j) {
        Calendar instance = CalendarUtils.getInstance(null);
        instance.setTimeInMillis(j);
        return new CalendarMonth(instance);
    }

    public String getTitle() {
        if (this.cachedTitle == null) {
            this.cachedTitle = DateUtils.formatDateTime(null, this.calendar.getTimeInMillis(), 8228);
        }
        return this.cachedTitle;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        return this.month == calendarMonth.month && this.year == calendarMonth.year;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    public CalendarMonth plusMonths(int i) {
        Calendar calendarCopyOf = CalendarUtils.copyOf(this.calendar);
        // Adding to a copy leaves this month untouched; Calendar.add carries into the year, so
        // month 11 plus 2 gives month 1 of the following year.
        calendarCopyOf.add(2, i);
        return new CalendarMonth(calendarCopyOf);
    }

    public int monthsUntil(CalendarMonth calendarMonth) {
        if (this.calendar instanceof GregorianCalendar) {
            // Counts whole months: from month 10 of year Y to month 1 of Y+1 gives (1 - 10) + 1 *
            // 12 = 3, and a negative result means the argument is earlier.
            return calendarMonth.month - this.month + (calendarMonth.year - this.year) * 12;
        }
        throw new IllegalArgumentException("Only Gregorian calendars are supported.");
    }

    @Override // java.lang.Comparable
    public int compareTo(CalendarMonth calendarMonth) {
        // Compares full instants, so any time of day carried over from the source calendar takes
        // part, unlike in equals.
        return this.calendar.compareTo(calendarMonth.calendar);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }
}
