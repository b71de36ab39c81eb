package unnamed;

import android.content.DialogInterface;

/**
 * The branch of the merged dialog listener DialogClickListener5 that nothing in the tree constructs
 * (its default kind: a player bar's position pick, on a DroidBasePlayBar that stands nowhere).
 * Out of the build.
 */
final class DialogClickListener5Copies implements DialogInterface.OnClickListener {
    public final Object target;

    DialogClickListener5Copies(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (-1) {
            default:
                ((DroidBasePlayBar) this.target).currentPos = i;
                return;
        }
    }
}
