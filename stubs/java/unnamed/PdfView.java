// Stand-in for the PDF viewer library's view (a PDFView drawn by a native PDF engine, which no
// served package holds): it reads the document's page count, keeps the page and zoom state that
// the app sets and reads, tells the listeners, and carries the scroll handle; it draws no pages.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public float minZoom = 1.0f;
    public float midZoom = 1.75f;
    public float maxZoom = 3.0f;
    public float zoom = 1.0f;
    public boolean vertical = true;
    public boolean centered;
    public boolean bestQuality;
    public final ScrollHelper scrollHelper = new ScrollHelper();
    private int pageCount;
    private int currentPage;
    private float positionOffset;
    private boolean recycled = true;
    private Configurator configurator;
    private ScrollHandle scrollHandle;

    public PdfView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    public interface OnTapListener {
        boolean onTap(MotionEvent e);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public interface OnPageErrorListener {
        void onPageError(int page, Throwable t);
    }

    /** Flings and scroll animations; the stand-in runs none, so stopping ends the scroll state. */
    public final class ScrollHelper {
        public boolean scrolling;

        public void stop() {
            scrolling = false;
        }
    }

    /** The settings of one load of a document, applied by load(). */
    public class Configurator {
        public final PdfFileSource source;
        public int defaultPage;
        public OnLoadCompleteListener onLoadCompleteListener;
        public PageChangeListener onPageChangeListener;
        public OnTapListener onTapListener;
        public OnErrorListener onErrorListener;
        public OnPageErrorListener onPageErrorListener;
        public ScrollHandle scrollHandle;
        public PageFitPolicy pageFitPolicy = PageFitPolicy.WIDTH;
        public boolean enableSwipe = true;
        public boolean enableDoubletap = true;
        public boolean enableAnnotationRendering;
        public boolean annotationRendering;
        public boolean swipeHorizontal;
        public boolean fitEachPage;
        public boolean pageSnap;
        public boolean pageFling;
        public boolean autoSpacing;
        public boolean antialiasing = true;

        public Configurator(PdfFileSource source) {
            this.source = source;
        }

        /**
         * Runs the whole load on the calling thread, so the error, loadComplete and onPageChanged
         * callbacks all fire before load() returns. The library decodes the document on a
         * background task and reports completion later.
         */
        public void load() {
            PdfView.this.load(this);
        }
    }

    private void load(Configurator config) {
        if (scrollHandle != null) {
            scrollHandle.detach();
        }
        configurator = config;
        vertical = !config.swipeHorizontal;
        recycled = false;
        try {
            // Counts raw "/Type /Page" markers in the file's bytes to get the page count; the
            // library asks its native PDF engine instead. Page objects not written as plain text
            // are missed, and a count of zero goes to the error listener.
            String text = new String(config.source.read(), StandardCharsets.ISO_8859_1);
            int count = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                count++;
            }
            if (count == 0) {
                throw new IOException("No pages in " + config.source.file);
            }
            pageCount = count;
        } catch (IOException e) {
            recycled = true;
            if (config.onErrorListener != null) {
                config.onErrorListener.onError(e);
            }
            return;
        }
        scrollHandle = config.scrollHandle;
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        currentPage = -1;
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
        jumpTo(config.defaultPage);
    }

    public void jumpTo(int page) {
        if (recycled) {
            return;
        }
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        positionOffset = pageCount <= 1 ? 0f : (float) page / (pageCount - 1);
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
            scrollHandle.setScroll(positionOffset);
        }
        if (configurator != null && configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /** Moves to the page at offset (0 the first page, 1 the last). */
    public void setPositionOffset(float offset, boolean moveHandle) {
        positionOffset = offset;
        jumpTo(Math.round(offset * (pageCount - 1)));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(offset);
        }
    }

    public void onScrollFinished(boolean snap) {
        scrollHelper.scrolling = false;
    }

    public void onZoomChanged(float zoom) {
        this.zoom = zoom;
    }

    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    public float getMidZoom() {
        return midZoom;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isBusy() {
        return recycled;
    }

    public ScrollHandle getScrollHandle() {
        return scrollHandle;
    }
}
