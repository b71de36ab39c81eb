/*
 * Singleton RxJava consumer that logs each received Throwable through DebugFlags.error under the
 * search dialog's tag. concatKey joins its four arguments into one string in argument order.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class TimeZoneErrorLogger implements Consumer {
   public static final TimeZoneErrorLogger INSTANCE = new TimeZoneErrorLogger();

   public static String concatKey(String tbacId, CharSequence tzId, String tbDescId, CharSequence description) {
      return tbacId + tzId + tbDescId + description;
   }

   @Override
   public void accept(Object value) {
      // The value must be a Throwable; anything else throws ClassCastException.
      Throwable error = (Throwable)value;
      DebugFlags.error(SearchDialogController.TAG, "Error in TimeZone dialog :: ", error);
   }
}
