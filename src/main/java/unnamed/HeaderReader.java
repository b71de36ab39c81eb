/*
 * Reads a block of header lines from a LineSource into OkHttp Headers and stops at the first empty
 * line. headerLimit is one character budget shared by all lines and by later calls on the same
 * reader. It starts at 262144 and drops by each line's length.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;

import java.io.IOException;

public final class HeaderReader {
    public final LineSource source;
    public long headerLimit;

    public HeaderReader(LineSource source) {
        this.source = source;
        this.headerLimit = 262144L;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = this.source.readUtf8LineStrict(this.headerLimit);
            // The budget passed to the next readUtf8LineStrict call is whatever remains after all
            // earlier lines.
            this.headerLimit -= line.length();
            // An empty line marks the end of the header block and is the only exit from the loop.
            if (line.length() != 0) {
                // Search for the separator from index 1 so a leading ':' is not treated as one
                int indexOf = StringSearch.indexOfChar(line, ':', 1, false, 4);
                if (indexOf == -1) {
                    // When no colon follows index 0, the name is empty. For example, ":path"
                    // becomes name "" and value "path", and "foo" becomes name "" and value "foo".
                    if (line.charAt(0) == ':') {
                        String substring = line.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                        HeaderUtils.add(builder, "", substring);
                    } else {
                        HeaderUtils.add(builder, "", line);
                    }
                } else {
                    // The split happens at the first colon after index 0. For example, "Host: x"
                    // gives index 4, name "Host" and value " x", with the leading space kept at
                    // this point.
                    String substring2 = line.substring(0, indexOf);
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    String substring3 = line.substring(indexOf + 1);
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String).substring(startIndex)");
                    HeaderUtils.add(builder, substring2, substring3);
                }
            } else {
                return builder.build();
            }
        }
    }
}
