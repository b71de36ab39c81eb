/*
 * Two-method contract, show and hide, over a View subtype T.
 */
package unnamed;

import android.view.View;

public interface ViewVisibility<T extends View> {

    void show();

    void hide();
}
