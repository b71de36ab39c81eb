package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A click of a screen, chosen by index. Index 7 (settings' "send logs", shown with debug flags on)
 * zips the debug logs and hands them to the share sheet.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 7) {
            LogcatExporter.INSTANCE.zipAndShare((Activity) target);
        }
    }
}
