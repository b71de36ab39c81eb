/*
 * Maps the version alert layout to its binding class for the data binding framework. A layout
 * resource id goes through layoutIds to a local code. The root view's tag must then match before a
 * VersionAlertBinding is built, and getLayoutId maps the tag back to the resource id.
 */
package com.zoho.apptics.appupdates;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.VersionAlertBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_VERSIONALERT = 1;

    /**
     * Local codes start at 1, because SparseIntArray returns 0 for an absent key and 0 here means
     * the layout is not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.version_alert, LAYOUT_VERSIONALERT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper as the single dependency of this mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VERSIONALERT: {
                    // Any other non-null tag throws rather than returning null.
                    if ("layout/version_alert_0".equals(tag)) {
                        return new VersionAlertBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for version_alert is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root's tag is checked, and no multi-root layout is mapped, so every
        // non-throwing path returns null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Any other tag, including null, gives 0.
        return "layout/version_alert_0".equals(tag) ? R.layout.version_alert : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variable names are mapped here.
        return null;
    }
}
