/*
 * ViewModel holding the state of a mask-editing screen. That state includes the source image,
 * per-orientation lists of paths, contour points and cropped bitmaps, three paints, and observable
 * values for whether the smart mask is on and which draw style is active. Most helpers work on one
 * scratch rectangle, bounds2: one of the three compute methods fills it from a path,
 * isBoundsVisible clamps it to the source bitmap, and createCropBitmap cuts that area out. The two
 * collect methods run this sequence over the stored smart-mask paths to rebuild the visible-path
 * lists and their index maps. sourceBitmap must be set before any clamp or crop step, because
 * those steps assert it is non-null.
 */
package unnamed;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;

public final class SmartMaskView extends ViewModel {
    public Bitmap sourceBitmap;
    public int imageHeight;
    public int imageWidth;
    public int selectedIndex;
    public float strokeWidth;
    /**
     * These are π/6 and π/9. buildSmartMaskPath adds them to and subtracts them from the segment's
     * angle to place the arrowhead's outer and inner corners.
     */
    public final double angle30Radians;
    public final double angle20Radians;
    /**
     * Scratch matrix used by the collect methods. Its scale is reset before each pass, so nothing
     * carries over between calls.
     */
    public final Matrix transformMatrix;
    public final Rect clipRect;
    public Bitmap maskBitmap;
    public float previewScaleX;
    public float previewScaleY;
    public final ArrayList<Path> pathListSmartMaskPortrait;
    public final ArrayList<Path> pathListSmartMaskLandscape;
    public final ArrayList<Path> pathListSmartMaskPortraitUsed;
    public final ArrayList<Path> pathListSmartMaskLandscapeUsed;
    /**
     * Starts true. getPortraitModeState and isSmartMaskEnabled read it, and setSmartMaskEnabled
     * writes it.
     */
    public ObservableValue<Boolean> smartMaskState;
    public float lastY;
    public float lastX;
    public final RectF tempRectA;
    public final RectF bounds;
    public final ArrayList<Bitmap> portraitBitmaps;
    public final ArrayList<Bitmap> portraitBitmapsUsed;
    public final ArrayList<Bitmap> landscapeBitmaps;
    public final ArrayList<Bitmap> landscapeBitmapsUsed;
    public final ArrayList<Path> pathListForMaskPortrait;
    public final ArrayList<Path> pathListForBlurForPortrait;
    public final ArrayList<Path> pathListForMaskLandscape;
    public final ArrayList<ArrayList<Coordinate>> portraitContours;
    public final ArrayList<ArrayList<Coordinate>> landscapeContours;
    public final ArrayList<Path> smartMaskPathsPortrait;
    public final ArrayList<Path> smartMaskPathsLandscape;
    public final ArrayList<Path> usedPathsPortrait;
    public final ArrayList<Path> usedPathsLandscape;
    public final ArrayList<Path> blurPathsPortrait;
    public final ArrayList<Path> blurPathsLandscape;
    public TypedArray attributes;
    public ArrayList<Path> pathListForOutlinePortrait;
    public ArrayList<Path> pathListForBlurForLandscape;
    public ArrayList<Path> pathListForEdgeBlur;
    public ArrayList<ArrayList<Coordinate>> contoursForEdgePortrait;
    public ArrayList<ArrayList<Coordinate>> contoursForEdgeLandscape;
    public Bitmap blurredBitmap;
    /**
     * Scratch rectangle shared by the three compute methods, isBoundsVisible and createCropBitmap.
     * Each compute call resets it, so its contents hold only until the next call.
     */
    public RectF bounds2;
    public GestureDetectorCompat detector;
    public int blurSize;
    /**
     * computeInsetBounds fills this with the path's bounds before the offset is subtracted.
     */
    public final RectF secondaryBounds;
    public final double angle4Radians;
    public final double angle8Radians;
    public HashMap<Integer, Integer> pointIndexMap;
    public boolean isPortraitMode;
    /**
     * Starts at 2. setDrawStyle accepts only 0 to 3, and applyBlurToPath crops only when the style
     * is 1.
     */
    public ObservableValue<Integer> drawStyleState;
    public final Paint blurPaint;
    public final Paint maskPaint;
    public final Paint outlinePaint;
    public final ArrayList<Path> outlinePathsPortrait;
    public final ArrayList<Path> outlinePathsLandscape;
    public final ArrayList<Path> fillPathsPortrait;
    public final ArrayList<Path> fillPathsLandscape;
    public boolean arrowCompleted;
    public Bitmap image;
    public float offsetX;
    public float offsetY;
    /**
     * Map each position in usedPathsPortrait or usedPathsLandscape to that path's index in the
     * list it came from. The collect methods clear the path lists but not these maps, so each pass
     * overwrites keys from 0 upward.
     */
    public final HashMap<Integer, Integer> usedPortraitIndexMap;
    public final HashMap<Integer, Integer> usedLandscapeIndexMap;
    public int maskHeight;
    public int maskAlpha;
    public int maskWidth;
    public float strokeScale;

