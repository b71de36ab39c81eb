/*
 * Maps the review consent layout to its binding class for the data binding framework. A layout
 * resource id is first turned into a small local code through layoutIds. The root view's tag must
 * then equal the expected layout tag before a ReviewConsentLayoutBinding is built. getLayoutId
 * does the reverse lookup, from tag to resource id.
 */
package com.zoho.apptics.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ReviewConsentLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_APPTICSREVIEWCONSENTLAYOUT = 1;

    /**
     * Maps resource id to local code. Local codes start at 1, so the 0 that SparseIntArray returns
     * for an absent key means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.apptics_review_consent_layout, LAYOUT_APPTICSREVIEWCONSENTLAYOUT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Declares the library's base adapters mapper as the single other mapper this one depends
        // on.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any layout id not in layoutIds reads as 0 and falls straight through to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_APPTICSREVIEWCONSENTLAYOUT: {
                    // A tag that is present but different throws instead of returning null, so a
                    // mismatched view is never bound silently.
                    if ("layout/apptics_review_consent_layout_0".equals(tag)) {
                        return new ReviewConsentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for apptics_review_consent_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked. No layout here is bound from several root views,
        // so every path that does not throw returns null.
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
        // Reverse of the tag check above. Any other tag, null included, gives 0.
        return "layout/apptics_review_consent_layout_0".equals(tag) ? R.layout.apptics_review_consent_layout : 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No binding variable ids are mapped to names here.
        return null;
    }
}
