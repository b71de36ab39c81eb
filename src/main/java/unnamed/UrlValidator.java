/*
 * URL callback whose add and remove handlers only check that the url is non-null, throwing when it
 * is null, and do nothing else.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UrlValidator implements UrlCallback {
    @Override
    public final void onUrlAdded(ParsedUrl url, List<UrlEntry> list) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public final void onUrlRemoved(ParsedUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
