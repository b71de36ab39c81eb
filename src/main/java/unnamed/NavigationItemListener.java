/*
 * Handles menu-item taps on a bottom navigation bar. A tap on the item that is already selected
 * goes to the reselect listener. Otherwise the select-listener chain reaches a
 * PresentationHomeActivity, which logs the tap in debug builds, prepares for navigation, and runs
 * a fragment transaction when the item differs from the current one.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.view.custom.CustomBottomNavigationView;

public final class NavigationItemListener implements MenuBuilder.Callback {
  public final NavigationBarBase navView;

  public NavigationItemListener(NavigationBarBase navView) {
    this.navView = navView;
  }

  @Override
  public final void onMenuModeChange(MenuBuilder menu) {
  }

  @Override
  public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    NavigationBarBase.ReselectListener reselectListener = this.navView.reselectListener;
    // Reselection is handled only when a reselect listener is set. Otherwise a tap on the selected
    // item falls through to the select path.
    if (reselectListener != null && item.getItemId() == this.navView.getSelectedItemId()) {
      this.navView.reselectListener.onItemReselected();
      return true;
    }
    NavigationBarBase.SelectListener selectListener = this.navView.selectListener;
    if (selectListener != null) {
      boolean opened = false;
      // The select listener must be a CustomBottomNavigationView and its item listener a
      // HomeItemSelectListener. Any other type makes the cast throw ClassCastException.
      CustomBottomNavigationView.ItemSelectListener listener = ((CustomBottomNavigationView) selectListener).itemSelectListener;
      if (listener != null) {
        PresentationHomeActivity activity = (PresentationHomeActivity) ((HomeItemSelectListener) listener).activity;
        PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (DebugFlags.isDebug) {
          try {
            Analytics analytics = AppGlobals.analytics;
            // If analytics is not set, the access exception thrown here is caught and ignored
            // below, so navigation still goes ahead.
            if (analytics == null) {
              Intrinsics.throwUninitializedPropertyAccessException("analytics");
              throw null;
            }
            analytics.logDebug(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity), "openNavigationItem() called with: itemId = [" + itemId + "]");
          } catch (Exception ignored) {
          }
        }
        activity.prepareForNavigation();
        if (activity.getBottomNavigationView().getSelectedItemId() != itemId) {
          ExtensionUtilsKt.doFragmentTransaction(activity, new OpenNavigationItemTransaction(itemId, activity));
          opened = true;
        }
      }
      // Returns false once a transaction has started. Returns true when the item was already
      // selected or when no item listener is set.
      return !opened;
    }
    // With no select listener, the tap is reported as not handled.
    return false;
  }
}
