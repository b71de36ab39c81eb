package unnamed;

public final class HandlerHolder {
    /**
     * Holds the main-looper Handler that MainHandlerFactory produces.
     */
    public static final cv2 mainHandler = lv2.s(3, MainHandlerFactory.instance);
}
