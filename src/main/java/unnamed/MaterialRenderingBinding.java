/*
 * Data binding for a material-rendering screen. It maps fourteen view ids to slots of a 15-entry
 * array and passes twelve of the typed views to its base class. The layout declares no binding
 * variables or observable fields. dirtyFlags is read and written only while synchronized on this.
 * It starts at -1, invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class MaterialRenderingBinding extends MaterialRenderingBindingBase {
  /**
   * Maps each view id to its slot in the views array. Slot 0 is not listed here.
   */
  public static final SparseIntArray viewIndexes;
  public long dirtyFlags = -1L;

  static {
    SparseIntArray indexes = new SparseIntArray();
    viewIndexes = indexes;
    indexes.put(com.zoho.showtime.viewer.R.id.container, 1);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.material_loading_container, 2);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.loading_illustration, 3);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.progress_bar, 4);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.loading_text, 5);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.material_view, 6);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.material_rendering_error, 7);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.rendering_error_illustration, 8);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.rendering_error_text, 9);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.retry_rendering, 10);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.toolbar, 11);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.title, 12);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.sub_title, 13);
    viewIndexes.put(com.zoho.showtime.viewer.R.id.page_indicator, 14);
  }

  public MaterialRenderingBinding(DataBindingComponent bindingComponent, View root) {
    // 15 is the array length, one slot for each index 0 through 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexes));
  }

  private MaterialRenderingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The casts must follow the base constructor's parameter order. Each slot's type has to match
    // the view in the layout, or a ClassCastException is thrown.
    super(bindingComponent, root, (ConstraintLayout)views[1], (ConstraintLayout)views[2], (ConstraintLayout)views[7], (FrameLayout)views[6], (TextView)views[14], (ProgressBar)views[4], (TextView)views[9], (TextView)views[10], (ConstraintLayout)views[0], (TextView)views[13], (TextView)views[12], (Toolbar)views[11]);
    // Slots 3, 5 and 8 are type-checked by these casts but are not kept in fields.
    ImageView loadingIllustration = (ImageView) views[3];
    VmTextView loadingText = (VmTextView) views[5];
    ImageView renderingErrorIllustration = (ImageView) views[8];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets the data binding library find the binding again from
    // the view.
    root.setTag(com.zoho.showtime.viewer.R.id.dataBinding, this);
    // Marks the binding dirty and asks for a rebind, so the first pass runs and clears the flag.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  protected final boolean onFieldChange(int fieldId, Object object, int changeId) {
    // With no observable fields, no change ever marks the binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Returns true for every variable id and stores nothing.
    return true;
  }
}
