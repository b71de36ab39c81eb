/*
 * Caches one wrapper per menu item and one per submenu, keyed by the original object. Inputs of
 * type yz5 or f06 are wrapped with zi3 or jy5, which are built with the stored context. Any other
 * input is returned unchanged. Repeated calls with the same key return the same wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapperFactory {
    public zk5<yz5, MenuItem> menuItemMap;
    public zk5<f06, SubMenu> subMenuMap;
    public final Context context;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof yz5) {
            yz5 key = (yz5) menuItem;
            zk5<yz5, MenuItem> map = this.menuItemMap;
            // Creates the map on first use, so a factory that never wraps an item has no map.
            if (map == null) {
                map = new zk5<>();
                this.menuItemMap = map;
            }
            Object wrapped = map.getOrDefault(key, null);
            MenuItem result = (MenuItem) wrapped;
            // A missing entry means this item has not been wrapped yet, so a wrapper is made and
            // remembered.
            if (result == null) {
                result = new zi3(this.context, key);
                zk5<yz5, MenuItem> updatedMap = this.menuItemMap;
                updatedMap.put(key, result);
            }
            return result;
        } else {
            // Items that are not yz5 bypass the cache entirely.
            return menuItem;
        }
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof f06) {
            f06 key = (f06) subMenu;
            zk5<f06, SubMenu> map = this.subMenuMap;
            if (map == null) {
                map = new zk5<>();
                this.subMenuMap = map;
            }
            Object wrapped = map.getOrDefault(key, null);
            SubMenu result = (SubMenu) wrapped;
            // The first request for this submenu creates the jy5 wrapper, and later requests reuse
            // it.
            if (result == null) {
                result = new jy5(this.context, key);
                zk5<f06, SubMenu> updatedMap = this.subMenuMap;
                updatedMap.put(key, result);
            }
            return result;
        } else {
            return subMenu;
        }
    }
}