    public SmartMaskView() {
        this.selectedIndex = -1;
        this.angle30Radians = 0.5235987755982988;
        this.angle20Radians = 0.3490658503988659;
        this.transformMatrix = new Matrix();
        this.clipRect = new Rect(-1, -1, -1, -1);
        this.pathListSmartMaskPortrait = new ArrayList<Path>();
        this.pathListSmartMaskLandscape = new ArrayList<Path>();
        this.pathListSmartMaskPortraitUsed = new ArrayList<Path>();
        this.pathListSmartMaskLandscapeUsed = new ArrayList<Path>();
        this.smartMaskState = new ObservableValue(true);
        this.tempRectA = new RectF();
        this.bounds = new RectF();
        // The 2 is only an initial capacity; the lists start empty. applyBlurToPath calls set on
        // the bitmap lists, so an element must already exist at that index.
        this.portraitBitmaps = new ArrayList(2);
        this.portraitBitmapsUsed = new ArrayList();
        this.landscapeBitmaps = new ArrayList(2);
        this.landscapeBitmapsUsed = new ArrayList();
        this.pathListForMaskPortrait = new ArrayList(2);
        this.pathListForBlurForPortrait = new ArrayList(2);
        this.pathListForMaskLandscape = new ArrayList(2);
        this.portraitContours = new ArrayList(2);
        this.landscapeContours = new ArrayList(2);
        this.smartMaskPathsPortrait = new ArrayList();
        this.smartMaskPathsLandscape = new ArrayList();
        this.usedPathsPortrait = new ArrayList();
        this.usedPathsLandscape = new ArrayList();
        this.blurPathsPortrait = new ArrayList();
        this.blurPathsLandscape = new ArrayList();
        this.outlinePathsPortrait = new ArrayList();
        this.outlinePathsLandscape = new ArrayList();
        this.fillPathsPortrait = new ArrayList();
        this.fillPathsLandscape = new ArrayList();
        this.pathListForOutlinePortrait = new ArrayList(2);
        this.pathListForBlurForLandscape = new ArrayList(2);
        this.pathListForEdgeBlur = new ArrayList(2);
        this.contoursForEdgePortrait = new ArrayList(2);
        this.contoursForEdgeLandscape = new ArrayList(2);
        this.bounds2 = new RectF();
        this.secondaryBounds = new RectF();
        this.angle4Radians = 0.06981317007977318;
        this.angle8Radians = 0.13962634015954636;
        this.pointIndexMap = new HashMap();
        this.drawStyleState = new ObservableValue(2);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so all three paints draw with smoothed edges.
        this.blurPaint = new Paint(1);
        this.maskPaint = new Paint(1);
        this.outlinePaint = new Paint(1);
        this.usedPortraitIndexMap = new HashMap();
        this.usedLandscapeIndexMap = new HashMap();
    }

