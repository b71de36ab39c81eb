/*
 * Handles a click on a year cell by moving the date picker to that year, keeping its current month
 * and staying within the picker's constraints, then calling setSelector(1) on it.
 */
package unnamed;

import android.view.View;

public final class DateSelectClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {

      YearAdapter yearAdapter = this.owner;
      CalendarMonth selectedMonth = CalendarMonth.ofYearMonth(position, yearAdapter.picker.currentMonth.month);
      com.google.android.material.datepicker.a constraints = yearAdapter.picker.constraints;
      // For example, a month that compares before constraints.o is replaced by it, one after
      // constraints.p is replaced by that, and any month in between is kept unchanged.
      if (selectedMonth.compareTo(constraints.o) < 0) {
         selectedMonth = constraints.o;
      } else {
         int biggerMonth = selectedMonth.compareTo(constraints.p);
         if (biggerMonth > 0) {
            selectedMonth = constraints.p;
         }
      }
      yearAdapter.picker.setCurrentMonth(selectedMonth);
      yearAdapter.picker.setSelector(1);
   }

   public final YearAdapter owner;
   public final int position;

   public DateSelectClickListener(YearAdapter youngerSibling, int yearPosition) {
      this.owner = youngerSibling;
      this.position = yearPosition;
   }
}
