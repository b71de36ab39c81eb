package unnamed;

public interface PageChangeListener {
    /**
     * Gets the shown page and the page count together in one call.
     */
    void onPageChanged(int page, int pageCount);
}
