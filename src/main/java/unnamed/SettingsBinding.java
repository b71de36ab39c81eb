/*
 * Settings screen binding with no bound expressions of its own; its work is owning an included
 * toolbar binding. The static tables give mapBindings 29 slots: slot 2 is the included toolbar,
 * and VIEW_IDS places views found by id in slots 3 to 28. Invalidation, pending checks and
 * execution pass through to the toolbar binding, keeping the two in step.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class SettingsBinding extends CardContentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;
    public final ActivityBindingBase toolbarBinding;
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts eVar = new ViewDataBinding.IncludedLayouts(29);
        INCLUDED_LAYOUTS = eVar;
        // The include sits inside slot 0, the root, and its binding lands in slot 2, which the
        // constructor reads as the toolbar binding.
        eVar.setIncludes(0, new String[]{"inflate_custom_toolbar"}, new int[]{2}, new int[]{R.layout.inflate_custom_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.settings_scrollview, 3);
        sparseIntArray.put(R.id.dummy_focus_view, 4);
        sparseIntArray.put(R.id.user_details_card, 5);
        sparseIntArray.put(R.id.thumbnail_user_Img, 6);
        sparseIntArray.put(R.id.text_user_name_til, 7);
        sparseIntArray.put(R.id.text_user_name, 8);
        sparseIntArray.put(R.id.user_name_blank_view, 9);
        sparseIntArray.put(R.id.text_user_email_til, 10);
        sparseIntArray.put(R.id.text_user_email, 11);
        sparseIntArray.put(R.id.user_email_blank_view, 12);
        sparseIntArray.put(R.id.choose_theme_layout, 13);
        sparseIntArray.put(R.id.theme_card_layout, 14);
        sparseIntArray.put(R.id.btn_dark_theme, 15);
        sparseIntArray.put(R.id.selected_dark_mode, 16);
        sparseIntArray.put(R.id.general_card_layout, 17);
        sparseIntArray.put(R.id.accounts_text, 18);
        sparseIntArray.put(R.id.about_us_text, 19);
        sparseIntArray.put(R.id.send_logs, 20);
        sparseIntArray.put(R.id.privacy_policy_text, 21);
        sparseIntArray.put(R.id.terms_of_service_text, 22);
        sparseIntArray.put(R.id.other_card_layout, 23);
        sparseIntArray.put(R.id.feedback_text, 24);
        sparseIntArray.put(R.id.rate_us_divider, 25);
        sparseIntArray.put(R.id.rate_us, 26);
        sparseIntArray.put(R.id.localzoho_server_layout, 27);
        sparseIntArray.put(R.id.localzoho_server_text, 28);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 29 equals the INCLUDED_LAYOUTS size and the highest VIEW_IDS slot plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // The bound views are mapped once and shared by the base class and this binding
    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Slots follow VIEW_IDS: slot 18 is accounts_text and slot 5 is user_details_card. Slot 1
        // has no entry there.
        super(bindingComponent, view, (VmTextView) boundViews[18], (LinearLayout) boundViews[1], (CardView) boundViews[5]);
        ActivityBindingBase activityBindingBase = (ActivityBindingBase) boundViews[2];
        this.toolbarBinding = activityBindingBase;
        if (activityBindingBase != null) {
            activityBindingBase.containedIn(this);
        }
        ((LinearLayout) boundViews[0]).setTag(null);
        // Mapping tags are cleared on the root and container, then the root is tagged with this
        // binding.
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits of its own, pending work is whatever the toolbar binding still has.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The toolbar is invalidated too, so a full rebind of this screen also rebinds the
        // toolbar.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; this binding just clears its own flag first.
        this.toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this never reports a change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id is accepted and its value ignored.
        return true;
    }
}
