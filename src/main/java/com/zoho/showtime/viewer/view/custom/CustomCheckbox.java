/*
 * Checkbox that adds about 2dp of extra compound padding on each of its four sides. Each getter
 * adds 2 times the screen density plus 0.5 to the base padding, and the cast rounds the result to
 * whole pixels.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CustomCheckbox extends AppCompatCheckBox {
    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundPaddingBottom() {
        float scale = getResources().getDisplayMetrics().density;
        // 2dp at density 2.625 is 5.25, plus 0.5 is 5.75, cast to 5px; at density 3 it gives 6px.
        return super.getCompoundPaddingBottom() + (int) ((float) 2 * scale + 0.5f);
    }

    @Override
    public int getCompoundPaddingLeft() {
        float scale = getResources().getDisplayMetrics().density;
        return super.getCompoundPaddingLeft() + (int) ((float) 2 * scale + 0.5f);
    }

    @Override
    public int getCompoundPaddingRight() {
        float scale = getResources().getDisplayMetrics().density;
        return super.getCompoundPaddingRight() + (int) ((float) 2 * scale + 0.5f);
    }

    @Override
    public int getCompoundPaddingTop() {
        float scale = getResources().getDisplayMetrics().density;
        return super.getCompoundPaddingTop() + (int) ((float) 2 * scale + 0.5f);
    }
}