    // Builds a closed arrow-like path between the first two points, using rays at fixed angles around the connecting line.
    public final Path buildSmartMaskPath(ArrayList<Coordinate> fromANumber) {
        // At least two points are required. Point 0 is the arrow's tail and point 1 is its tip;
        // any later points are ignored.
        float startX1 = fromANumber.get(0).x;
        float y1 = fromANumber.get(0).y;
        float fromB2 = fromANumber.get(1).x;
        float toB2 = fromANumber.get(1).y;
        double deltaX = fromB2 - startX1;
        // atan gives the slope angle of the segment in (-π/2, π/2). Direction is lost, but each
        // vertex below is an intersection of infinite lines, and a line's slope is the same in
        // both directions. If the two points coincide, this is 0/0 and every vertex is NaN.
        double radAngleOne = Math.atan((toB2 - y1) / deltaX);
        double tanPlus8 = Math.tan(angle8Radians + radAngleOne);
        double tanMinus30 = Math.tan(radAngleOne - angle30Radians);
        double tanMinus8 = Math.tan(radAngleOne - angle8Radians);
        double tanPlus30 = Math.tan(angle30Radians + radAngleOne);
        double deltaY = y1 - toB2;
        double denomOuter = tanMinus30 - tanPlus8;
        // Each vertex is where a line through the tail meets a line through the tip: x = (m1·x1 −
        // m2·x2 + y2 − y1)/(m1 − m2), with the terms negated in both numerator and denominator.
        // This one uses tail slope θ+8° and tip slope θ−30°. For tail (0,0) and tip (100,0), θ is
        // 0 and the barb lands near (80.4, 11.3).
        float coordX3 = (float) ((tanMinus30 * fromB2 + (deltaY - tanPlus8 * startX1)) / denomOuter);
        double denomInner = tanPlus30 - tanMinus8;
        double tanPlus4 = Math.tan(radAngleOne + angle4Radians);
        double tanMinus20 = Math.tan(radAngleOne - angle20Radians);
        double tanMinus4 = Math.tan(radAngleOne - angle4Radians);
        double tanPlus20 = Math.tan(radAngleOne + angle20Radians);
        // The 4° tail lines and 20° tip lines meet close to the tip. For tail (0,0) and tip
        // (100,0), the upper one is near (83.9, 5.9), where the shaft meets the arrowhead.
        double denomNear = tanMinus20 - tanPlus4;
        double denomFar = tanPlus20 - tanMinus4;

        Path smartMaskPath = new Path();
        smartMaskPath.moveTo(startX1, y1);
        // Vertices run tail, shaft corner, barb, tip, then the mirrored barb and shaft corner on
        // the other side, and back to the tail. This traces one non-crossing outline.
        smartMaskPath.lineTo((float) ((tanPlus20 * fromB2 + (deltaY - tanMinus4 * startX1)) / denomFar),
                (float) ((deltaX * tanMinus4 * tanPlus20 + (y1 * tanPlus20 - toB2 * tanMinus4)) / denomFar));
        smartMaskPath.lineTo((float) ((tanPlus30 * fromB2 + (deltaY - tanMinus8 * startX1)) / denomInner),
                (float) ((tanMinus8 * deltaX * tanPlus30 + (y1 * tanPlus30 - toB2 * tanMinus8)) / denomInner));
        smartMaskPath.lineTo(fromB2, toB2);
        smartMaskPath.lineTo(coordX3, (float) ((tanPlus8 * deltaX * tanMinus30 + (y1 * tanMinus30 - toB2 * tanPlus8)) / denomOuter));
        smartMaskPath.lineTo((float) ((tanMinus20 * fromB2 + (deltaY - tanPlus4 * startX1)) / denomNear),
                (float) ((tanPlus4 * deltaX * tanMinus20 + (y1 * tanMinus20 - toB2 * tanPlus4)) / denomNear));
        smartMaskPath.lineTo(startX1, y1);
        smartMaskPath.close();
        return smartMaskPath;
    }

    // Crops the source bitmap to the current bounds, grown by one pixel to the left and top.
    public final Bitmap createCropBitmap() {
        // Negative edges are clamped to 0 before subtracting, so a rectangle reaching left of or
        // above the image shrinks. abs keeps the size non-negative if the edges are reversed.
        int width = Math.abs(((int) bounds2.right > 0 ? (int) bounds2.right : 0) - ((int) bounds2.left > 0 ? (int) bounds2.left : 0));
        int height = Math.abs(((int) bounds2.bottom > 0 ? (int) bounds2.bottom : 0) - ((int) bounds2.top > 0 ? (int) bounds2.top : 0));
        int cropX = (int) bounds2.left > 0 ? (int) bounds2.left : 0;
        int cropY = (int) bounds2.top > 0 ? (int) bounds2.top : 0;
        Bitmap source = this.sourceBitmap;
        Intrinsics.checkNotNull(source);
        // Clamps the area to the bitmap. Example: bitmap 100 wide, cropX 90 and width 30 give
        // width 10.
        if (cropX + width > source.getWidth()) {
            width = source.getWidth() - cropX;
        }
        if (cropY + height > source.getHeight()) {
            height = source.getHeight() - cropY;
        }
        // Returns null when nothing is left of the area. Otherwise, for cropX 10 and width 40, the
        // crop starts at 9 and is 41 wide; at cropX 0 it can't start earlier and stays 40 wide.
        if (width > 0 && height > 0) {
            // Growing one pixel left while widening by one keeps the right edge where the clamp
            // left it, so the crop stays inside the bitmap.
            if (cropX > 0) {
                cropX--;
                width++;
            } else {
                cropX = 0;
            }
            return Bitmap.createBitmap(source, cropX, cropY > 0 ? cropY - 1 : 0, width, cropY > 0 ? height + 1 : height);
        }
        return null;
    }

