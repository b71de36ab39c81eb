/*
 * Static wrappers that forward to the WebView and WebSettings methods for force-dark mode and for
 * the renderer process and its client. Those platform methods were added in Android API 29. Each
 * wrapper makes one platform call and adds no logic of its own.
 */
package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import java.util.concurrent.Executor;

public final class WebViewCompatApi {

    @Deprecated
    public static int getForceDark(final WebSettings webSettings) {
        // Returns the platform's force-dark setting unchanged; the wrapper is marked deprecated
        // like the platform method.
        return webSettings.getForceDark();
    }

    public static WebViewRenderProcess getRenderProcess(final WebView webView) {
        return webView.getWebViewRenderProcess();
    }

    public static WebViewRenderProcessClient getRenderProcessClient(final WebView webView) {
        return webView.getWebViewRenderProcessClient();
    }

    @Deprecated
    public static void setForceDark(final WebSettings webSettings, final int n) {
        webSettings.setForceDark(n);
    }

    public static void clearRenderProcessClient(final WebView webView, final RenderProcessListener listener) {
        // Passing null removes any renderer process client from the view.
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setRenderProcessClientWithExecutor(final WebView webView, final Executor executor, final RenderProcessListener listener) {
        webView.setWebViewRenderProcessClient(executor, null);
    }

    public static boolean terminate(WebViewRenderProcess renderProcess) {
        // Returns the platform's result for the terminate request.
        return renderProcess.terminate();
    }
}
