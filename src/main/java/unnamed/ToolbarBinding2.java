/*
 * Abstract data-binding base for a publisher toolbar layout. It holds the bound avatar, icon,
 * banner and toolbar views, plus a nested binding for the included controls layout. The 1 passed
 * to the super constructor is the number of local observable fields. Subclasses supply
 * setViewModel, which is expected to store the PublisherTopBarState in viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
   public final ImageView avatarImage2;
   public final LinearLayout bannerLayout;
   public final PublishControlsBinding contentLayout;
   public final ImageView iconImage;
   public PublisherTopBarState viewModel;
   public final Toolbar toolbar;

   public ToolbarBinding2(Object bindingComponent, View root, ImageView avatarImage2, PublishControlsBinding contentLayout, ImageView iconImage, LinearLayout bannerLayout, Toolbar toolbar) {
      super(bindingComponent, root, 1);
      this.avatarImage2 = avatarImage2;
      this.contentLayout = contentLayout;
      this.iconImage = iconImage;
      this.bannerLayout = bannerLayout;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(PublisherTopBarState viewModel);
}
