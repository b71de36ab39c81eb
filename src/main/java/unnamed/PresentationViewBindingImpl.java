package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;

public final class PresentationViewBindingImpl extends PresentationViewBinding {
   /**
    * Starts at -1, with every bit set, so the first pass through i treats everything as dirty.
    */
   public long mDirtyFlags = -1L;
   /**
    * Ten binding slots: slot 1 includes view_presentation_details at slot 5, and slot 2 includes
    * full_screen_slide_details at slot 4.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
   public static final SparseIntArray sViewsWithIds;

   static {
      sIncludes.setIncludes(1, new String[]{"view_presentation_details"}, new int[]{5}, new int[]{com.zoho.showtime.viewer.R.layout.view_presentation_details});
      sIncludes.setIncludes(2, new String[]{"full_screen_slide_details"}, new int[]{4}, new int[]{com.zoho.showtime.viewer.R.layout.full_screen_slide_details});
      // Views that have ids get fixed slots 6 to 9 in the mapped array.
      SparseIntArray viewsWithIds = new SparseIntArray();
      viewsWithIds.put(com.zoho.showtime.viewer.R.id.presentation_web_view, 6);
      viewsWithIds.put(com.zoho.showtime.viewer.R.id.network_status_landscape_text, 7);
      viewsWithIds.put(com.zoho.showtime.viewer.R.id.loading_presentation, 8);
      viewsWithIds.put(com.zoho.showtime.viewer.R.id.progress_text, 9);
      sViewsWithIds = viewsWithIds;
   }

   @Override
   public final boolean G() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Checked only after this binding's own flags are found clean; pending work in either child
      // makes the result true.
      boolean pending = this.fullScreenSlideDetails.G();
      if (pending) {
         return true;
      } else {
         pending = this.presentationDetails.G();
         return pending;
      }
   }

   @Override
   public final void I() {
      synchronized (this) {
         // Sets the flags to 8 alone, so the next i forwards the state. Both children are
         // invalidated too before a rebind is requested.
         this.mDirtyFlags = 8L;
      }
      this.fullScreenSlideDetails.I();
      this.presentationDetails.I();
      requestRebind();
   }

   @Override
   public final boolean S(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local field 0 is the full-screen child and local field 1 the details child. Only fieldId 0
      // records a change, setting bit 1 or 2; any other field id or local field returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            ViewPresentationDetailsBinding slideDetails = (ViewPresentationDetailsBinding) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 2L;
               }
               return true;
            }

            return false;
         }
      } else {
         FullScreenSlideDetailsBinding presentationDetails = (FullScreenSlideDetailsBinding)object;
         if (fieldId != 0) {
            changed = false;
         } else {
            changed = true;
         }

         if (changed) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
         }

         return changed;
      }
   }

   @Override
   public final void setPresentationState(PresentationView.SlideDataViewModel slideData) {
      // The state is stored first, then bit 4 is set so the next i forwards it; property id 6 is
      // notified and a rebind is requested.
      this.presentationState = slideData;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      notifyPropertyChanged(6);
      requestRebind();
   }

   @Override
   public final void i() {
      long dirtyFlags;
      synchronized (this) {
         // Because the flags are read and cleared under the lock, changes made during the rest of
         // this pass set new bits and are handled by the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PresentationView.SlideDataViewModel slideDataViewModel = this.presentationState;
      // Mask 12 covers bits 4 and 8, so either a new state or a full invalidation forwards the
      // current state to both children.
      if ((dirtyFlags & 12L) != 0L) {
         this.fullScreenSlideDetails.setSlideDetailsState(slideDataViewModel);
         this.presentationDetails.setPresentationDetailsState(slideDataViewModel);
      }

      this.fullScreenSlideDetails.l();
      this.presentationDetails.l();
   }

   @Override
   public final boolean Z(Object variable) {
      // Accepts any variable and always returns true; a value that is not a SlideDataViewModel
      // fails the cast with ClassCastException.
      setPresentationState((PresentationView.SlideDataViewModel) variable);
      return true;
   }

   public PresentationViewBindingImpl(DataBindingComponent bindingComponent, View[] args) {
      // mapBindings fills a ten-element array from the root views, and the private constructor
      // then unpacks it.
      this(bindingComponent, args, ViewDataBinding.mapBindings(bindingComponent, args, 10, sIncludes, sViewsWithIds));
   }

   // Receives the views mapped from the layout once, so they can be handed to the base class
   private PresentationViewBindingImpl(DataBindingComponent bindingComponent, View[] args, Object[] bindings) {
      // The array indices follow the slots registered in the static block, for example 4 and 5 for
      // the included bindings and 6 for the web view.
      super(bindingComponent, args[0], (FullScreenSlideDetailsBinding) bindings[4], (ImageView) bindings[8],
            (CardView) bindings[0], (WebView) bindings[6], (PresentedSlidesView) bindings[3], (ProgressBar) bindings[9],
            (ViewPresentationDetailsBinding) bindings[5], (ConstraintLayout) bindings[1], (FrameLayout) bindings[2]);
      TextView networkStatusText = (TextView) bindings[7];
      ViewDataBinding slideDetails = this.fullScreenSlideDetails;
      if (slideDetails != null) {
         slideDetails.y = this;
      }
      // Tags on the bound views are cleared before setRootTag and invalidateAll run as the last
      // steps of construction.
      this.rootCard.setTag(null);
      this.presentedSlidesView.setTag(null);
      ViewDataBinding details = this.presentationDetails;
      if (details != null) {
         details.y = this;
      }
      this.detailsContainer.setTag(null);
      this.slideContainer.setTag(null);
      setRootTag(args);
      invalidateAll();
   }
}
