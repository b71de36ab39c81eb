/*
 * Data binding for a toolbar layout that declares no bindable variables, so binding work reduces
 * to tracking a dirty flag. The constructor maps views into a four-slot array using ID_MAP, passes
 * the root layout and the toolbar to the base class, tags the root with this binding and schedules
 * a first rebind through invalidateAll.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class InflateToolbarBinding extends ActivityBindingBase {
   public static final SparseIntArray ID_MAP;
   /**
    * Starts at -1 so that bindings count as pending before the first executeBindings; zero means
    * nothing is pending.
    */
   public long dirtyFlags = -1L;

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object object) {
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   public InflateToolbarBinding(DataBindingComponent bindingComponent, View root) {
      // Slot 0 holds the root LinearLayout and slots 1 to 3 hold the views whose ids ID_MAP
      // assigns; the null argument means the layout has no included layouts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ID_MAP));
   }

   private InflateToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayout)bindings[0], (Toolbar)bindings[1]);
      LinearLayout layout = (LinearLayout)bindings[0];
      VmTextView mainTitleView = (VmTextView)bindings[2];
      VmTextView subTitleView = (VmTextView)bindings[3];
      this.containerLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      ID_MAP = new SparseIntArray();
      ID_MAP.put(R.id.inflate_toolbar_tb, 1);
      ID_MAP.put(R.id.inflate_toolbar_ctv_main_title, 2);
      ID_MAP.put(R.id.inflate_toolbar_ctv_sub_title, 3);
   }
}
