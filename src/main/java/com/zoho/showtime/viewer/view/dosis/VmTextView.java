package com.zoho.showtime.viewer.view.dosis;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. A text longer than its line limit is cut with an ellipsis; a tap shows the
 * whole text and a second tap cuts it again.
 */
public class VmTextView extends AppCompatTextView {
    /** The line limit of a cut text whose layout sets none. */
    public static final int DEFAULT_LINES = 3;

    private int collapsedLines = DEFAULT_LINES;
    private boolean expanded;

    public VmTextView(Context context) {
        this(context, null);
    }

    public VmTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE) {
            collapsedLines = getMaxLines();
            setEllipsize(TextUtils.TruncateAt.END);
            setOnClickListener(view -> handleClick(this));
        }
    }

    /** Applies the line limit again to the text that is set now. */
    public void updateText(BufferType bufferType, int maxLines) {
        setMaxLines(maxLines);
        setText(getText(), bufferType);
    }

    /** Shows the whole text, or cuts it again to its line limit. */
    public static void handleClick(VmTextView view) {
        view.expanded = !view.expanded;
        view.updateText(BufferType.NORMAL, view.expanded ? Integer.MAX_VALUE : view.collapsedLines);
    }

    public static void onClicked(VmTextView view) {
        handleClick(view);
    }
}
