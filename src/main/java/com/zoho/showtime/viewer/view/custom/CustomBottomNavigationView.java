package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.i10;

/**
 * Registers itself as its own item-selected listener. defaultItemId stays -1 until
 * setDefaultItemId is called.
 */
public class CustomBottomNavigationView extends i10 implements i10.b {
    public OnCustomItemSelectedListener listener;
    public Integer defaultItemId;

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultItemId = -1;
        setOnNavigationItemSelectedListener(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setCustomNavigationItemSelectedListener(OnCustomItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDefaultItemId(int idItem) {
        this.defaultItemId = idItem;
    }

    public interface OnCustomItemSelectedListener {
    }
}
