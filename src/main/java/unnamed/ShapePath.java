/*
 * Names a shape path at an index with its shape and a flag, and acts as a renderer factory. Each
 * call creates a ShapePathRenderer bound to this path.
 */
package unnamed;

public final class ShapePath implements RendererFactory {

    public final String name;

    public final int index;

    public final PlaybackPageFactory shape;

    public final boolean flag;

    public ShapePath(String name, int index, PlaybackPageFactory shape, boolean flag) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        // Only name and index appear; for example "ShapePath{name=a, index=2}".
        StringBuilder m = StringBuilderFactory.create("ShapePath{name=").append(this.name).append(", index=");
        return StringBuilderUtils.appendIntAndChar(m, this.index, '}');
    }

    @Override
    public final TreeNode createRenderer(RenderContext renderContext, RenderOptions renderOptions) {
        return new ShapePathRenderer(renderContext, renderOptions, this);
    }
}
