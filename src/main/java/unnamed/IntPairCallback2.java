package unnamed;

public interface IntPairCallback2 {
    /**
     * Gets the new width and height together in one call.
     */
    void onSizeChanged(int width, int height);
}
