/*
 * Maps the feedback module's four layouts to their generated binding classes for the data binding
 * runtime. getLayoutId turns a root view's tag into a layout resource id. getDataBinder goes the
 * other way: it first turns the resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag against the tag expected for that layout
 * before it builds the binding. A layout this mapper does not know gives null or 0, so the merged
 * mapper can ask its other mappers. collectDependencies names the base adapters' mapper so that it
 * is added as well.
 */
package com.zoho.apptics.feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAppticsFeedbackBindingImpl;
import unnamed.ActivityAppticsImageAnnotationBindingImpl;
import unnamed.CloseIconBinding;
import unnamed.MailSpinnerBinding;

/**
 * The feedback module's binding mapper, in the data binding compiler's form: the feedback form,
 * the screenshot annotation screen, the sender row and the attachment row.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYAPPTICSFEEDBACKACTIVITY = 1;
    private static final int LAYOUT_ACTIVITYAPPTICSIMAGEANNOTATION = 2;
    private static final int LAYOUT_ZAMAILSPINNERLAYOUT = 3;
    private static final int LAYOUT_APPTICSATTACHMENTITEM = 4;

    /**
     * The initial capacity of 4 matches the four entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apptics_feedback_activity, LAYOUT_ACTIVITYAPPTICSFEEDBACKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apptics_image_annotation, LAYOUT_ACTIVITYAPPTICSIMAGEANNOTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.za_mail_spinner_layout, LAYOUT_ZAMAILSPINNERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apptics_attachment_item, LAYOUT_APPTICSATTACHMENTITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.za_mail_spinner_layout gives 3, while another module's layout gives 0
        // and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag on the root view is what ties it to its layout, so a view without one cannot
            // be matched to a binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYAPPTICSFEEDBACKACTIVITY:
                    // The tag must match exactly. A view with this layout id but another tag is
                    // rejected with an exception instead of being bound with the wrong class.
                    if ("layout/activity_apptics_feedback_activity_0".equals(tag)) {
                        return new ActivityAppticsFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_apptics_feedback_activity is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYAPPTICSIMAGEANNOTATION:
                    if ("layout/activity_apptics_image_annotation_0".equals(tag)) {
                        return new ActivityAppticsImageAnnotationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_apptics_image_annotation is invalid. Received: " + tag);
                case LAYOUT_ZAMAILSPINNERLAYOUT:
                    if ("layout/za_mail_spinner_layout_0".equals(tag)) {
                        // Here the binding classes are not named after their layouts: the mail
                        // spinner layout uses MailSpinnerBinding, and the attachment row below
                        // uses CloseIconBinding.
                        return new MailSpinnerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for za_mail_spinner_layout is invalid. Received: " + tag);
                case LAYOUT_APPTICSATTACHMENTITEM:
                    if ("layout/apptics_attachment_item_0".equals(tag)) {
                        return new CloseIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for apptics_attachment_item is invalid. Received: " + tag);
                // Reached only if a lookup index had no case; it then falls through to the null
                // return.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * The array form, for layouts with several root views, gives null for every layout here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown tag, meaning the layout is not this module's.
        if (tag == null) {
            return 0;
        }
        // Each case mirrors a tag check in getDataBinder. Adding a layout means updating the index
        // constants, the lookup table and both switches together.
        switch (tag) {
            case "layout/activity_apptics_feedback_activity_0":
                return R.layout.activity_apptics_feedback_activity;
            case "layout/activity_apptics_image_annotation_0":
                return R.layout.activity_apptics_image_annotation;
            case "layout/za_mail_spinner_layout_0":
                return R.layout.za_mail_spinner_layout;
            case "layout/apptics_attachment_item_0":
                return R.layout.apptics_attachment_item;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency. Each call builds a new list and a new mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
