/*
 * Two-argument callback that opens the link URL of gdpr with a VIEW intent; the view and text
 * arguments are only null-checked. Nothing happens when the activity is finishing or the link URL
 * is null.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;
import com.zoho.showtime.viewer.model.registration.Gdpr;

public final class OpenGdprLink extends Lambda implements Function2 {
   public final SessionEvaluationActivity activity;
   public final Gdpr gdpr;

   public OpenGdprLink(SessionEvaluationActivity activity, Gdpr gdpr) {
      super(2);
      this.activity = activity;
      this.gdpr = gdpr;
   }

   @Override
   public final Object invoke(Object view, Object text) {
      this.invoke((View) view, (String) text);
      return Unit.INSTANCE;
   }

   public final void invoke(View view, String text) {
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(text, "<anonymous parameter 1>");
      SessionEvaluationActivity activity = this.activity;
      String linkUrl = this.gdpr.getLinkUrl();
      int initialIndex = SessionEvaluationActivity.INITIAL_INDEX;
      if (!activity.isFinishing() && linkUrl != null) {
         // The URL goes through ensureHttpPrefix before parsing. startActivity throws
         // ActivityNotFoundException if no app handles the VIEW intent.
         String url = ExtensionUtilsKt.ensureHttpPrefix(linkUrl);
         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      }

   }
}
