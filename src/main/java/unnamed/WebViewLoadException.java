/*
 * A checked exception whose message joins code, description and URL; e.g. (-2, "x", "y") gives
 * "errorCode: -2, description: x, failingUrl: y".
 */
package unnamed;

public final class WebViewLoadException extends Exception {

    public WebViewLoadException(int i, String str, String str2) {
        super("errorCode: " + i + ", description: " + str + ", failingUrl: " + str2);
    }
}
