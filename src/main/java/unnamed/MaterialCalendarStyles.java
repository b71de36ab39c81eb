/*
 * Resolves the theme's materialCalendarStyle attribute into a TypedArray. It turns the resource
 * ids found there into e60 style objects for today, plain days, the selected day, ranges and the
 * year views. It also builds a Paint coloured from the color state list at index 6.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.zoho.showtime.viewer.R;

public final class MaterialCalendarStyles {
  public final e60 dayStyle;
  public final e60 rangeStyle;
  public final e60 selectedDayStyle;
  public final e60 selectedYearStyle;
  public final e60 todayStyle;
  public final e60 yearRangeStyle;
  public final e60 yearStyle;
  public final Paint paint;

  public MaterialCalendarStyles(Context context) {
    TypedArray array = context.obtainStyledAttributes(ua3.b(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.c.class.getCanonicalName()), xp4.s);
    // Indices select entries of the xp4.s attribute array. An entry that is not set yields
    // resource id 0, which is what e60.a receives.
    this.todayStyle = e60.a(context, array.getResourceId(3, 0));
    this.dayStyle = e60.a(context, array.getResourceId(1, 0));
    this.selectedDayStyle = e60.a(context, array.getResourceId(2, 0));
    this.rangeStyle = e60.a(context, array.getResourceId(4, 0));
    // The colors are read while the array is still open, because the array is recycled at the end.
    ColorStateList colors = wb3.b(context, array, 6);
    this.yearStyle = e60.a(context, array.getResourceId(8, 0));
    this.selectedYearStyle = e60.a(context, array.getResourceId(7, 0));
    this.yearRangeStyle = e60.a(context, array.getResourceId(9, 0));
    Paint linePaint = new Paint();
    this.paint = linePaint;
    // Only the state list's default color reaches the Paint; per-state colors are dropped.
    linePaint.setColor(colors.getDefaultColor());
    // Recycling comes after every read, since a TypedArray must not be used once it is recycled.
    array.recycle();
  }
}
