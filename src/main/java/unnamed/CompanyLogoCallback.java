/*
 * Lifecycle callback for loading a Drawable into the registration screen's company logo. On start
 * it shows the logo view and styles it with a stroke of width 1 in the theme's divider color,
 * bounds adjustment, and a rebuilt shape with one corner treatment on all four corners. On finish
 * it does nothing.
 */
package unnamed;
import com.google.android.material.shape.CornerTreatment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class CompanyLogoCallback implements LifecycleCallback2<Drawable> {
    public final SessionRegistrationActivity activity;

    @Override
    public final void onStart() {
        ShapeableImageView view = activity.getBinding().companyLogo;
        ViewExtensions.show(view);
        ShapeableImageView companyLogo = activity.getBinding().companyLogo;
        // The stroke color comes from the dividerColor theme attribute, resolved against the
        // activity, so it follows the current theme.
        companyLogo.setStrokeColor(ColorStateList.valueOf(ThemeAttrResolver.getAttrColor(R.attr.dividerColor, activity)));
        companyLogo.setStrokeWidth(1.0F);
        companyLogo.setAdjustViewBounds(true);
        // Same corner treatment on all four corners, with 8px corner size
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(companyLogo.getShapeAppearanceModel());
        // The builder starts from the view's current shape model, so only the corners and the
        // corner size change; all four corner slots get the same treatment object.
        CornerTreatment corner = ShapeCorners.create(0);
        builder.a = corner;
        ShapeAppearanceModel.Builder.b(corner);
        builder.b = corner;
        ShapeAppearanceModel.Builder.b(corner);
        builder.c = corner;
        ShapeAppearanceModel.Builder.b(corner);
        builder.d = corner;
        ShapeAppearanceModel.Builder.b(corner);
        builder.c(8.0F);
        companyLogo.setShapeAppearanceModel(builder.a());
    }

    /**
     * Nothing is reset when loading ends, so the styling set in onStart stays on the view.
     */
    @Override
    public final void onFinish() {
    }

    public CompanyLogoCallback(SessionRegistrationActivity activity) {
        this.activity = activity;
    }
}
