// Stand-in for the PDF viewer library's scroll handle interface (see PdfView), which the app's
// ScrollHandleView implements.
package unnamed;

public interface ScrollHandle {
    void setScroll(float position);

    void setupLayout(PdfView pdfView);

    void detach();

    void hide();

    void show();

    void scheduleHide();

    boolean isHandleShown();

    void setPageNum(int pageNum);
}
