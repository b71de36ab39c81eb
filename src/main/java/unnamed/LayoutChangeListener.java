/*
 * Layout-change listener that decides whether the controller's views fit in its container and
 * switches the controller's compact flag when they don't. It compares the container's inner size
 * with the content view's inner width, with the leading plus trailing widths, and with the content
 * height plus two edge heights. It then posts follow-up tasks to the view rather than running them
 * inside the layout pass.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FlowLayoutController owner;

    public LayoutChangeListener(FlowLayoutController flowLayoutController) {
        this.owner = flowLayoutController;
    }

    @Override
    public final void onLayoutChange(View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final FlowLayoutController owner = this.owner;
        final int paddingValueWidth = owner.containerView.getWidth() - owner.containerView.getPaddingLeft() - owner.containerView.getPaddingRight();
        final int paddingValueHeight = owner.containerView.getHeight() - owner.containerView.getPaddingBottom() - owner.containerView.getPaddingTop();
        final View content = owner.contentView;
        int horizontalPadding;
        // A missing content view contributes no padding.
        if (content != null) {
            horizontalPadding = content.getPaddingLeft() + content.getPaddingRight();
        }
        else {
            horizontalPadding = 0;
        }
        final int contentWidth = FlowLayoutController.getOuterWidth(owner.contentView) - horizontalPadding;
        final View verticalContent = owner.contentView;
        int verticalPadding;
        if (verticalContent != null) {
            verticalPadding = verticalContent.getPaddingTop() + verticalContent.getPaddingBottom();
        }
        else {
            verticalPadding = 0;
        }
        final int requiredHeight = FlowLayoutController.getOuterHeight(owner.edgeView) * 2 + (FlowLayoutController.getOuterHeight(owner.contentView) - verticalPadding);
        final int leadingWidth = FlowLayoutController.getOuterWidth(owner.leadingView);
        final int trailingWidth = FlowLayoutController.getOuterWidth(owner.trailingView);
        // Compact when the available space cannot hold the content
        boolean compact = true;
        // Both comparisons are strict, so a container exactly as wide as the content still counts
        // as compact; an inner width of 400 against content of 400 stays compact.
        if (paddingValueWidth > Math.max(contentWidth, leadingWidth + trailingWidth) && paddingValueHeight > requiredHeight) {
            compact = false;
        }
        // Tasks are posted only on a change, so repeated layouts with the same result do not queue
        // duplicates.
        if (owner.compact != compact) {
            owner.compact = compact;
            view.post(new ControllerTask(owner, 2));
        }
        final boolean widthChanged = right - left != oldRight - oldLeft;
        // This runs after compact has been updated, so a switch to non-compact in the same pass
        // also posts this task when the width changed.
        if (!owner.compact && widthChanged) {
            view.post(new IndexedDispatchRunnable(owner, 8));
        }
    }
}
