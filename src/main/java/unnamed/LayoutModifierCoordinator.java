/*
 * Node coordinator for a layout modifier: it measures, places, draws and answers intrinsic queries
 * by delegating to lookaheadModifier and the wrapped coordinator inside it. measure stores the
 * node's result, and placeAt later temporarily sets the shared placement scope to this node's
 * width and direction while children are placed. For lookahead passes it builds one of two
 * delegates. CoordinatedDelegate is used when the node is an intermediate measure node; it takes
 * the wrapped delegate's size and reports it as a target. LookaheadDelegate runs the node's own
 * measure against the wrapped lookahead delegate. onLayoutModifierNodeChanged recomputes which
 * kind applies and swaps the delegate while keeping its scope.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LayoutModifierCoordinator extends NodeCoordinatorBase {
    /**
     * Shared paint for layout-bounds outlines, set up once in the static block with a fixed
     * colour, a stroke width of 1 and style value 1.
     */
    public static final PaintImpl BOUNDS_PAINT;
    /**
     * Non-null only while lookaheadModifier is an intermediate measure node; decides which
     * delegate createLookaheadDelegate builds.
     */
    public IntermediateMeasureNode headCoordinatingModifier;
    public MeasureModifierNode lookaheadModifier;

    static {
        PaintImpl paint = new PaintImpl();
        paint.setColor(ColorPalette.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        BOUNDS_PAINT = paint;
    }

    public LayoutModifierCoordinator(LayoutTreeNode layoutNode, MeasureModifierNode lookaheadModifier) {
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        super(layoutNode);
        this.lookaheadModifier = lookaheadModifier;
        // bit 0x200 of the node's kind set marks nodes that can act as intermediate measure nodes
        this.headCoordinatingModifier = ((lookaheadModifier.getNode().kindSet & 512) != 0 && (lookaheadModifier instanceof IntermediateMeasureNode)) ?
                (IntermediateMeasureNode) lookaheadModifier : null;
    }

    @Override
    public final void placeAt(long j, float f, Function1<? super GraphicsLayerScopeBase, Unit> layerBlock) {
        // A shallow placement only moves this coordinator; children are placed only when it is
        // false.
        super.placeAt(j, f, layerBlock);
        if (this.shallowPlacing) {
            return;
        }
        onPlaced();
        // The upper 32 bits of the packed measuredSize hold the width, so a size packed as (200L
        // << 32) | 80 gives a parent width of 200.
        int parentWidth = (int) (this.measuredSize >> 32);
        LayoutDir layoutDirection = this.layoutNode.layoutDirection;
        PlacementCoordinates previousCoordinates = PlaceableBase.Scope.coordinates;
        // The scope fields are static and shared, so the previous values are saved here and all
        // restored after placing children; skipping the restore would leave this node's width and
        // direction in place for whatever is placed next.
        int previousParentWidth = PlaceableBase.Scope.parentWidth;
        LayoutDir previousLayoutDirection = PlaceableBase.Scope.parentLayoutDirection;
        LayoutDelegateState previousLayoutDelegate = PlaceableBase.Scope.layoutDelegate;
        PlaceableBase.Scope.parentWidth = parentWidth;
        PlaceableBase.Scope.parentLayoutDirection = layoutDirection;
        boolean wasPlacingForAlignment = PlaceableBase.Scope.Companion.configureForPlacingForAlignment(this);
        // Children are placed while the scope reports this node's width and layout direction.
        getMeasureResult().placeChildren();
        // Stores the value returned by configureForPlacingForAlignment, as the line reads.
        this.placingForAlignment = wasPlacingForAlignment;
        PlaceableBase.Scope.parentWidth = previousParentWidth;
        PlaceableBase.Scope.parentLayoutDirection = previousLayoutDirection;
        PlaceableBase.Scope.coordinates = previousCoordinates;
        PlaceableBase.Scope.layoutDelegate = previousLayoutDelegate;
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        LookaheadDelegateBase delegate = this.lookaheadDelegate;
        if (delegate != null) {
            Integer num = delegate.cachedAlignmentLines.get(alignmentLine);
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        return SharedHelpers.calculateAlignment(this, alignmentLine);
    }

    @Override
    public final LookaheadDelegateBase createLookaheadDelegate(LookaheadScopeHolder scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        IntermediateMeasureNode node = this.headCoordinatingModifier;
        // The delegate type follows headCoordinatingModifier as it stands now;
        // onLayoutModifierNodeChanged replaces the delegate whenever that choice changes.
        return node != null ? new CoordinatedDelegate(scope, node) : new LookaheadDelegate(scope);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        MeasureModifierNode node = this.lookaheadModifier;
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return node.minIntrinsicWidth(this, wrapped, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        MeasureModifierNode node = this.lookaheadModifier;
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return node.minIntrinsicHeight(this, wrapped, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        MeasureModifierNode node = this.lookaheadModifier;
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return node.maxIntrinsicWidth(this, wrapped, i);
    }

    @Override
    public final PlaceableBase measure(long j) {
        // Constraints are recorded before the node measures, so they are in place during its
        // measure call.
        setMeasuredConstraints(j);
        MeasureModifierNode node = this.lookaheadModifier;
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        setMeasureResult(node.measure(this, wrapped, j));
        OwnedDrawLayer layer = this.layer;
        // The draw layer, if any, is resized to the new measured size before onMeasured runs.
        if (layer != null) {
            layer.resize(this.measuredSize);
        }
        onMeasured();
        // The coordinator is itself the placeable returned to the caller.
        return this;
    }

    @Override
    public final void onLayoutModifierNodeChanged() {
        // Invalidating the layer makes the changed node redraw.
        OwnedDrawLayer layer = this.layer;
        if (layer != null) {
            layer.invalidate();
        }
        DelegatableNodeBase node = this.lookaheadModifier;
        if ((node.getNode().kindSet & 512) != 0 && (node instanceof IntermediateMeasureNode)) {
            IntermediateMeasureNode intermediateNode = (IntermediateMeasureNode) node;
            this.headCoordinatingModifier = intermediateNode;
            LookaheadDelegateBase delegate = lookaheadDelegate;
            if (delegate != null) {
                // A new delegate is built on the old delegate's scope, so the lookahead scope
                // carries over when the node kind changes.
                lookaheadDelegate = new CoordinatedDelegate(delegate.lookaheadScope, intermediateNode);
                return;
            }
            // Without a lookahead delegate only headCoordinatingModifier is updated;
            // createLookaheadDelegate later picks the matching type.
            return;
        }
        this.headCoordinatingModifier = null;
        LookaheadDelegateBase delegate2 = lookaheadDelegate;
        if (delegate2 != null) {
            lookaheadDelegate = new LookaheadDelegate(delegate2.lookaheadScope);
        }
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        MeasureModifierNode node = this.lookaheadModifier;
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        return node.maxIntrinsicHeight(this, wrapped, i);
    }

    @Override
    public final void performDraw(DrawCanvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        NodeCoordinatorBase wrapped = this.wrapped;
        Intrinsics.checkNotNull(wrapped);
        wrapped.draw(canvas);
        if (OwnerHelpers.requireOwner(this.layoutNode).getShowLayoutBounds()) {
            drawBorder(canvas, BOUNDS_PAINT);
        }
    }

    @Override
    public final Modifier2.ChainNode getTail() {
        return this.lookaheadModifier.getNode();
    }

    /**
     * Lookahead delegate for intermediate measure nodes: its size is always the wrapped delegate's
     * size, and the node is only given that size as a target.
     */
    public final class CoordinatedDelegate extends LookaheadDelegateBase {
        public final IntermediateMeasureNode coordinatorNode;
        public final MeasureResult measureResult;

        public CoordinatedDelegate(LookaheadScopeHolder scope, IntermediateMeasureNode node) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            super(LayoutModifierCoordinator.this, scope);
            this.coordinatorNode = node;
            this.measureResult = new MeasureResult();
        }

        @Override
        public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
            Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
            int c = SharedHelpers.calculateAlignment(this, alignmentLine);
            // Results are stored in the cache that the outer calculateAlignmentLine reads during
            // lookahead.
            cachedAlignmentLines.put(alignmentLine, Integer.valueOf(c));
            return c;
        }

        @Override
        public final PlaceableBase measure(long j) {
            IntermediateMeasureNode node = this.coordinatorNode;
            NodeCoordinatorBase coordinator = LayoutModifierCoordinator.this;
            setMeasuredConstraints(j);
            NodeCoordinatorBase wrapped = coordinator.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            delegate.measure(j);
            node.setTargetSize(IntSizes.pack(delegate.getMeasureResult().getWidth(), delegate.getMeasureResult().getHeight()));
            LookaheadDelegateBase.applyMeasureResult(this, this.measureResult);
            return this;
        }

        /**
         * Mirrors the wrapped delegate: width and height are read from it on each call, children
         * are placed at offset zero, and no alignment lines are reported.
         */
        public final class MeasureResult implements LayoutResult {
            @Override
            public final void placeChildren() {
                PlaceableBase.Scope.Companion companion = PlaceableBase.Scope.companion;
                NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
                Intrinsics.checkNotNull(wrapped);
                LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
                Intrinsics.checkNotNull(delegate);
                // Places the wrapped delegate at 0,0 with zero z-index; the trailing 4 and null
                // are passed through unchanged.
                PlaceableBase.Scope.placeDefault(companion, delegate, 0, 0, 0.0F, 4, null);
            }

            @Override
            public final int getHeight() {
                NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
                Intrinsics.checkNotNull(wrapped);
                LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
                Intrinsics.checkNotNull(delegate);
                return delegate.getMeasureResult().getHeight();
            }

            @Override
            public final int getWidth() {
                NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
                Intrinsics.checkNotNull(wrapped);
                LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
                Intrinsics.checkNotNull(delegate);
                return delegate.getMeasureResult().getWidth();
            }

            @Override
            public final Map<AlignmentLineKey, Integer> getAlignmentLines() {
                return EmptyMapHolder.INSTANCE;
            }
        }
    }

    /**
     * Lookahead delegate for ordinary layout modifier nodes: intrinsics and measure run the node
     * against the wrapped coordinator's lookahead delegate instead of the wrapped coordinator.
     */
    public final class LookaheadDelegate extends LookaheadDelegateBase {

        public LookaheadDelegate(LookaheadScopeHolder scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            super(LayoutModifierCoordinator.this, scope);
        }

        @Override
        public final int calculateAlignmentLine(AlignmentLineKey alignmentLine) {
            Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
            int c = SharedHelpers.calculateAlignment(this, alignmentLine);
            cachedAlignmentLines.put(alignmentLine, Integer.valueOf(c));
            return c;
        }

        @Override
        public final int minIntrinsicWidth(int i) {
            MeasureModifierNode node = LayoutModifierCoordinator.this.lookaheadModifier;
            NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            return node.minIntrinsicWidth(this, delegate, i);
        }

        @Override
        public final int minIntrinsicHeight(int i) {
            MeasureModifierNode node = LayoutModifierCoordinator.this.lookaheadModifier;
            NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            return node.minIntrinsicHeight(this, delegate, i);
        }

        @Override
        public final int maxIntrinsicWidth(int i) {
            MeasureModifierNode node = LayoutModifierCoordinator.this.lookaheadModifier;
            NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            return node.maxIntrinsicWidth(this, delegate, i);
        }

        @Override
        public final PlaceableBase measure(long j) {
            LayoutModifierCoordinator coordinator = LayoutModifierCoordinator.this;
            setMeasuredConstraints(j);
            MeasureModifierNode node = coordinator.lookaheadModifier;
            NodeCoordinatorBase wrapped = coordinator.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            // The node's result is applied to this delegate, so its size is whatever the node
            // chooses for the wrapped delegate's measurement.
            LookaheadDelegateBase.applyMeasureResult(this, node.measure(this, delegate, j));
            return this;
        }

        @Override
        public final int maxIntrinsicHeight(int i) {
            MeasureModifierNode node = LayoutModifierCoordinator.this.lookaheadModifier;
            NodeCoordinatorBase wrapped = LayoutModifierCoordinator.this.wrapped;
            Intrinsics.checkNotNull(wrapped);
            LookaheadDelegateBase delegate = wrapped.lookaheadDelegate;
            Intrinsics.checkNotNull(delegate);
            return node.maxIntrinsicHeight(this, delegate, i);
        }
    }
}
