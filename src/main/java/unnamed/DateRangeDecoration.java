/*
 * Paints range highlights across a year grid: for each pair with both ends set in picker.p0.f(),
 * it finds the grid positions of the start and end years and draws one rectangle per row between
 * them, from the middle of the start cell to the middle of the end cell. It draws only when the
 * list has a YearAdapter and a GridLayoutManager. Insets and paint come from picker.t0.
 */
package unnamed;
import android.util.Pair;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Iterator;

public final class DateRangeDecoration extends RecyclerView.ItemDecoration {
   /**
    * Scratch calendars, reset from each pair's millis, so drawing allocates no Calendar per range.
    */
   public final Calendar endCalendar;
   public final com.google.android.material.datepicker.c picker;
   public final Calendar startCalendar;


   public DateRangeDecoration(com.google.android.material.datepicker.c picker) {
      this.startCalendar = CalendarUtils.newCalendar(null);
      this.endCalendar = CalendarUtils.newCalendar(null);
      this.picker = picker;
   }

   @Override
   public final void e(Canvas canvas, RecyclerView recyclerView) {
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter instanceof YearAdapter) {
         RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
         if (manager instanceof GridLayoutManager) {
            YearAdapter yearAdapter = (YearAdapter) adapter;
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            // Any other adapter or layout manager skips drawing altogether.
            Iterator iterator = this.picker.p0.f().iterator();

            while(true) {
               Pair range;
               do {
                  do {
                     do {
                        if (!iterator.hasNext()) {
                           return;
                        }

                        // Pairs with a null first or second value are skipped.
                        range = (Pair) iterator.next();
                     } while(range.first == null);
                  } while(range.second == null);

                  this.startCalendar.setTimeInMillis(((Long) range.first).longValue());
                  this.endCalendar.setTimeInMillis(((Long) range.second).longValue());
                  // Field 1 is Calendar.YEAR; yearToPosition turns each end's year into an adapter
                  // position in the grid.
                  int startPosition = yearAdapter.yearToPosition(this.startCalendar.get(1));
                  int endPosition = yearAdapter.yearToPosition(this.endCalendar.get(1));
                  View startView = layoutManager.D(startPosition);
                  View endView = layoutManager.D(endPosition);
                  int spanCount = layoutManager.W;
                  // Rows are positions divided by W; with W = 3, a range from position 4 to
                  // position 8 spans rows 1 and 2.
                  int firstRow = startPosition / spanCount;
                  int lastRow = endPosition / spanCount;

                  for(int row = firstRow; row <= lastRow; ++row) {
                     // The first cell of the row, at position W * row, sets the row's top and
                     // bottom; rows without a view are skipped.
                     View rowView = layoutManager.D(layoutManager.W * row);
                     if (rowView != null) {
                        // Top and bottom are pulled in by picker.t0.d.a's top and bottom, so the
                        // band is thinner than the row.
                        int top = rowView.getTop() + this.picker.t0.d.a.top;
                        int bottom = rowView.getBottom() - this.picker.t0.d.a.bottom;
                        int left;
                        // First row starts at the start cell's center, last row ends at the end
                        // cell's center, and rows in between run from 0 to the list width.
                        // Example: a start cell at left 100, width 80, begins the band at 140; a
                        // one-row range runs center to center.
                        if (row == firstRow) {
                           left = startView.getLeft() + startView.getWidth() / 2;
                        } else {
                           left = 0;
                        }

                        int right;
                        if (row == lastRow) {
                           right = endView.getLeft() + endView.getWidth() / 2;
                        } else {
                           right = recyclerView.getWidth();
                        }

                        float topF = (float) top;
                        float rightF = (float) right;
                        float bottomF = (float) bottom;
                        // Paint taken from picker.t0.h.
                        canvas.drawRect((float) left, topF, rightF, bottomF, this.picker.t0.h);
                     }
                  }
               } while(true);
            }
         }
      }

   }
}
