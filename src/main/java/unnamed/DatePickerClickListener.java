/*
 * Click listener that forwards to a date picker. On each click it sets the enabled state of the
 * picker's X0 from x0().A(), toggles V0, passes V0 to D0 and then calls B0, in that order.
 */
package unnamed;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
   public final com.google.android.material.datepicker.d picker;

   public DatePickerClickListener(com.google.android.material.datepicker.d picker) {
      this.picker = picker;
   }

   @Override
   public final void onClick(View v) {
      this.picker.X0.setEnabled(this.picker.x0().A());
      this.picker.V0.toggle();
      com.google.android.material.datepicker.d picker = this.picker;
      picker.D0(picker.V0);
      this.picker.B0();
   }
}
