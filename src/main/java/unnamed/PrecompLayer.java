/*
 * Lottie layer that draws its model's shapes through one ShapeGroupContent built from
 * layerModel.shapes under the name __container. Bounds, drawing and key-path resolution are
 * delegated to that content. Drop shadow and layer effect come from this layer's model, or from
 * the parent composition layer's model when this layer's value is null.
 */
package unnamed;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.parser.DropShadowEffect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class PrecompLayer extends BaseLayer {
    public final ShapeGroupContent containerLayer;
    public final CompositionLayer parentComposition;

    public PrecompLayer(LayerHost host, LayerModel layerModel, CompositionLayer compositionLayer) {
        super(host, layerModel);
        this.parentComposition = compositionLayer;
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.shapes, false);
        this.containerLayer = new ShapeGroupContent(host, this, shapeGroup);
        // The container starts with no contents before or after it.
        this.containerLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // The base bounds are computed first; the container then computes into rectF with
        // boundsMatrix.
        super.getBounds(rectF, matrix, z);
        this.containerLayer.computeBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final DropShadowEffect getDropShadowEffect() {
        // The fallback value may itself be null, in which case null is returned.
        DropShadowEffect dropShadowEffect = layerModel.dropShadowEffect;
        if (dropShadowEffect != null) {
            return dropShadowEffect;
        }
        return this.parentComposition.layerModel.dropShadowEffect;
    }

    @Override
    public final LayerEffect getLayerEffect() {
        LayerEffect layerEffect = this.layerModel.layerEffect;
        if (layerEffect != null) {
            return layerEffect;
        }
        return this.parentComposition.layerModel.layerEffect;
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        this.containerLayer.draw(canvas, matrix, i);
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath currentPartialKeyPath) {
        this.containerLayer.resolveKeyPath(keyPath, i, list, currentPartialKeyPath);
    }
}
