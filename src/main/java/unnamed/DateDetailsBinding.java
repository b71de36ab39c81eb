package unnamed;
import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class DateDetailsBinding extends ItemLayoutBinding {
    /**
     * Maps four layout view ids to slots 7 to 10 of the 11-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Dirty bits: 1 means a new model was set and 2 is set by I; the constructor's -1 sets every
     * bit so the first pass sees a nonzero dirty value.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(com.zoho.showtime.viewer.R.id.date_layout, 7);
        VIEW_IDS.put(com.zoho.showtime.viewer.R.id.details_layout, 8);
        VIEW_IDS.put(com.zoho.showtime.viewer.R.id.thumbnail_user_Img, 9);
        VIEW_IDS.put(com.zoho.showtime.viewer.R.id.list_divider, 10);
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending model bit is replaced by 2; i still binds
            // because it checks both bits.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean S(int localFieldId, Object object, int fieldId) {
        // Always false: no field change reported here ever leads to a rebind.
        return false;
    }

    @Override
    public final void setViewModel(TalkCardInfo cardInfo) {
        // The model is written before the bit is set under the lock, and i reads it only after
        // taking the flags under the same lock.
        this.viewModel = cardInfo;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Tells property observers that id 6 changed before the views are rebound.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean Z(Object variable) {
        // A non-TalkCardInfo argument fails the cast with ClassCastException; null passes the cast
        // and is stored.
        setViewModel((TalkCardInfo) variable);
        return true;
    }

    public DateDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_IDS));
    }

    // the mapped views are looked up once and handed to the superclass
    private DateDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (VmTextView) bindings[2], (View) bindings[10], (VmTextView) bindings[1],
                (VmTextView) bindings[5], (TextView) bindings[4], (VmTextView) bindings[6],
                (LinearLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[9]);
        this.pendingFlags = -1;
        // Clears the tags on the seven bound views, then tags the root with this binding under
        // R.id.dataBinding so it can be fetched back from the view.
        this.iconLabel.setTag(null);
        this.coloredLabel.setTag(null);
        this.plainLabel.setTag(null);
        this.badgeLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.tertiaryLabel.setTag(null);
        view.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void i() {
        long flags;
        synchronized (this) {
            // Snapshot and reset under the lock: a setViewModel that lands during the pass sets a
            // new bit that is kept for the next pass instead of being lost.
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        int coloredLabelColor = 0;
        TalkCardInfo cardInfo = this.viewModel;
        // Only bits 1 and 2 count; e.g. flags -1 gives 3 and a lone setViewModel gives 1.
        long dirty = flags & 3;
        Drawable iconDrawable = null;
        int badgeTextColor;
        String iconLabelText;
        String badgeText;
        String tertiaryLabelText;
        String secondaryLabelText;
        String coloredLabelText;
        String plainLabelText;
        Drawable badgeBackground;
        // A null model in a dirty pass leaves every value null or 0, and the block below writes
        // those to the views, so the old texts, colours, badge background and icon are cleared.
        if (dirty == 0 || cardInfo == null) {
            badgeTextColor = 0;
            iconLabelText = null;
            badgeText = null;
            tertiaryLabelText = null;
            secondaryLabelText = null;
            coloredLabelText = null;
            plainLabelText = null;
            badgeBackground = null;
        } else {
            iconLabelText = cardInfo.iconLabelText;
            badgeText = cardInfo.badgeText;
            tertiaryLabelText = cardInfo.tertiaryLabelText;
            secondaryLabelText = cardInfo.secondaryLabelText;
            coloredLabelText = cardInfo.coloredLabelText;
            badgeBackground = cardInfo.badgeBackground;
            plainLabelText = cardInfo.plainLabelText;
            coloredLabelColor = cardInfo.coloredLabelColor;
            badgeTextColor = cardInfo.badgeTextColor;
            iconDrawable = cardInfo.iconDrawable;
        }
        if (dirty != 0) {
            VmTextView iconView = this.iconLabel;
            // iconDrawable goes to wa6.b before it is set on the label; it may be null here.
            wa6.b(iconDrawable);
            // Only the start slot is replaced; the top, end and bottom drawables already on the
            // label are read back and kept.
            Drawable[] compoundDrawablesRelative = iconView.getCompoundDrawablesRelative();
            iconView.setCompoundDrawablesRelative(iconDrawable, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            wa6.c(this.iconLabel, iconLabelText);
            wa6.c(this.coloredLabel, coloredLabelText);
            this.coloredLabel.setTextColor(coloredLabelColor);
            wa6.c(this.plainLabel, plainLabelText);
            this.badgeLabel.setBackground(badgeBackground);
            wa6.c(this.badgeLabel, badgeText);
            this.badgeLabel.setTextColor(badgeTextColor);
            wa6.c(this.secondaryLabel, secondaryLabelText);
            wa6.c(this.tertiaryLabel, tertiaryLabelText);
        }
    }
}
