/*
 * A model of a named group of child shape models, with a hidden flag, held in final fields.
 * createNode wraps the host, the layer and this group in a new ShapeGroupContent on each call.
 * toString prints the name followed by the children through Arrays.toString.
 */
package unnamed;
import com.airbnb.lottie.model.content.ContentModel;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentModel {

    public final String name;
    public final List<ContentModel> shapes;
    public final boolean isHidden;

    public ShapeGroup(final String name, final List<ContentModel> shapes, final boolean isHidden) {
        this.name = name;
        // The list is stored as given, not copied, so later changes the caller makes to it show
        // through.
        this.shapes = shapes;
        this.isHidden = isHidden;
    }

    @Override
    public final TreeNode createNode(final ShapeDrawableHost drawableHost, final OwnerLayer layer) {
        return new ShapeGroupContent(drawableHost, layer, this);
    }

    @Override
    public final String toString() {
        final StringBuilder b = StringBuilderFactory.newBuilder("ShapeGroup{name='");
        b.append(this.name);
        b.append("' Shapes: ");
        b.append(Arrays.toString(this.shapes.toArray()));
        b.append('}');
        return b.toString();
    }
}
