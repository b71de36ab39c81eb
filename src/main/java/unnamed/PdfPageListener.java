/*
 * Updates a MaterialViewerActivity's header whenever the viewed PDF page changes. The subtitle
 * always shows the total page count. If showPageIndicator is set, the page indicator shows the
 * current and total pages and the activity's back callback is scheduled on its main handler;
 * otherwise the indicator is hidden.
 */
package unnamed;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;

public final class PdfPageListener implements PageChangeListener {

    public final MaterialViewerActivity activity;
    public final boolean showPageIndicator;

    public PdfPageListener(MaterialViewerActivity activity, boolean showPageIndicator) {
        this.activity = activity;
        this.showPageIndicator = showPageIndicator;
    }

    @Override
    public final void onPageChanged(int currentPage, final int totalPages) {
        // Only the total count goes into the subtitle; currentPage is used only by the indicator.
        this.activity.getBinding().subTitle.setText(this.activity.getString(R.string.on_demand_total_pages, totalPages));
        ViewVisibilityKt.show(this.activity.getBinding().subTitle);

        if (this.showPageIndicator) {
            this.activity.getBinding().pageIndicator
                    .setText(this.activity.getString(R.string.pdf_page_indicator, currentPage, totalPages));
            ViewVisibilityKt.show(this.activity.getBinding().pageIndicator);
            // Posts the activity's back callback with a 2000 ms delay each time the indicator is
            // shown.
            this.activity.mainHandler.postDelayed(this.activity.getBackCallback(), 2000L);
        } else {
            ViewVisibilityKt.hide(this.activity.getBinding().pageIndicator);
        }
    }
}
