/*
 * Bottom navigation bar that listens to its own item selections and passes each one to a single
 * custom listener. That listener's answer decides whether the tapped item becomes selected. It
 * also stores a default item id, -1 until set, for callers to read back.
 */
package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CustomBottomNavigationView extends BottomNavigationView implements BottomNavigationView.OnNavigationItemSelectedListener {
    public OnCustomItemSelectedListener listener;
    public Integer defaultItemId;

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultItemId = -1;
        // The view is its own selection listener, so callers should use
        // setCustomNavigationItemSelectedListener; calling setOnNavigationItemSelectedListener
        // would replace this forwarding.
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

    public Integer getDefaultSelectedItemId() {
        return defaultItemId;
    }

    /** A tab was chosen: the listener set decides whether the selection is taken. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // With no listener set this returns false, so the bar does not mark the tapped item
        // selected.
        return listener != null && listener.onItemSelected(item);
    }

    public interface OnCustomItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }
}
