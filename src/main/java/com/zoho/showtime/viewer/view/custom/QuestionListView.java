/*
 * ListView whose child layout can be paused. While blockLayoutChildren is true, layoutChildren
 * does nothing and the rows keep their current positions. Once the flag is cleared, the next
 * layout pass lays them out again.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class QuestionListView extends ListView {
    public boolean blockLayoutChildren;

    public QuestionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockLayoutChildren(boolean blockLayoutChildren) {
        this.blockLayoutChildren = blockLayoutChildren;
    }

    @Override
    public final void layoutChildren() {
        // Skipping super leaves rows where they are; the flag changes nothing by itself until a
        // later layout runs.
        if (!blockLayoutChildren) {
            super.layoutChildren();
        }
    }
}
