/*
 * Passes a web view's page-load progress on to a presentation view's progress bar, moving the bar
 * only forward. The value shown is stored in the view's loadProgress field.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;

public final class PresentationProgressClient extends WebChromeClient {
   public final PresentationView presentationView;

   public PresentationProgressClient(PresentationView presentationView) {
      this.presentationView = presentationView;
   }

   public void onProgressChanged(WebView view, int progress) {
      PresentationView presentation = this.presentationView;
      boolean advanced;
      // Only reports above the last stored value and no higher than 100 are taken, so lower or
      // repeated reports are ignored.
      if (presentation.loadProgress + 1 <= progress && progress < 101) {
         advanced = true;
      } else {
         advanced = false;
      }

      if (advanced) {
         presentation.loadProgress = progress;
         // Full progress is held just below the end
         if (progress == 100) {
            // Because 100 is stored as 98, a later report of 99 is still accepted, since 99 is
            // greater than 98.
            presentation.loadProgress = 98;
         }

         presentation.binding.progressBar.setProgress(presentation.loadProgress);
      }

   }
}
