package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Also acts as the ry3 listener; INSTANCE is the single shared object.
 */
public final class AssetPackSync implements ry3 {
    public static final AssetPackSync INSTANCE = new AssetPackSync();

    /**
     * Wraps the handler in a proxy that implements the given interface; without a handler there is no proxy.
     */
    public static Object newProxy(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(AssetPackSync.class.getClassLoader(), new Class[]{type}, handler));
    }

    /**
     * Scale factor from the source size to the destination size.
     * Mode 1 takes the larger of both ratios, mode 2 the smaller one.
     */
    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scaleMode) {
        // Example: source 100x50 to 200x200 gives ratios 2.0 and 4.0; mode 1 returns 4.0, mode 2
        // returns 2.0. A zero source side gives Infinity or NaN, not an exception.
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        // 0 stands for a missing mode
        if (scaleMode == 0) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        int mode = scaleMode - 1;
        double scale;
        if (mode != 0) {
            if (mode != 1) {
                throw new ct5();
            }
            scale = Math.min(widthRatio, heightRatio);
        } else {
            scale = Math.max(widthRatio, heightRatio);
        }
        return scale;
    }

    @Override
    public void a(Exception exc) {
        // The %s placeholder uses the exception's toString, so type and message both appear.
        st7.e.r(String.format("Could not sync active asset packs. %s", exc));
    }
}
