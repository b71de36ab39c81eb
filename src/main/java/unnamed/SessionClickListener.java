/*
 * Click listener for the session registration activity that branches on its action code. Action 0
 * hides the soft keyboard and then goes back. Any other value calls the coupon button handler.
 */
package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class SessionClickListener implements View.OnClickListener {
   // Selects which click action this listener performs.
   public final int action;
   public final SessionRegistrationActivity activity;

   public SessionClickListener(SessionRegistrationActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
      case 0:
         SessionRegistrationActivity registrationActivity = this.activity;
         registrationActivity.hideSoftInput();
         registrationActivity.onBackPressed();
         return;
      default:
         SessionRegistrationActivity couponActivity = this.activity;
         couponActivity.onCouponButtonClicked();
         return;
      }
   }
}
