/*
 * Acts as the drawing scope handed to draw nodes and forwards every drawing and density call to
 * one owned CanvasDrawingScope. drawNode points that scope's shared draw state at a given canvas,
 * size, coordinator and layout direction, runs the node's draw with this object as receiver, then
 * puts back the earlier state and node, so calls can nest. refreshContent is meant to run inside a
 * node's draw: it continues with the next draw node in the chain or, when none is found, with the
 * coordinator's own drawing. It relies on currentNode having been set by an enclosing drawNode.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.PathEffect;

public final class DelegatingDrawScope implements DrawingScope, ContentRefreshable
{
    /**
     * Owns the draw state that drawNode swaps in and out; the forwarding methods below read from
     * it.
     */
    public final CanvasDrawingScope canvasScope;
    /**
     * The node whose draw is in progress; it is null before the first drawNode, and a nested
     * drawNode puts the outer node back when it returns.
     */
    public DrawingNode currentNode;

    public DelegatingDrawScope()
    {
        this.canvasScope = new CanvasDrawingScope();
    }

    @Override
    public final void refreshContent()
    {
        // Canvas of the current drawing context, which drawNode has pointed at the canvas it was
        // given.
        DrawingCanvas canvas = this.getDrawingContext().getCanvas();
        NodeHolder holder = this.currentNode;
        // Throws when no drawNode is in progress.
        Intrinsics.checkNotNull(holder);
        ModifierChain.Node child = holder.getNode().child;
        DrawingNode found;
        search: {
            // Looks for the next draw node among the children, stopping at a layout node.
            if (child != null && (child.aggregateKinds & 4) != 0) {
                for (; child != null; child = child.child) {
                    int kinds = child.kinds;
                    // A node with bit 2 ends the search, so draw nodes past it are not reached
                    // from here.
                    if ((kinds & 2) != 0) {
                        break;
                    }
                    // The first node with bit 4 becomes the next draw node; a node with kinds 6
                    // has bit 2 set, so it stops the search before bit 4 is checked.
                    if ((kinds & 4) != 0) {
                        found = (DrawingNode) child;
                        break search;
                    }
                }
            }
            // Reached when the chain runs out, the aggregate check fails or bit 2 stopped the
            // walk.
            found = null;
        }

        if (found != null) {
            // Draws the found node at its coordinator's measured size by handing it, with the
            // current canvas, to the owner's shared draw scope.
            LayoutCoordinator coordinator = NodeLookup.requireCoordinator(found, 4);
            long size = IntSizes.toSize(coordinator.measuredSize);
            OwnerLookup.requireOwner(coordinator.layoutNode).getSharedDrawScope().drawNode(canvas, size, coordinator, found);
        } else {
            LayoutCoordinator coordinator = NodeLookup.requireCoordinator(holder, 4);
            // When the holder is its coordinator's last node, drawing moves on to the wrapped
            // coordinator, which must exist or checkNotNull throws.
            if (coordinator.lastNode() == holder) {
                coordinator = coordinator.wrapped;
                Intrinsics.checkNotNull(coordinator);
            }

            coordinator.draw(canvas);
        }
    }

    public final void drawNode(DrawingCanvas canvas, long size, LayoutCoordinator coordinator, DrawingNode node)
    {
        // Saves the previous node and draw state first, so a nested call from inside node.draw
        // leaves the outer drawing's state intact when it returns.
        DrawingNode previousNode = this.currentNode;
        this.currentNode = node;
        CanvasDrawingScope scope = this.canvasScope;
        StreamPosition direction = coordinator.layoutNode.layoutDirection;
        CanvasDrawingScope.DrawState state = scope.drawState;
        DensityProvider previousDensity = state.density;
        StreamPosition previousDirection = state.layoutDirection;
        DrawingCanvas previousCanvas = state.canvas;
        long previousSize = state.size;
        // The coordinator serves as the density provider while this node draws.
        state.density = coordinator;
        state.setLayoutDirection(direction);
        state.canvas = canvas;
        state.size = size;
        // The save and restore around the node's draw keep its canvas changes from reaching later
        // drawing.
        canvas.save();
        node.draw(this);
        canvas.restore();
        // Puts back the four saved values and the outer node, undoing the setup above.
        CanvasDrawingScope.DrawState restored = scope.drawState;
        restored.setDensity(previousDensity);
        restored.setLayoutDirection(previousDirection);
        restored.setCanvas(previousCanvas);
        restored.size = previousSize;
        this.currentNode = previousNode;
    }

    @Override
    public final StreamPosition getLayoutDirection() {
        // Reads the draw state, so it reflects the layout direction set by the drawNode in
        // progress.
        return this.canvasScope.drawState.layoutDirection;
    }

    @Override
    public final long getCenter() {
        // This and the drawing and conversion calls below are forwarded to canvasScope, so they
        // work against the draw state set by drawNode.
        return this.canvasScope.getCenter();
    }

    @Override
    public final void drawRoundRect(final PaintBrush brush, final long topLeft, final long size, final long cornerRadius, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final void drawRect(final PaintBrush brush, final long topLeft, final long size, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final long toPixelSize(final long size) {
        return DensityConversions.toPixelSize(this.canvasScope, size);
    }

    @Override
    public final void drawImage(final Sizeable image, final long topLeft, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final float packedUnitToPixels(final long value) {
        return DensityConversions.packedUnitToPixels(this.canvasScope, value);
    }

    @Override
    public final void drawArc(final long color, final float startAngle, final float sweepAngle, final long topLeft, final long size, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final long toUnitSize(final long size) {
        return DensityConversions.toUnitSize(this.canvasScope, size);
    }

    @Override
    public final void drawPath(final Path2 path, final PaintBrush brush, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawPath(path, brush, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final void drawLine(final PaintBrush brush, final long start, final long end, final float strokeWidth, final int cap, final PathEffect flowUtils, final float alpha, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawLine(brush, start, end, strokeWidth, cap, flowUtils, alpha, colorFilter, blendMode);
    }

    @Override
    public final void drawCircle(final long color, final float radius, final long center, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawCircle(color, radius, center, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final void drawRect(final long color, final long topLeft, final long size, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final long toPackedUnit(final float value) {
        return DensityConversions.toPackedUnit(this.canvasScope, value);
    }

    @Override
    public final float intToUnits(final int value) {
        return this.canvasScope.intToUnits(value);
    }

    /**
     * Divides by the current density; for example 30 pixels at density 2 give 15 units.
     */
    @Override
    public final float pixelsToUnits(final float value) {
        return value / this.canvasScope.getDensity();
    }

    @Override
    public final float getScale() {
        return this.canvasScope.getScale();
    }

    @Override
    public final long getSize() {
        return this.canvasScope.getSize();
    }

    @Override
    public final void drawPath(final Path2 path, final long color, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawPath(path, color, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final void drawLine(final long color, final long start, final long end, final float strokeWidth, final int cap, final PathEffect flowUtils, final float alpha, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawLine(color, start, end, strokeWidth, cap, flowUtils, alpha, colorFilter, blendMode);
    }

    @Override
    public final float getDensity() {
        return this.canvasScope.getDensity();
    }

    @Override
    public final float unitsToPixels(final float value) {
        // The inverse of pixelsToUnits: 15 units at density 2 give 30 pixels.
        return this.canvasScope.getDensity() * value;
    }

    @Override
    public final DrawingContext getDrawingContext() {
        // refreshContent takes its canvas from this context.
        return this.canvasScope.drawingContext;
    }

    @Override
    public final int roundPackedUnitToPixels(final long value) {
        return this.canvasScope.roundPackedUnitToPixels(value);
    }

    @Override
    public final void drawImage(final Sizeable image, final long srcOffset, final long srcSize, final long dstOffset, final long dstSize, final float alpha, final DrawingStyle style, final ComposeColorFilter colorFilter, final int blendMode, final int filterQuality) {
        this.canvasScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality);
    }

    @Override
    public final int roundUnitsToPixels(final float value) {
        return DensityConversions.roundUnitsToPixels(this.canvasScope, value);
    }

    /**
     * This overload takes style before alpha, unlike the brush overload, and forwards them in that
     * order.
     */
    @Override
    public final void drawRoundRect(final long color, final long topLeft, final long size, final long cornerRadius, final DrawingStyle style, final float alpha, final ComposeColorFilter colorFilter, final int blendMode) {
        this.canvasScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode);
    }
}
