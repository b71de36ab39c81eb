/*
 * RecyclerView adapter with at most one row, a retry item inflated from chat_retry_item, present
 * only while showRetry is true; binding sets a click listener on that row.
 */
package unnamed;
import kotlin.Unit;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

public final class RetryAdapter extends RecyclerView.Adapter {
   public boolean showRetry;
   public final CompletionCallback<Unit> onRetry;


   public RetryAdapter(CompletionCallback<Unit> onRetry) {
      this.onRetry = onRetry;
   }

   public final void setShowRetry(boolean showRetry) {
      // Notifies only on a real change, so repeated calls with the same value cause no rebind.
      if (this.showRetry != showRetry) {
         this.showRetry = showRetry;
         this.notifyDataSetChanged();
      }

   }

   /**
    * Position is ignored, as there is never more than one row.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((ReadOnlyChoiceViewHolder) holder).itemView.setOnClickListener(new IndexedClickListener(this, 8));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = ExtensionUtilsKt.getLayoutInflater(parent);
      ChatRetryItemBinding binding = (ChatRetryItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_retry_item, parent, false, null);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
      return new ReadOnlyChoiceViewHolder(binding);
   }

   @Override
   public final int getItemCount() {
      int count;
      // 1 while the retry row is shown, 0 otherwise.
      if (this.showRetry) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }
}
