/*
 * Data binding for a layout showing a feedback attachment's thumbnail, name and size, plus a close
 * icon. Setting the view model or invalidating marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then copies the attachment fields into the
 * views. The binding observes no fields and accepts no variables through setVariable; only
 * setViewModel feeds it data.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

public final class CloseIconBinding extends SessionInfoBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   // Bit 1: view model changed, bit 2: full rebind requested.
   public long mDirtyFlags;

   static {
      // The close icon has no binding tag, so it is located by id and placed in slot 4 of the
      // mapped view array.
      VIEW_IDS.put(R.id.closeIcon, 4);
   }

   public CloseIconBinding(DataBindingComponent component, View view) {
      // Finds 5 views under the root. Slots 0 to 3 are cast to logo image, container, title and
      // subtitle; slot 4 is the close icon.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
   }

   private CloseIconBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2],
            (TextView) bindings[3], (ImageView) bindings[4]);
      // Starts with all bits set. invalidateAll below then narrows this to the full-rebind bit.
      this.mDirtyFlags = -1L;
      // Clears the tags that mapBindings used to locate these views.
      this.logoImage.setTag(null);
      this.container.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      // Stores this binding on the root view under the dataBinding id so it can be looked up from
      // the view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final void setViewModel(FeedbackAttachment viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch (localFieldId) {
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         // The flags are read and cleared under the lock. A setViewModel arriving during binding
         // therefore sets fresh bits and causes another pass instead of being lost.
         this.mDirtyFlags = 0L;
      }
      FeedbackAttachment attachment = this.viewModel;
      // Either bit triggers the update. For example, after setViewModel on clean flags, dirtyFlags
      // is 1, and 1 & 3 is nonzero.
      long changed = dirtyFlags & 3L;
      Bitmap bitmap = null;
      String title;
      String subtitle;
      if (changed != 0L && attachment != null) {
         title = attachment.name;
         subtitle = attachment.size;
         bitmap = attachment.thumbnail;
      } else {
         // A null view model clears the views: the image gets a null bitmap and both texts get
         // null.
         title = null;
         subtitle = null;
      }
      if (changed != 0L) {
         ImageView imageView = this.logoImage;
         imageView.setImageBitmap(bitmap);
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
