package unnamed;

import com.zoho.showtime.viewer.modules.home.presentation.view.AndroidPdfView;

/**
 * One class serves many callback interfaces, and each instance is built for one of them; the
 * callbacks that nothing constructs are in ActionDispatcherCopies.
 */
public final class ActionDispatcher implements PdfView.OnLoadCompleteListener, PdfView.OnErrorListener, PdfView.OnPageErrorListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * AndroidPdfView's page that failed to render (kind 9): the view reports the error as its
     * render status.
     */
    @Override
    public final void onPageError(int page, Throwable t) {
        AndroidPdfView pdfView = (AndroidPdfView) this.target;
        pdfView.sendRenderStatus(new UiResult.Error(t instanceof Exception ? (Exception) t : new Exception(t)));
    }

    /** AndroidPdfView's document loaded (kind 4): the view reports a rendered page. */
    @Override
    public final void loadComplete(int nbPages) {
        ((AndroidPdfView) this.target).sendRenderStatus(UiResult.Idle.INSTANCE);
    }

    /** AndroidPdfView's document that failed to load (kind 7): the view reports the error. */
    @Override
    public final void onError(Throwable t) {
        AndroidPdfView pdfView = (AndroidPdfView) this.target;
        pdfView.sendRenderStatus(new UiResult.Error(t instanceof Exception ? (Exception) t : new Exception(t)));
    }
}
