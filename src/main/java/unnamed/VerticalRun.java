/*
 * Solves a widget's vertical position and height in a graph of DependencyNode objects made of
 * start, end, baseline and dimension nodes. apply wires the graph. It fixes the height when
 * measurement, a fixed size or a fixed-height parent gives it, and otherwise links the position
 * nodes to anchor targets and the dimension to the parent or the horizontal run. updateDimension
 * fills in percentage and ratio heights and places a known height between two targets using the
 * bias. applyToWidget copies the solved start back to the widget's y, and reset and invalidate
 * clear state for another pass.
 */
package unnamed;
import androidx.compose.runtime.Anchor;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class VerticalRun extends WidgetRun {
    public DependencyNode baseline;
    public BaselineDimension barrier;

    /**
     * Adds a baseline node next to the inherited start, end and dimension nodes and gives the
     * three position nodes distinct type codes. barrier stays null until apply finds a widget with
     * a baseline.
     */
    public VerticalRun(LayoutWidget widget) {
        super(widget);
        DependencyNode baselineNode = new DependencyNode(this);
        this.baseline = baselineNode;
        this.barrier = null;
        this.start.type = 6;
        this.end.type = 7;
        baselineNode.type = 8;
        this.orientation = 1;
    }

    @Override // unnamed.WidgetRun
    public final void updateDimension(Linkable dependency) {
        float scaled;
        LayoutWidget.SizeBehavior matchConstraint = LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        // A run whose type has ordinal 3 is handed entirely to updateCentered with the widget's
        // top and bottom anchors.
        if (EnumOrdinals.ordinal(this.runType) == 3) {
            LayoutWidget owner = this.widget;
            updateCentered(owner.topAnchor, owner.bottomAnchor, 1);
        } else {
            int size = 0;
            DimensionNode dependency2 = this.dimension;
            // Derived heights apply only to a match-constraint height whose dimension is ready but
            // not yet resolved.
            if (dependency2.readyToSolve && !dependency2.resolved && this.sizeBehavior == matchConstraint) {
                LayoutWidget dependency3 = this.widget;
                int behavior = dependency3.matchDefaultHeight;
                if (behavior != 2) {
                    // Ratio mode needs the horizontal run's width to be resolved already. Example:
                    // width 300 and ratio 1.5 give 450 when ratioSide is 0, and 200 when it is 1
                    // or -1. Values are rounded by adding 0.5 before truncating. Any other
                    // ratioSide leaves size at 0, and 0 is what gets set.
                    if (behavior == 3 && dependency3.horizontalRun.dimension.resolved) {
                        int side = dependency3.ratioSide;
                        if (side != -1) {
                            if (side == 0) {
                                scaled = dependency3.horizontalRun.dimension.value * dependency3.ratio;
                                size = (int) (scaled + 0.5f);
                            } else if (side == 1) {
                                size = (int) ((dependency3.horizontalRun.dimension.value / dependency3.ratio) + 0.5f);
                            }
                        } else {
                            scaled = dependency3.horizontalRun.dimension.value / dependency3.ratio;
                            size = (int) (scaled + 0.5f);
                        }
                        dependency2.setFinished(size);
                    }
                } else {
                    // Percent mode scales the parent's resolved height. Example: parent height 400
                    // and percentHeight 0.25 give (int)(100 + 0.5) = 100. Nothing is set if there
                    // is no parent or its height is unresolved.
                    LayoutWidget dependency4 = dependency3.parent;
                    if (dependency4 != null) {
                        DependencyNode parentDimension = dependency4.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float percent = dependency3.percentHeight;
                            dependency2.setFinished((int) ((parentDimension.value * percent) + 0.5f));
                        }
                    }
                }
            }
            // Positions are worked out only once both the start and end nodes are ready.
            DependencyNode startNode = this.start;
            if (startNode.readyToSolve) {
                DependencyNode endNode = this.end;
                if (endNode.readyToSolve) {
                    // Nothing is left to compute once start, end and height are all known.
                    if (startNode.resolved && endNode.resolved && dependency2.resolved) {
                        return;
                    }
                    if (!dependency2.resolved && this.sizeBehavior == matchConstraint) {
                        LayoutWidget owner2 = this.widget;
                        // When matchDefaultWidth is 0 and the widget is outside a vertical chain,
                        // the height spans both targets. Example: start target 10 with margin 5
                        // and end target 200 with margin -5 give start 15, end 195 and height 180.
                        // Both target lists must be non-empty here, because get(0) is called
                        // without a size check.
                        if (owner2.matchDefaultWidth == 0 && !owner2.isInVerticalChain()) {
                            DependencyNode startTarget = (DependencyNode) this.start.targets.get(0);
                            DependencyNode endTarget = (DependencyNode) this.end.targets.get(0);
                            int targetValue = startTarget.value;
                            DependencyNode startNode2 = this.start;
                            int startValue = startNode2.margin + targetValue;
                            int endValue = endTarget.value + this.end.margin;
                            startNode2.setFinished(startValue);
                            this.end.setFinished(endValue);
                            dependency2.setFinished(endValue - startValue);
                            return;
                        }
                    }
                    // With matchConstraintsType 1 the height is the smaller of the space between
                    // the targets and pendingCount. Example: space 180 and pendingCount 120 give
                    // 120.
                    if (!dependency2.resolved && this.sizeBehavior == matchConstraint && this.matchConstraintsType == 1 && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) this.start.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) this.end.targets.get(0);
                        int endValue = this.end.margin + endTarget.value;
                        int startValue = this.start.margin + startTarget.value;
                        int available = endValue - startValue;
                        int pending = dependency2.pendingCount;
                        if (available < pending) {
                            dependency2.setFinished(available);
                        } else {
                            dependency2.setFinished(pending);
                        }
                    }
                    // Places a resolved height within the available space using the widget's
                    // vertical bias.
                    if (dependency2.resolved && this.start.targets.size() > 0 && this.end.targets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) this.start.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) this.end.targets.get(0);
                        int from = startTarget.value;
                        int startValue = this.start.margin + from;
                        int to = endTarget.value;
                        int endValue = to + this.end.margin;
                        float bias = this.widget.verticalBias;
                        // When both nodes point at the same target, bias is forced to 0.5 and the
                        // raw target values, without margins, bound the space. Otherwise the
                        // margins are included.
                        if (startTarget == endTarget) {
                            bias = 0.5f;
                        } else {
                            from = startValue;
                            to = endValue;
                        }
                        // Sets start to from + (space - height) * bias, rounded. Example: from 15,
                        // to 195, height 120 and bias 0.5 give 15.5 + 30 = 45.5, so start is 45
                        // and end is 165.
                        this.start.setFinished((int) ((((to - from) - dependency2.value) * bias) + (from + 0.5f)));
                        this.end.setFinished(this.start.value + dependency2.value);
                    }
                }
            }
        }
    }

    @Override // unnamed.WidgetRun
    public final void apply() {
        LayoutWidget dependency = this.widget;
        // A measured widget already has its final height, which is stored before any linking.
        if (dependency.measured) {
            this.dimension.setFinished(dependency.getHeight());
        }
        DimensionNode dimensionNode = this.dimension;
        if (!dimensionNode.resolved) {
            LayoutWidget owner = this.widget;
            // Index 1 of sizeBehaviors holds the vertical behaviour used for the rest of the pass.
            this.sizeBehavior = owner.sizeBehaviors[1];
            if (owner.hasBaseline) {
                // barrier is created only here, in the unresolved-height branch, so the later
                // baseline links can use it only when this branch ran.
                this.barrier = new BaselineDimension(this);
            }
            LayoutWidget.SizeBehavior behavior = this.sizeBehavior;
            if (behavior != LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                LayoutWidget.SizeBehavior matchParent = LayoutWidget.SizeBehavior.MATCH_PARENT;
                // MATCH_PARENT under a fixed-height parent resolves at once. Example: parent
                // height 500 with margins 10 and 20 gives 470. Start is tied to the parent's start
                // at +10 and end to the parent's end at -20.
                if (behavior == matchParent) {
                    LayoutWidget parent = this.widget.parent;
                    if (parent != null && parent.sizeBehaviors[1] == LayoutWidget.SizeBehavior.FIXED) {
                        int height = (parent.getHeight() - this.widget.topAnchor.getMargin()) - this.widget.bottomAnchor.getMargin();
                        DependencyNode startNode = this.start;
                        addTarget(startNode, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        DependencyNode endNode = this.end;
                        addTarget(endNode, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        dimensionNode.setFinished(height);
                        return;
                    }
                }
                if (this.sizeBehavior == LayoutWidget.SizeBehavior.FIXED) {
                    dimensionNode.setFinished(this.widget.getHeight());
                }
            }
        } else if (this.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_PARENT) {
            LayoutWidget dependency3 = this.widget.parent;
            if (dependency3 != null && dependency3.sizeBehaviors[1] == LayoutWidget.SizeBehavior.FIXED) {
                DependencyNode startNode = this.start;
                addTarget(startNode, dependency3.verticalRun.start, this.widget.topAnchor.getMargin());
                DependencyNode endNode = this.end;
                addTarget(endNode, dependency3.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean dimensionResolved = dimensionNode.resolved;
        // A resolved, measured height needs only positions. In each one-sided case one node is
        // linked to its target, and the others follow from the height and baselineDistance.
        if (dimensionResolved) {
            LayoutWidget dependency4 = this.widget;
            if (dependency4.measured) {
                Anchor[] anchors = dependency4.anchors;
                // Here fewer than two of anchors 2 and 3 are connected. Anchor 2 feeds start,
                // anchor 3 feeds end and anchor 4 feeds the baseline, and they are checked in that
                // order.
                if (anchors[2].target == null || anchors[3].target == null) {
                    if (anchors[2].target != null) {
                        DependencyNode topTarget = getTarget(anchors[2]);
                        if (topTarget != null) {
                            addTarget(this.start, topTarget, this.widget.anchors[2].getMargin());
                            addTarget(this.end, this.start, this.dimension.value);
                            if (this.widget.hasBaseline) {
                                addTarget(this.baseline, this.start, this.widget.baselineDistance);
                            }
                            return;
                        }
                        return;
                    }
                    if (anchors[3].target != null) {
                        DependencyNode bottomTarget = getTarget(anchors[3]);
                        if (bottomTarget != null) {
                            addTarget(this.end, bottomTarget, -this.widget.anchors[3].getMargin());
                            // Sets start to end minus the height, so the widget extends upward
                            // from the end target.
                            addTarget(this.start, this.end, -this.dimension.value);
                        }
                        if (this.widget.hasBaseline) {
                            addTarget(this.baseline, this.start, this.widget.baselineDistance);
                        }
                        return;
                    }
                    if (anchors[4].target != null) {
                        DependencyNode baselineTarget = getTarget(anchors[4]);
                        if (baselineTarget != null) {
                            addTarget(this.baseline, baselineTarget, 0);
                            // The baseline target fixes the baseline; start sits baselineDistance
                            // before it, and end sits one height after start.
                            addTarget(this.start, this.baseline, -this.widget.baselineDistance);
                            addTarget(this.end, this.start, this.dimension.value);
                            return;
                        }
                        return;
                    }
                    // A HelperWidget gets no fallback position here.
                    if (dependency4 instanceof HelperWidget) {
                        return;
                    }
                    LayoutWidget dependency5 = dependency4.parent;
                    if (dependency5 != null && dependency4.getAnchor(Anchor.Type.CENTER).target == null) {
                        // With no vertical targets and no center connection, the widget keeps its
                        // current y offset from the parent's start.
                        addTarget(this.start, dependency5.verticalRun.start, dependency4.getY());
                        addTarget(this.end, this.start, this.dimension.value);
                        if (this.widget.hasBaseline) {
                            addTarget(this.baseline, this.start, this.widget.baselineDistance);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A widget inside a vertical chain records only margins on start and end. Any
                // other widget links both ends to their targets and flags them with
                // isProcessFactor.
                if (dependency4.isInVerticalChain()) {
                    this.start.margin = this.widget.anchors[2].getMargin();
                    this.end.margin = -this.widget.anchors[3].getMargin();
                } else {
                    DependencyNode topTarget = getTarget(this.widget.anchors[2]);
                    if (topTarget != null) {
                        addTarget(this.start, topTarget, this.widget.anchors[2].getMargin());
                    }
                    DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
                    if (bottomTarget != null) {
                        addTarget(this.end, bottomTarget, -this.widget.anchors[3].getMargin());
                    }
                    this.start.isProcessFactor = true;
                    this.end.isProcessFactor = true;
                }
                if (this.widget.hasBaseline) {
                    addTarget(this.baseline, this.start, this.widget.baselineDistance);
                    return;
                }
                return;
            }
        }
        // From here the height is either still open or resolved without measurement. An open
        // match-constraint height makes the dimension node wait on another node and lists start
        // and end as its dependents, so they follow it.
        if (!dimensionResolved && this.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
            LayoutWidget owner2 = this.widget;
            int heightMode = owner2.matchDefaultHeight;
            if (heightMode != 2) {
                // Ratio mode (3) waits on the horizontal dimension. No link is made if
                // matchDefaultWidth is also 3 or the widget is in a vertical chain.
                if (heightMode == 3 && !owner2.isInVerticalChain()) {
                    LayoutWidget owner3 = this.widget;
                    if (owner3.matchDefaultWidth != 3) {
                        DependencyNode horizontalDimension = owner3.horizontalRun.dimension;
                        this.dimension.targets.add(horizontalDimension);
                        horizontalDimension.dependents.add(this.dimension);
                        DimensionNode dimensionNode2 = this.dimension;
                        dimensionNode2.isProcessFactor = true;
                        dimensionNode2.dependents.add(this.start);
                        this.dimension.dependents.add(this.end);
                    }
                }
            } else {
                // Percent mode (2) waits on the parent's vertical dimension, which matches the
                // percent branch of updateDimension.
                LayoutWidget dependency6 = owner2.parent;
                if (dependency6 != null) {
                    DependencyNode parentDimension = dependency6.verticalRun.dimension;
                    dimensionNode.targets.add(parentDimension);
                    parentDimension.dependents.add(this.dimension);
                    DimensionNode dimensionNode3 = this.dimension;
                    dimensionNode3.isProcessFactor = true;
                    dimensionNode3.dependents.add(this.start);
                    this.dimension.dependents.add(this.end);
                }
            }
        } else {
            // Any other case registers this run on its own dimension node.
            dimensionNode.addDependency(this);
        }
        LayoutWidget dependency7 = this.widget;
        Anchor[] widgetAnchors = dependency7.anchors;
        // Uses the same anchor order as the measured case, but the links go through
        // addDimensionTarget with a factor of 1 or -1 and the dimension or barrier node. This lets
        // positions follow a height that is not known yet.
        if (widgetAnchors[2].target == null || widgetAnchors[3].target == null) {
            if (widgetAnchors[2].target != null) {
                DependencyNode topTarget = getTarget(widgetAnchors[2]);
                if (topTarget != null) {
                    addTarget(this.start, topTarget, this.widget.anchors[2].getMargin());
                    addDimensionTarget(this.end, this.start, 1, this.dimension);
                    if (this.widget.hasBaseline) {
                        addDimensionTarget(this.baseline, this.start, 1, this.barrier);
                    }
                    // A match-constraint height with a positive ratio and a match-constraint width
                    // waits on the horizontal dimension, with this run as the dimension's
                    // delegate.
                    if (this.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                        LayoutWidget owner4 = this.widget;
                        if (owner4.ratio > 0.0f) {
                            WidgetRun horizontal = owner4.horizontalRun;
                            if (horizontal.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                                horizontal.dimension.dependents.add(this.dimension);
                                this.dimension.targets.add(this.widget.horizontalRun.dimension);
                                this.dimension.delegate = this;
                            }
                        }
                    }
                }
            } else if (widgetAnchors[3].target != null) {
                DependencyNode bottomTarget = getTarget(widgetAnchors[3]);
                if (bottomTarget != null) {
                    addTarget(this.end, bottomTarget, -this.widget.anchors[3].getMargin());
                    addDimensionTarget(this.start, this.end, -1, this.dimension);
                    if (this.widget.hasBaseline) {
                        addDimensionTarget(this.baseline, this.start, 1, this.barrier);
                    }
                }
            } else if (widgetAnchors[4].target != null) {
                DependencyNode baselineTarget = getTarget(widgetAnchors[4]);
                if (baselineTarget != null) {
                    addTarget(this.baseline, baselineTarget, 0);
                    addDimensionTarget(this.start, this.baseline, -1, this.barrier);
                    addDimensionTarget(this.end, this.start, 1, this.dimension);
                }
            } else if (!(dependency7 instanceof HelperWidget) && dependency7.parent != null) {
                DependencyNode parentStart = this.widget.parent.verticalRun.start;
                addTarget(this.start, parentStart, this.widget.getY());
                addDimensionTarget(this.end, this.start, 1, this.dimension);
                if (this.widget.hasBaseline) {
                    addDimensionTarget(this.baseline, this.start, 1, this.barrier);
                }
                if (this.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                    LayoutWidget owner5 = this.widget;
                    if (owner5.ratio > 0.0f) {
                        WidgetRun horizontal = owner5.horizontalRun;
                        if (horizontal.sizeBehavior == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                            horizontal.dimension.dependents.add(this.dimension);
                            this.dimension.targets.add(this.widget.horizontalRun.dimension);
                            this.dimension.delegate = this;
                        }
                    }
                }
            }
        } else {
            // Both anchors 2 and 3 are connected here. A chain member records only margins;
            // otherwise this run is registered on both targets and runType becomes 4.
            if (dependency7.isInVerticalChain()) {
                this.start.margin = this.widget.anchors[2].getMargin();
                this.end.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode topTarget = getTarget(this.widget.anchors[2]);
                DependencyNode bottomTarget = getTarget(this.widget.anchors[3]);
                if (topTarget != null) {
                    topTarget.addDependency(this);
                }
                if (bottomTarget != null) {
                    bottomTarget.addDependency(this);
                }
                this.runType = 4;
            }
            if (this.widget.hasBaseline) {
                addDimensionTarget(this.baseline, this.start, 1, this.barrier);
            }
        }
        // A dimension with no targets has nothing to wait for, so it is marked ready.
        // updateDimension requires this flag before it computes a derived height.
        if (this.dimension.targets.size() == 0) {
            this.dimension.readyToSolve = true;
        }
    }

    @Override // unnamed.WidgetRun
    public final void applyToWidget() {
        DependencyNode dependency = this.start;
        // An unresolved start leaves y unchanged.
        if (dependency.resolved) {
            this.widget.y = dependency.value;
        }
    }

    @Override // unnamed.WidgetRun
    public final void reset() {
        // Clears all four nodes and drops the group so that apply can wire the run again.
        this.group = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.solved = false;
    }

    @Override // unnamed.WidgetRun
    public final boolean isResolvable() {
        // Only a match-constraint height whose matchDefaultHeight is not 0 is reported as not
        // resolvable.
        if (this.sizeBehavior != LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
            return true;
        }
        return this.widget.matchDefaultHeight == 0;
    }

    /**
     * Unlike reset, this sets resolved to false on every node explicitly, keeps the group and does
     * not call clear on the dimension.
     */
    public final void invalidate() {
        this.solved = false;
        this.start.clear();
        this.start.resolved = false;
        this.end.clear();
        this.end.resolved = false;
        this.baseline.clear();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageBuilder.start("VerticalRun ");
        builder.append(this.widget.debugName);
        return builder.toString();
    }
}
