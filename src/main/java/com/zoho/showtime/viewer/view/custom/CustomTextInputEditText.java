/*
 * Text input that reads two boolean attributes when built outside the layout editor. The first
 * turns on IME option rewriting in onCreateInputConnection, and the second attaches a
 * TouchListener. With rewriting on, keyboards asked for a named action get a Done action instead,
 * and the enter action is no longer suppressed.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.StyleableUtils;
import unnamed.TouchListener;

public class CustomTextInputEditText extends TextInputEditText {
    public static final int NO_FLAGS = 0;
    public boolean imeFlagsOverride;

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableUtils.actionScrollAttrs);
            imeFlagsOverride = a.getBoolean(0, false);
            if (a.getBoolean(1, false)) {
                setOnTouchListener(new TouchListener(this, 1));
            }

            a.recycle();
        }

    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Optionally switch the IME action to Done and keep the enter action enabled
        if (imeFlagsOverride) {
            // Keeps only the action bits of imeOptions.
            int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
            // IME_ACTION_DONE is 6, so this matches every action from GO (2) up to PREVIOUS (7)
            // and leaves UNSPECIFIED (0) and NONE (1) alone. NEXT (5) gives 5 & 6 = 4 and is
            // rewritten.
            if ((imeActions & EditorInfo.IME_ACTION_DONE) != NO_FLAGS) {
                // XOR clears the action bits, which are all set, and OR writes DONE; with NEXT in
                // place, 5 becomes 0 and then 6.
                int newFlags = outAttrs.imeOptions ^ imeActions | EditorInfo.IME_ACTION_DONE;
                outAttrs.imeOptions = newFlags;
            }
            if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != NO_FLAGS) {
                // Clearing this flag lets the Enter key fire the editor action rather than insert
                // a line.
                int newFlags = outAttrs.imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
                outAttrs.imeOptions = newFlags;
            }
        }
        return connection;
    }

}