    /**
     * options must already hold outWidth and outHeight, as filled by a bounds-only decode. The
     * decoder scales by inTargetDensity/inDensity, so each branch picks the limiting dimension.
     * Example: 4000×3000 into 1000×1000 takes the width branch, with inDensity 4000 and target
     * 1000, and decodes at 1000×750.
     */
    public final BitmapFactory.Options computeScaledDecodeOptions(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        if (options.outWidth <= maxWidth && options.outHeight <= maxHeight) {
            options.inScaled = false;
        } else {
            options.inScaled = true;
            if (((double) options.outHeight) / maxHeight > ((double) options.outWidth) / maxWidth) {
                if (maxHeight >= options.outHeight) {
                    options.inDensity = options.outWidth;
                    options.inTargetDensity = maxWidth;
                } else {
                    options.inDensity = options.outHeight;
                    options.inTargetDensity = maxHeight;
                }
            } else if (maxWidth >= options.outWidth) {
                options.inDensity = options.outHeight;
                options.inTargetDensity = maxHeight;
            } else {
                options.inDensity = options.outWidth;
                options.inTargetDensity = maxWidth;
            }
        }
        // Resetting this means the next decode with these options produces pixels instead of only
        // reading the size.
        options.inJustDecodeBounds = false;
        return options;
    }

    public final boolean getPortraitModeState() {
        // This reads smartMaskState, not isPortraitMode. checkNotNull throws if the value was set
        // to null.
        Boolean bool = this.smartMaskState.value;
        Intrinsics.checkNotNull(bool);
        return (boolean) bool;
    }

    public final void collectUsedPathsLandscapeFirst(DisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(metrics, "displayMetrics");
        usedPathsLandscape.clear();
        // The first pass scales landscape-used paths by mask size over screen size. Example:
        // maskWidth 1080 over widthPixels 2160 gives 0.5. Only the mapped bounds are tested; the
        // path itself is added unscaled.
        transformMatrix.setScale(((float) maskWidth / metrics.widthPixels), ((float) maskHeight / metrics.heightPixels));
        int index;
        if (pathListSmartMaskLandscapeUsed.size() > 0) {
            int i = 0;
            do {
                index = i++;
                Path path = pathListSmartMaskLandscapeUsed.get(index);
                Intrinsics.checkNotNullExpressionValue(path, "pathListSmartMaskLandscapeUsed[pathIndex]");
                computePathBounds(path);
                transformMatrix.mapRect(bounds2);
                if (isBoundsVisible()) {
                    // The key is the path's position in usedPathsLandscape and the value is its
                    // index in the list it came from. Because of this, the same index can appear
                    // for paths from both passes.
                    usedLandscapeIndexMap.put(usedPathsLandscape.size(), index);
                    usedPathsLandscape.add(pathListSmartMaskLandscapeUsed.get(index));
                }
            } while (i < pathListSmartMaskLandscapeUsed.size());
        }

        // The second pass takes paths from the other orientation, so the screen's width and height
        // are swapped in the scale.
        transformMatrix.setScale(((float) maskWidth / metrics.heightPixels), ((float) maskHeight / metrics.widthPixels));
        if (pathListSmartMaskPortraitUsed.size() > 0) {
            int i = 0;
            do {
                index = i++;
                Path path = pathListSmartMaskPortraitUsed.get(index);
                Intrinsics.checkNotNullExpressionValue(path, "pathListSmartMaskPortraitUsed[pathIndex]");
                computePathBounds(path);
                transformMatrix.mapRect(bounds2);
                if (isBoundsVisible()) {
                    usedLandscapeIndexMap.put(usedPathsLandscape.size(), index);
                    usedPathsLandscape.add(pathListSmartMaskPortraitUsed.get(index));
                }
            } while (i < pathListSmartMaskPortraitUsed.size());
        }
    }

