/*
 * Creates an e for the context with a PopupMenuCallback that holds this wrapper. It then builds an
 * h over that e and the anchor view using the popupMenuStyle attribute, sets its g to 0 and its k
 * to a PopupDismissListener that holds this wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.e;
import androidx.appcompat.view.menu.h;

import com.zoho.showtime.viewer.R;

public final class PopupMenuWrapper
{

    public final e menu;

    public final h popupHelper;

    public PopupMenuWrapper( Context context, View anchor )
    {
        this.menu = new e( context );
        this.menu.y( new PopupMenuCallback( this ) );
        h helper = new h( context, this.menu, anchor, false, R.attr.popupMenuStyle, 0 );
        this.popupHelper = helper;
        helper.g = 0;
        helper.k = new PopupDismissListener( this );
    }
}
