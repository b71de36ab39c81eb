/*
 * Creates a tagged logger when the class loads; the constructor only reads the context's package
 * name.
 */
package unnamed;

import android.content.Context;

public final class SplitInstallInfoHolder {
    static {
        new PlayCoreLogger("SplitInstallInfoProvider");
    }

    public SplitInstallInfoHolder(Context context) {
        context.getPackageName();
    }
}