    public final void collectUsedPathsPortraitFirst(DisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(metrics, "displayMetrics");
        usedPathsPortrait.clear();
        // Same two passes as collectUsedPathsLandscapeFirst, but into usedPathsPortrait and scaled
        // by the image size instead of the mask size. Portrait-used paths come first here.
        transformMatrix.setScale(((float) imageWidth / metrics.widthPixels), ((float) imageHeight / metrics.heightPixels));
        int index;
        if (pathListSmartMaskPortraitUsed.size() > 0) {
            int i = 0;
            do {
                index = i++;
                Path path = pathListSmartMaskPortraitUsed.get(index);
                Intrinsics.checkNotNullExpressionValue(path, "pathListSmartMaskPortraitUsed[pathIndex]");
                computePathBounds(path);
                transformMatrix.mapRect(bounds2);
                if (isBoundsVisible()) {
                    usedPortraitIndexMap.put(usedPathsPortrait.size(), index);
                    usedPathsPortrait.add(pathListSmartMaskPortraitUsed.get(index));
                }
            } while (i < pathListSmartMaskPortraitUsed.size());
        }

        transformMatrix.setScale(((float) imageWidth / metrics.heightPixels), ((float) imageHeight / metrics.widthPixels));
        if (pathListSmartMaskLandscapeUsed.size() > 0) {
            int i = 0;
            do {
                index = i++;
                Path path = pathListSmartMaskLandscapeUsed.get(index);
                Intrinsics.checkNotNullExpressionValue(path, "pathListSmartMaskLandscapeUsed[pathIndex]");
                computePathBounds(path);
                transformMatrix.mapRect(bounds2);
                if (isBoundsVisible()) {
                    usedPortraitIndexMap.put(usedPathsPortrait.size(), index);
                    usedPathsPortrait.add(pathListSmartMaskLandscapeUsed.get(index));
                }
            } while (i < pathListSmartMaskLandscapeUsed.size());
        }
    }

    public final void applyBlurToPath(int index, int count) {
        // index must be valid in the blur list for the current orientation, or get throws.
        Path path = isPortraitMode ? pathListForBlurForPortrait.get(index) : pathListForBlurForLandscape.get(index);
        Intrinsics.checkNotNullExpressionValue(path, "if (isPortraitMode) pathListForBlurForPortrait[index] else pathListForBlurForLandscape[index]");
        // Bounds are shifted back by the offset before cropping, which leaves them where
        // computeShiftedBounds would have started.
        computeInsetBounds(path);
        // Only the last of count paths, and only under draw style 1, replaces the bitmap at its
        // index. A null crop leaves the old bitmap in place.
        if (index == count - 1) {
            Integer drawStyle = drawStyleState.value;
            Intrinsics.checkNotNull(drawStyle);
            if (drawStyle == 1) {
                Bitmap cropped = createCropBitmap();
                if (cropped != null) {
                    ArrayList<Bitmap> targetBitmaps = isPortraitMode ? portraitBitmaps : landscapeBitmaps;
                    targetBitmaps.set(index, cropped);
                }
            }
        }
    }

    public final void setDrawStyle(int drawStyle) {
        switch (drawStyle) {
            // Values 0 to 3 are stored. Anything else throws, and drawStyleState keeps its
            // previous value.
            case 0, 1, 2, 3 -> drawStyleState.setValue(drawStyle);
            default -> throw new RuntimeException(Intrinsics.stringPlus("You are trying to set an invalid drawStyleValue : ", Integer.valueOf(drawStyle)));
        }
    }

    public final void computePathBounds(Path path) {
        bounds2.setEmpty();
        path.computeBounds(bounds2, true);
    }

    /**
     * Moves the bounds by +offset, the opposite of computeInsetBounds. Applying both with the same
     * offset returns the path's own bounds.
     */
    public final void computeShiftedBounds(Path path) {
        bounds2.setEmpty();
        path.computeBounds(bounds2, true);
        RectF rect = bounds2;
        rect.left += offsetX;
        rect.right += offsetX;
        rect.top += offsetY;
        rect.bottom += offsetY;
    }

