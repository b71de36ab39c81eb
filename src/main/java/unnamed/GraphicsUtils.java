/*
 * Static graphics helpers: trimming a Path to a fractional window with an offset and wraparound,
 * quiet closing, screen density, bitmap rescaling and estimating a matrix's scale. Per-thread
 * PathMeasure, Path and float[] buffers are reused across calls, so repeated calls allocate
 * nothing and threads never share a buffer. trimPath calls SemanticsUtils.endSection on each of
 * its return paths.
 */
package unnamed;
import com.airbnb.lottie.utils.MiscUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class GraphicsUtils {
    /**
     * Per-thread scratch objects. They are overwritten on every call, so callers must not hold on
     * to them.
     */
    public static final ThreadLocal PATH_MEASURE = new ThreadLocal() {
        @Override // java.lang.ThreadLocal
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal PATH_BUFFER = new ThreadLocal() {
        @Override // java.lang.ThreadLocal
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal TEMP_PATH = new ThreadLocal() {
        @Override // java.lang.ThreadLocal
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> POINTS_BUFFER = new ThreadLocal<float[]>() {
        @Override // java.lang.ThreadLocal
        public float[] initialValue() {
            return new float[4];
        }
    };
    /**
     * With both coordinates at this value, the point (0,0)→(HALF_SQRT2, HALF_SQRT2) is a vector of
     * length 1.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure2 = (PathMeasure) PATH_MEASURE.get();
        Path tempPath = (Path) PATH_BUFFER.get();
        Path tempSecondPath = (Path) TEMP_PATH.get();
        pathMeasure2.setPath(path, false);
        float length = pathMeasure2.getLength();
        // A start of 1 with an end of 0 leaves the path unchanged.
        if (start == 1.0f && end == 0.0f) {
            SemanticsUtils.endSection();
        } else if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
            SemanticsUtils.endSection();
        } else {
            // Fractions become distances, min/max puts them in order, and the offset shifts both.
            float start2 = start * length;
            float end2 = end * length;
            float start3 = Math.min(start2, end2);
            float end3 = Math.max(start2, end2);
            float offset2 = offset * length;
            start3 += offset2;
            end3 += offset2;
            // When both ends lie past the length, both are passed through MiscUtils.d with the
            // length. Negative ends go through the same call below.
            if (start3 >= length && end3 >= length) {
                start3 = MiscUtils.d(start3, length);
                end3 = MiscUtils.d(end3, length);
            }
            if (start3 < 0.0f) {
                start3 = MiscUtils.d(start3, length);
            }
            if (end3 < 0.0f) {
                end3 = MiscUtils.d(end3, length);
            }
            // A zero-length window empties the path.
            if (start3 == end3) {
                path.reset();
                SemanticsUtils.endSection();
                return;
            }
            // A start at or after the end is moved back by one length, so the window crosses zero
            // and the start-below-zero branch adds the wrapped part.
            if (start3 >= end3) {
                start3 -= length;
            }
            tempPath.reset();
            pathMeasure2.getSegment(start3, end3, tempPath, true);
            // Example: length 100, start 0.8, end 1.0, offset 0.1 gives 90 to 110. The first
            // segment covers 90 to 100, and this branch appends 0 to 10.
            if (end3 > length) {
                tempSecondPath.reset();
                pathMeasure2.getSegment(0.0f, end3 % length, tempSecondPath, true);
                tempPath.addPath(tempSecondPath);
            } else if (start3 < 0.0f) {
                tempSecondPath.reset();
                pathMeasure2.getSegment(start3 + length, length, tempSecondPath, true);
                tempPath.addPath(tempSecondPath);
            }
            path.set(tempPath);
            SemanticsUtils.endSection();
        }
    }

    /**
     * A null argument is ignored. Runtime exceptions are rethrown, and checked exceptions from
     * close are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused2) {
            }
        }
    }

    public static float getScreenDensity() {
        // Uses the system resources, so the density is the device display's and not a per-app
        // configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // A bitmap that already has the target size is returned as is. Otherwise the input is
        // recycled, so the caller must use only the returned bitmap afterwards.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return bitmapCreateScaledBitmap;
    }

    /**
     * Maps a unit vector and returns its mapped length, which is how much the matrix stretches the
     * diagonal. Translation cancels in the subtraction. For example, a uniform scale of 2 maps the
     * tip to about (1.414, 1.414), giving 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = (float[]) POINTS_BUFFER.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f = HALF_SQRT2;
        fArr[2] = f;
        fArr[3] = f;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }
}
