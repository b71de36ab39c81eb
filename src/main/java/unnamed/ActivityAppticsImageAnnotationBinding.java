/*
 * Declares the annotation screen's three looked-up views and an observable draw style that
 * subclasses watch. inflate builds the layout through the data binding library, and bind wraps a
 * root that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zoho.apptics.feedback.annotation.AppticsImageAnnotation;
import com.zoho.showtime.viewer.R;

/**
 * Binding of activity_apptics_image_annotation (the screenshot annotation screen), in the data
 * binding compiler's form; ActivityAppticsImageAnnotationBindingImpl binds it.
 */
public abstract class ActivityAppticsImageAnnotationBinding extends ViewDataBinding {
    public final AppticsImageAnnotation annotation;
    public final ImageView smartMaskIcon;
    public final Toolbar toolbar;
    /**
     * Holds the observable given to bindViewModel; it is null until then, and the Impl treats null
     * as no tool selected.
     */
    protected ObservableValue<Integer> mDrawStyle;

    /**
     * localFieldCount tells the library how many observables the subclass may register; the Impl
     * passes 1, for the draw style.
     */
    protected ActivityAppticsImageAnnotationBinding(Object component, View root, int localFieldCount,
            AppticsImageAnnotation annotation, ImageView smartMaskIcon, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.annotation = annotation;
        this.smartMaskIcon = smartMaskIcon;
        this.toolbar = toolbar;
    }

    /** The draw style (0 arrow, 1 blur, 2 scribble, 3 rectangle) whose tool shows as selected. */
    public abstract void bindViewModel(ObservableValue<Integer> drawStyle);

    public static ActivityAppticsImageAnnotationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_apptics_image_annotation, root, attachToRoot, null);
    }

    /**
     * The view must be the root of an inflated activity_apptics_image_annotation layout for the
     * cast to hold.
     */
    public static ActivityAppticsImageAnnotationBinding bind(View view) {
        return (ActivityAppticsImageAnnotationBinding) ViewDataBinding.bind(null, view, R.layout.activity_apptics_image_annotation);
    }
}