    /**
     * secondaryBounds keeps the unshifted bounds, and bounds2 is moved by −offset.
     */
    public final void computeInsetBounds(Path path) {
        bounds2.setEmpty();
        secondaryBounds.setEmpty();
        path.computeBounds(bounds2, true);
        path.computeBounds(secondaryBounds, true);
        RectF rect = bounds2;
        rect.left -= offsetX;
        rect.right -= offsetX;
        rect.top -= offsetY;
        rect.bottom -= offsetY;
    }

    // Returns whether the bounds start inside the source bitmap, clamping their right and bottom edges to it.
    public final boolean isBoundsVisible() {
        Bitmap source = sourceBitmap;
        Intrinsics.checkNotNull(source);
        // Only the left and top edges are tested against the size, so a rectangle starting left of
        // or above the image counts as visible. Example: for a bitmap 1000 wide, left 1001 gives
        // false.
        if (!(source.getWidth() < bounds2.left) && !(source.getHeight() < bounds2.top)) {
            // width()+left is the right edge. For left 900 and right 1200 on a 1000-wide bitmap,
            // right is clamped to 1000 in place, so later crops see the clamped value.
            if (source.getWidth() < bounds2.width() + bounds2.left) {
                bounds2.right = source.getWidth();
            }
            if (source.getHeight() < bounds2.height() + bounds2.top) {
                bounds2.bottom = source.getHeight();
            }
            return true;
        }
        return false;
    }

    // The annotation screen's names for the lists above: rectangles and arrows as their corner
    // points, the shapes drawn in the other orientation mapped into this one, the regions that the
    // smart mask found (and their copies that stay shown), and those that are shown (usedPaths*).
    public final ArrayList<ArrayList<Coordinate>> getPathListForRectangleForPortrait() {
        return portraitContours;
    }

    public final ArrayList<ArrayList<Coordinate>> getPathListForRectangleForLandscape() {
        return landscapeContours;
    }

    public final ArrayList<ArrayList<Coordinate>> getCoordinatesListsForArrowForPortrait() {
        return contoursForEdgePortrait;
    }

    public final ArrayList<ArrayList<Coordinate>> getCoordinatesListsForArrowForLandscape() {
        return contoursForEdgeLandscape;
    }

    /**
     * Every getter returns the live list, not a copy. Changes made by a caller go straight into
     * this model's state.
     */
    public final ArrayList<Path> getPathListForRectangleForPortraitTransform() {
        return smartMaskPathsLandscape;
    }

    public final ArrayList<Path> getPathListForBlurForPortraitTransform() {
        return blurPathsLandscape;
    }

    public final ArrayList<Path> getPathListForRectangleForLandscapeTransform() {
        return outlinePathsLandscape;
    }

    public final ArrayList<Path> getPathListForBlurForLandscapeTransform() {
        return fillPathsLandscape;
    }

    public final ArrayList<Path> getDetectedMaskPaths() {
        return pathListSmartMaskPortrait;
    }

    public final ArrayList<Path> getDetectedScribblePaths() {
        return pathListSmartMaskLandscape;
    }

    /**
     * These lists are the inputs of the two collect methods, while the usedPaths* getters below
     * return their outputs.
     */
    public final ArrayList<Path> getDetectedMaskPathsCopy() {
        return pathListSmartMaskPortraitUsed;
    }

    public final ArrayList<Path> getDetectedScribblePathsCopy() {
        return pathListSmartMaskLandscapeUsed;
    }

    public final ArrayList<Path> getPathListSmartMaskPortraitTransform() {
        return usedPathsPortrait;
    }

    public final ArrayList<Path> getPathListSmartMaskLandscapeTransform() {
        return usedPathsLandscape;
    }

    // Whether the smart mask is shown: the state that onDraw reads through getPortraitModeState.
    public final boolean isSmartMaskEnabled() {
        return getPortraitModeState();
    }

    /**
     * Writes the same state that getPortraitModeState reads.
     */
    public final void setSmartMaskEnabled(boolean enabled) {
        smartMaskState.setValue(enabled);
    }
}
