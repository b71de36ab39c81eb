/*
 * Kotlin one-argument function bound to the presentation home activity. On every call it casts the
 * argument to PresenterAnswer, refreshes the questions badge and returns Unit. The answer's
 * contents are never used, and a non-PresenterAnswer argument makes the cast throw.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class PresenterAnswerLambda extends Lambda implements Function1 {
   public final PresentationHomeActivity activity;

   public PresenterAnswerLambda(PresentationHomeActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object input) {
      PresenterAnswer answer = (PresenterAnswer) input;
      PresentationHomeActivity homeActivity = this.activity;
      PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
      homeActivity.updateQuestionsBadge();
      return Unit.INSTANCE;
   }
}
