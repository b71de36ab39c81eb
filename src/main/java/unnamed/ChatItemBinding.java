/*
 * Data binding for a chat item row. The constructor maps the root's views into the base class
 * fields and schedules a first bind. setVariable stores a ChatItemViewModel and marks it dirty.
 * executeBindings copies the view model's name and sender name into text views, and turns its two
 * flags into visibility for the sender name and text views. dirtyFlags is read and written under
 * synchronized(this): bit 1 means the view model changed, and bit 2 means everything must be
 * rebound.
 */
package unnamed;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

public final class ChatItemBinding extends BaseChatItemBinding {
   public static final SparseIntArray VIEW_ID_TO_INDEX;
   /**
    * Starts with all bits set until the constructor's invalidateAll replaces it with 2;
    * hasPendingBindings reports any non-zero value as pending.
    */
   public long dirtyFlags = -1L;

   public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings collects 6 views; VIEW_ID_TO_INDEX places the background and root views at
      // slots 4 and 5, and the private constructor reads slots 0 to 3 as the root ConstraintLayout
      // and three text views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
   }

   private ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (VmTextView)bindings[2], (View)bindings[4], (LinearLayout)bindings[5], (VmTextView)bindings[3], (VmTextView)bindings[1]);
      // The tags set by the layout are cleared from the bound views here.
      this.chatItemNameTextView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.chatItemSenderNameTextView.setTag(null);
      this.chatItemTextView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Sets dirtyFlags to 2, so the first executeBindings updates the views even before a view
      // model is set.
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int changeId) {
      // No observable fields are tracked, so a field change never requests a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variableId is accepted and the value is cast to ChatItemViewModel, so a value of
      // another type throws ClassCastException.
      this.vm = (ChatItemViewModel)variable;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      notifyPropertyChanged(6);
      requestRebind();
      return true;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Flags are read and cleared under the lock, so a change made during this bind sets new
         // bits for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChatItemViewModel viewModel = this.vm;
      // Mask 3 covers both the view-model bit and the invalidate-all bit. With a null view model,
      // both texts become null and both views get the visibility for false.
      long changed = flags & 3L;
      boolean showSenderName = false;
      boolean showText;
      String senderName;
      String name;
      if (changed != 0L && viewModel != null) {
         name = viewModel.name;
         showText = viewModel.showText;
         senderName = viewModel.senderName;
         showSenderName = viewModel.showSenderName;
      } else {
         name = null;
         senderName = null;
         showText = false;
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.chatItemNameTextView, name);
         TextViewBindingAdapter.setText(this.chatItemSenderNameTextView, senderName);
         this.chatItemSenderNameTextView.setVisibility(VisibilityUtils.toVisibility(showSenderName));
         this.chatItemTextView.setVisibility(VisibilityUtils.toVisibility(showText));
      }

   }

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_ID_TO_INDEX = viewIds;
      viewIds.put(R.id.chat_item_root_bg_view, 4);
      VIEW_ID_TO_INDEX.put(R.id.chat_item_root_view, 5);
   }
}
