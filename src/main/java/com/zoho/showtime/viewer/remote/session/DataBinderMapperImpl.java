/*
 * Resolves data bindings for this module's one layout, video_feed, by checking the root view's tag
 * and creating a VideoFeedBindingImpl. Layouts this mapper does not know return null, and the
 * mappers from collectDependencies resolve them.
 */
package com.zoho.showtime.viewer.remote.session;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.VideoFeedBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local case numbers; SparseIntArray gives 0 for absent keys,
     * which marks a foreign layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.video_feed, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A local id of 0 means the layout is not this module's, so null is returned for another
        // mapper to try.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // Only the exact tag string is accepted; any other tag on this layout is an error,
                // not a fallthrough.
                if (!"layout/video_feed_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for video_feed is invalid. Received: " + tag);
                }
                return new VideoFeedBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zoho.showtime.viewer.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This multi-root variant never builds a binding: for a known layout it returns null when
        // the first root has a tag and throws when the tag is missing.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /** This module's layouts bind no variables of their own, so it names no binding ids. */
    /** The one layout of this module, by the tag of its root. */
    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, meaning unknown here.
        return "layout/video_feed_0".equals(tag) ? R.layout.video_feed : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
