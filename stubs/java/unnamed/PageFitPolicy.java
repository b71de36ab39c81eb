// Stand-in for the PDF viewer library's fit policy (see PdfView): how a page is fitted to the view.
package unnamed;

public enum PageFitPolicy {
    WIDTH, HEIGHT, BOTH
}
