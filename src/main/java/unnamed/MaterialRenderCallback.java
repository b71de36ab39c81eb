/*
 * Reacts to the outcome of rendering a material in MaterialViewerActivity. A success shows the
 * material view. An error is reported to analytics with the talk token and material id, and then
 * the activity goes back. When the debug flag is set, the result is first logged under the
 * activity's class name and identity hash.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.Material;
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView;
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;

import java.util.Map;

import org.json.JSONObject;

public final class MaterialRenderCallback extends Lambda implements Function1 {
    public final MaterialViewerActivity activity;

    public MaterialRenderCallback(MaterialViewerActivity materialViewerActivity) {
        super(1);
        this.activity = materialViewerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoMaterialView.RenderResult renderResult = (VideoMaterialView.RenderResult) obj;
        Intrinsics.checkNotNullParameter(renderResult, "renderResult");
        MaterialViewerActivity materialViewerActivity2 = this.activity;
        // The catch below swallows every exception from the debug trace, including the one thrown
        // when analytics is uninitialised, so tracing cannot stop the result from being handled.
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(materialViewerActivity2.getClass().getSimpleName());
                    sb.append(":");
                    // The tag reads like "MaterialViewerActivity:12345678".
                    sb.append(System.identityHashCode(materialViewerActivity2));
                    analytics.logDebug(sb.toString(), "renderResult: " + renderResult);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception ignored) {
            }
        }
        // Success is a singleton, so an equality check identifies it. A result that is neither
        // Success nor Error does nothing.
        if (Intrinsics.areEqual(renderResult, VideoMaterialView.RenderResult.Success.INSTANCE)) {
            this.activity.showMaterialView();
        } else if (renderResult instanceof VideoMaterialView.RenderResult.Error) {
            VideoMaterialView.RenderResult.Error error = (VideoMaterialView.RenderResult.Error) renderResult;
            ExtensionUtilsKt.printStackTraceIfDebug(error.getException());
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("talkId", this.activity.getToken());
            Material material = this.activity.material;
            // An unset material throws before the error is logged and before the screen is left.
            if (material != null) {
                pairs[1] = new Pair<>("materialId", material.getMaterialId());
                Map mapW = MapsKt.mapOf(pairs);
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 != null) {
                    // Mask 4 leaves the third parameter at its default value.
                    Analytics.logException$default(analytics2, error.getException(), new JSONObject(mapW), null, 4, null);
                    this.activity.handleBackPress();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("material");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
