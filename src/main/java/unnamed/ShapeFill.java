/*
 * Immutable description of a shape fill (name, enabled flag, path fill type, color, opacity and
 * hidden flag) that is turned into a ShapeContent for a given Lottie drawable and layer.
 */
package unnamed;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Path;

public final class ShapeFill implements ContentFactory {

    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorValue color;
    public final OpacityValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorValue color, OpacityValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Only the fillEnabled flag is appended to the text; the color label stays empty whatever
        // the color is.
        return TextEndBoolean.end(TextStart.begin("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }

    @Override
    public final TreeNode createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        // Each call builds a new ShapeContent holding this fill together with the given drawable
        // and layer.
        return new ShapeContent(lottieDrawable, layer, this);
    }
}
