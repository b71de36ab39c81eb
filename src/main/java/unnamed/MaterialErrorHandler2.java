/*
 * Error callback for the material viewer. It takes a Throwable and, if
 * ErrorUtils.getFirstNonCancellation returns an error that is not a CancellationException, shows
 * the activity's rendering error and refreshes its options menu. An IOException while
 * ViewerSessionManager reports no network only shows a short reconnect toast. Any other error is
 * logged to analytics with the talk id and material id as JSON details. The function returns Unit
 * in every path that does not throw.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;

import java.util.Map;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import android.widget.Toast;

public final class MaterialErrorHandler2 extends Lambda implements Function1 {
   public final MaterialViewerActivity activity;

   public MaterialErrorHandler2(MaterialViewerActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      Throwable it = (Throwable)result;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Throwable error = ErrorUtils.getFirstNonCancellation(it);
      // A null or CancellationException result leaves the screen unchanged.
      if (error != null && !(error instanceof CancellationException)) {
         this.activity.showRenderingError();
         this.activity.invalidateOptionsMenu();
         if (error instanceof java.io.IOException && !ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            ToastUtils.makeText(this.activity, com.zoho.showtime.viewer.R.string.no_connection_reconnects, Toast.LENGTH_SHORT).show();
         } else {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("talkId", this.activity.getToken());
            Material material = this.activity.material;
            if (material == null) {
               // If material was never set, this throws after the error view and menu have already
               // been updated.
               Intrinsics.throwUninitializedPropertyAccessException("material");
               throw null;
            }

            pairs[1] = new Pair<>("materialId", material.getMaterialId());
            // The talkId and materialId pairs become the JSONObject logged with the exception.
            Map map = MapsKt.mapOf(pairs);
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }

            Analytics.logException$default(analytics, error, new JSONObject(map), null, 4, null);
         }
      }

      return Unit.INSTANCE;
   }
}
