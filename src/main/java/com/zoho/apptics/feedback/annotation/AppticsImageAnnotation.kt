/*
 * Shows a bitmap centred in the view and lets the user draw rectangles, freehand strokes, straight
 * blur strokes and arrows on it, and can render the result back into a bitmap. All shapes, paints
 * and flags live in a SmartMaskView view model scoped to the hosting activity, with separate lists
 * for shapes drawn in portrait and in landscape. onLayout reads the styled attributes, loads the
 * image and calls setImageBitmapWithAdjustedDimensions, which centres the image, makes a blurred
 * copy and maps the other orientation's shapes into this one through a rect-to-rect matrix.
 * onTouchEvent appends a shape on ACTION_DOWN, grows it on ACTION_MOVE and records in
 * pointIndexMap which tool each shape used; the tap listener uses that record to undo the newest
 * shape. onDraw then paints the image and every list in a fixed order.
 */
package com.zoho.apptics.feedback.annotation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zoho.showtime.viewer.R
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import unnamed.ContourPoint
import unnamed.SmartMaskView

/**
 * The constructor needs a non-null AttributeSet, so the view is built through layout inflation or
 * with explicit attributes; those attributes are read in init and consumed in onLayout.
 */
class AppticsImageAnnotation(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        /**
         * Gives outside callers, including Java code as a plain static method, a way to reach the
         * private setImageBitmapWithAdjustedDimensions on a given view.
         */
        @JvmStatic
        fun applyAdjustedDimensions(imageAnnotation: AppticsImageAnnotation, vararg newDimension: Float) {
            imageAnnotation.setImageBitmapWithAdjustedDimensions(*newDimension)
        }
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so it outlives configuration
     * changes and is the same instance for every AppticsImageAnnotation in that activity. A
     * context that is not an AppCompatActivity throws ClassCastException here.
     */
    val viewModel = ViewModelProvider((context as AppCompatActivity)).get(SmartMaskView::class.java)
    /**
     * Filled once in init with the display's metrics. Its widthPixels and heightPixels size the
     * exported bitmap, and the collectUsedPaths calls receive it.
     */
    val displayMetrics: DisplayMetrics = DisplayMetrics()



    /**
     * Runs before any layout: it captures display metrics, wires a gesture detector for single
     * taps, sets the tap slop and keeps the styled attributes for onLayout.
     */
    init {

        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val tapListener = TapListener()
        val detector = GestureDetectorCompat(getContext(), tapListener)
        // The detector is kept in the view model, and onTouchEvent passes every event to it before
        // doing its own drawing work.
        viewModel.detector = detector
        // maskAlpha is 16 dp in whole pixels, computed with integer arithmetic. At 480 dpi it is
        // 480 * 16 / 160 = 48. The tap listener uses it as slop around a path's bounds.
        viewModel.maskAlpha = context.resources.displayMetrics.densityDpi * 16 / 160

  // The TypedArray stays open until onLayout has read colours, the image source and the stroke
  // sizes from it, and is recycled there.
  viewModel.attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AppticsImageAnnotation, 0, 0)

    }

    /**
     * Needs viewModel.image to be loaded and the view measured, and needs at least two values:
     * newDimension[0] sizes maskPaint (rectangles) and newDimension[1] sizes blurPaint. Each call
     * centres the image, rebuilds the blurred source and rebuilds every transformed list for the
     * current orientation, so calling it again after a rotation replaces the previous results.
     */
    private fun setImageBitmapWithAdjustedDimensions(vararg newDimension: Float) {
        // ACTION_DOWN for tool 1 stores maskBitmap next to each new stroke with !!, so this 1x1
        // placeholder must exist before any such stroke is drawn.
        if (viewModel.maskBitmap == null) {
            viewModel.maskBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        // blurSize always holds the current orientation. selectedIndex keeps the orientation of
        // the first call, because -1 is replaced only once. The two are equal only while the
        // screen is in that first orientation, and the stroke widths at the end depend on that.
        viewModel.blurSize = resources.configuration.orientation
        if (viewModel.selectedIndex == -1) {
            viewModel.selectedIndex = resources.configuration.orientation
        }
        viewModel.isPortraitMode =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) true else false

        // Centres the image in the measured view. With a view 1080 wide and an image 900 wide,
        // offsetX = (1080 - 900) / 2 = 90. An image larger than the view gives a negative offset.
        viewModel.offsetX = (measuredWidth - viewModel.image!!.width) / 2.0f
        viewModel.offsetY = (measuredHeight - viewModel.image!!.height) / 2.0f

        val inputCopy = Bitmap.createScaledBitmap(viewModel.image!!, viewModel.image!!.width, viewModel.image!!.height, true)

        // At the picture's density, so that its crops are drawn at their size onto a canvas of the picture.
        val outputBitmap = Bitmap.createBitmap(viewModel.image!!.width, viewModel.image!!.height, Bitmap.Config.ARGB_8888).apply { density = viewModel.image!!.density }

        // Use RenderScript for blurring
        val rs = RenderScript.create(context)
        // Element U8_4 is four unsigned bytes per pixel, which matches the ARGB_8888 layout of
        // both the input and output bitmaps.
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val inputAllocation = Allocation.createFromBitmap(rs, inputCopy)
        val outputAllocation = Allocation.createFromBitmap(rs, outputBitmap)

        // Set blur radius
        val radius = 25f
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur the
        // intrinsic can produce.
        blurScript.setRadius(radius)
        blurScript.setInput(inputAllocation)
        blurScript.forEach(outputAllocation)
        // forEach writes only into the allocation, so copyTo is needed to move the blurred pixels
        // into outputBitmap.
        outputAllocation.copyTo(outputBitmap)
        // The blur is done, so its script and allocations are released. The context from create is
        // the process's shared one, which destroy leaves alone.
        blurScript.destroy()
        inputAllocation.destroy()
        outputAllocation.destroy()

        // onDraw copies regions of this blurred bitmap under smart-mask paths, so it has to be
        // rebuilt whenever the image or its layout changes.
        viewModel.sourceBitmap = outputBitmap


        // The portrait branch keeps the portrait image rectangle in tempRectA and maps shapes
        // drawn in landscape (whose reference rectangle is bounds) into it.
        if (viewModel.isPortraitMode) {
            // Only the first portrait pass records the reference rectangle, so later portrait
            // passes reuse the same target for the matrix.
            if (viewModel.tempRectA.isEmpty()) {
                viewModel.imageWidth = viewModel.image!!.width
                viewModel.imageHeight = viewModel.image!!.height
                // Here strokeWidth and strokeScale hold the portrait x and y offsets, and
                // tempRectA is built from them plus the image size.
                viewModel.strokeWidth = viewModel.offsetX
                viewModel.strokeScale = viewModel.offsetY
                        viewModel.tempRectA.left = viewModel.strokeWidth;
                        viewModel.tempRectA.top = viewModel.strokeScale;
                        viewModel.tempRectA.right = viewModel.strokeWidth + viewModel.imageWidth;
                        viewModel.tempRectA.bottom = viewModel.strokeScale + viewModel.imageHeight;

            }

            // maskWidth is nonzero only after a landscape pass has filled bounds. previewScaleY is
            // the ratio of the portrait diagonal to the landscape diagonal. For 1080x720 against
            // 1920x1280 that is about 1298 / 2307.5 = 0.5625.
            if (viewModel.maskWidth != 0) {
                val  d1 =Math.pow(viewModel.imageWidth.toDouble(), 2.0) + Math.pow(viewModel.imageHeight.toDouble(), 2.0);
                val  d2 = Math.pow(viewModel.maskWidth.toDouble(), 2.0) + Math.pow( viewModel.maskHeight.toDouble(), 2.0);

                viewModel.previewScaleY =  (Math.sqrt(d1) / Math.sqrt(d2)).toFloat();
            }

            // Shapes drawn in landscape can be mapped only once a landscape rectangle exists.
            // CENTER keeps the aspect ratio and centres the mapped shapes inside tempRectA.
            // setRectToRect returns false when it cannot build the mapping, and that aborts here.
            if (!viewModel.bounds.isEmpty) {
                if (!viewModel.transformMatrix.setRectToRect(viewModel.bounds, viewModel.tempRectA, Matrix.ScaleToFit.CENTER)) {
                    throw RuntimeException();
                }

                // The transformed lists are cleared first so that repeated calls rebuild them
                // instead of appending duplicates.
                viewModel.smartMaskPathsPortrait.clear();
                viewModel.blurPathsPortrait.clear();
                viewModel.pathListForRectangleForPortraitTransform.clear();
                viewModel.pathListForBlurForPortraitTransform.clear()
                viewModel.portraitBitmapsUsed.clear()

                // Landscape tool-2 strokes are copied through the matrix into
                // smartMaskPathsPortrait, and onDraw paints those with blurPaint.
                for (i in  0 ..  viewModel.pathListForOutlinePortrait.size-1) {
                    var  path: Path; 
                    path= Path()
                   viewModel.pathListForOutlinePortrait.get(i).transform( viewModel.transformMatrix, path);
                   viewModel.smartMaskPathsPortrait.add(path);
                }

                // Each rectangle is stored as two opposite corners and is turned into a closed
                // four-sided path so it can be transformed. Corners (10,20) and (50,80) give
                // (10,20), (10,80), (50,80), (50,20).
                for ( i in 0 .. viewModel.pathListForRectangleForLandscape.size-1) {

                    val path = Path()
                    val list=  ( viewModel.pathListForRectangleForLandscape.get(i) as ArrayList<ContourPoint>)

                    path.moveTo(list.get(0).x, list.get(0).y);
                    path.lineTo(list.get(0).x, list.get(1).y);
                    path.lineTo(list.get(1).x, list.get(1).y);
                    path.lineTo(list.get(1).x, list.get(0).y);
                    path.close();

                    path.transform(viewModel.transformMatrix);

                 viewModel.pathListForRectangleForPortraitTransform.add(path);
                }

                // Landscape arrows, already stored as finished paths in pathListForEdgeBlur, are
                // mapped into blurPathsPortrait.
                for ( i in 0 .. viewModel.pathListForEdgeBlur.size-1) {

                    val path = Path();
                    viewModel.pathListForEdgeBlur.get(i).transform( viewModel.transformMatrix, path);

                    viewModel.blurPathsPortrait.add(path);
                }

                // Each landscape blur stroke is mapped, then computeInsetBounds and
                // createCropBitmap are run on the mapped path. A non-null crop is kept, and onDraw
                // reads it back by the same index as the mapped path.
                for ( i in 0 .. viewModel.pathListForBlurForLandscape.size-1) {
                    val path =  Path();
                  viewModel.pathListForBlurForLandscape.get(i).transform( viewModel.transformMatrix, path);

                   viewModel.pathListForBlurForPortraitTransform.add(path);
                    viewModel.computeInsetBounds(viewModel.pathListForBlurForPortraitTransform.get(i));
                    val bmp: Bitmap? = viewModel.createCropBitmap();
                    if (bmp != null) {
                        if(viewModel.isPortraitMode) {
                            viewModel.portraitBitmapsUsed.add(bmp)
                        } else {
                            viewModel.landscapeBitmapsUsed.add(bmp)
                        }
                    } // Ensure only non-null values are added

                    }
            }

             // Runs after the lists are rebuilt so it sees this pass's results.
             viewModel.collectUsedPathsPortraitFirst(displayMetrics)


        } else {
            // The landscape branch mirrors the portrait one. bounds is fixed on the first
            // landscape pass as the landscape image rectangle, with maskWidth and maskHeight taken
            // from the image.
            if ( viewModel.bounds.isEmpty) {
              viewModel.maskWidth = viewModel.image!!.width
              viewModel.maskHeight = viewModel.image!!.height
                viewModel.bounds.left = viewModel.offsetX;
                viewModel.bounds.top = viewModel.offsetY;
                viewModel.bounds.right = viewModel.offsetX + viewModel.maskWidth;
                viewModel.bounds.bottom = viewModel.offsetY + viewModel.maskHeight;
            }

            // imageWidth is set only by a portrait pass. previewScaleX is the landscape diagonal
            // over the portrait diagonal, the inverse of previewScaleY, which is about 1.778 for
            // the sizes in the portrait example.
            if ( (viewModel.imageWidth != 0)) {
                val  d1= Math.pow( viewModel.maskWidth.toDouble(), 2.0) + Math.pow( viewModel.maskHeight.toDouble(), 2.0);
                val d2 = Math.pow( viewModel.imageWidth.toDouble(), 2.0) + Math.pow( viewModel.imageHeight.toDouble(), 2.0);

                 viewModel.previewScaleX =  (Math.sqrt(d1) / Math.sqrt(d2)).toFloat();
            }

            // Maps from the portrait rectangle into bounds, the reverse of the portrait branch.
            if (! viewModel.tempRectA.isEmpty) {
                if (! viewModel.transformMatrix.setRectToRect( viewModel.tempRectA,  viewModel.bounds, Matrix.ScaleToFit.CENTER)) {
                    throw RuntimeException();
                }

                viewModel.outlinePathsPortrait.clear();
                viewModel.fillPathsPortrait.clear();
                viewModel.pathListForRectangleForLandscapeTransform.clear();
                viewModel.pathListForBlurForLandscapeTransform.clear();

                viewModel.landscapeBitmapsUsed.clear()

                // Portrait tool-2 strokes go into outlinePathsPortrait, which onDraw paints with
                // blurPaint in landscape.
                for ( i in 0 .. viewModel.pathListForMaskPortrait.size-1) {
                    val path = Path();
                    viewModel.pathListForMaskPortrait.get(i).transform( viewModel.transformMatrix, path);

                    viewModel.outlinePathsPortrait.add(path);
                }

                // Portrait rectangles are converted from corner pairs to closed paths in the same
                // way as in the portrait branch, then mapped.
                for ( i in 0 .. viewModel.pathListForRectangleForPortrait.size-1) {
                   val path = Path();

                    val list= ( viewModel.pathListForRectangleForPortrait.get(i) as ArrayList<ContourPoint>)


                    path.moveTo(list.get(0).x, list.get(0).y);
                    path.lineTo(list.get(0).x, list.get(1).y);
                    path.lineTo(list.get(1).x, list.get(1).y);
                    path.lineTo(list.get(1).x, list.get(0).y);
                    path.close();

                    path.transform(viewModel.transformMatrix);

                    viewModel.pathListForRectangleForLandscapeTransform.add(path);
                }

                // Portrait arrows, stored as paths in pathListForMaskLandscape, become
                // fillPathsPortrait and are filled with outlinePaint in landscape.
                for ( i in 0 .. viewModel.pathListForMaskLandscape.size-1) {

                   val path =  Path();
                    viewModel.pathListForMaskLandscape.get(i).transform( viewModel.transformMatrix, path);

                    viewModel.fillPathsPortrait.add(path);
                }

                // Portrait blur strokes are mapped and cropped the same way as in the portrait
                // branch.
                for ( i in 0 .. viewModel.pathListForBlurForPortrait.size-1) {

                    val path = Path();
                    viewModel.pathListForBlurForPortrait.get(i).transform( viewModel.transformMatrix, path);

                    viewModel.pathListForBlurForLandscapeTransform.add(path);
                    viewModel.computeInsetBounds(viewModel.pathListForBlurForLandscapeTransform.get(i));
                    val bmp = viewModel.createCropBitmap();
                    if (bmp != null) {
                        if(viewModel.isPortraitMode) {
                            viewModel.portraitBitmapsUsed.add(bmp)
                        } else {
                            viewModel.landscapeBitmapsUsed.add(bmp)
                        }
                    } // Ensure only non-null values are added

                }
            }

            viewModel.collectUsedPathsLandscapeFirst(displayMetrics)


        }

        // In the first orientation the raw sizes are used. In the other orientation they are
        // scaled by the diagonal ratio so lines keep their size relative to the image. A rectangle
        // width of 10 set up in portrait becomes about 17.8 in landscape with the example sizes.
        viewModel.blurPaint.setStrokeWidth(if (viewModel.blurSize == viewModel.selectedIndex) newDimension[1] else {
            if (viewModel.isPortraitMode) {
                newDimension[1] * viewModel.previewScaleY
            } else {
               newDimension[1] * viewModel.previewScaleX
            }
        } )

        viewModel.maskPaint.setStrokeWidth(if (viewModel.blurSize == viewModel.selectedIndex) newDimension[0] else {
            if (viewModel.isPortraitMode) {
                newDimension[0] * viewModel.previewScaleY
            } else {
                newDimension[0] * viewModel.previewScaleX
            }
        } )
    }


    /**
     * Enabling copies the full smart-mask lists into the "used" lists and recollects them for the
     * current orientation. Disabling only changes the flag.
     */
    fun setSmartMaskEnabled(isEnabled: Boolean) {
        viewModel.isSmartMaskEnabled = isEnabled


        if(isEnabled) {

            viewModel.pathListSmartMaskPortraitUsed.clear()
            viewModel.pathListSmartMaskLandscapeUsed.clear()

            viewModel.pathListSmartMaskPortraitUsed.addAll(viewModel.pathListSmartMaskPortrait)
            viewModel.pathListSmartMaskLandscapeUsed.addAll(viewModel.pathListSmartMaskLandscape)

            if(viewModel.isPortraitMode) {
                viewModel.collectUsedPathsPortraitFirst(displayMetrics)
            } else {
                viewModel.collectUsedPathsLandscapeFirst(displayMetrics)
            }
        }

    }

    /**
     * Decodes in two passes: the first reads only the image size, and the second decodes pixels
     * with options chosen from that size and the view's measured size. The second pass yields a
     * bitmap only if computeScaledDecodeOptions turns inJustDecodeBounds off.
     */
    fun loadImageFromResource(resourceId: Int) {
        val imageOptions = BitmapFactory.Options()
        imageOptions.inJustDecodeBounds = true // First pass to get dimensions

        BitmapFactory.decodeResource(context.resources, resourceId, imageOptions)

        val resources = context.resources
        // measuredWidth and measuredHeight are zero before measurement, which is why this is
        // called from onLayout.
        viewModel.computeScaledDecodeOptions(imageOptions, measuredWidth, measuredHeight)
        // Decode the image with the options
        viewModel.image = BitmapFactory.decodeResource(resources, resourceId, imageOptions)

    }

    /**
     * openFileDescriptor may return null, and !! turns that into a NullPointerException. The same
     * descriptor is decoded twice; BitmapFactory leaves its position unchanged, so the second pass
     * reads from the start again.
     */
    fun loadImageFromUri(uri: Uri) {
        val pfd = context.contentResolver.openFileDescriptor(uri, "r")!!
        val fd = pfd.fileDescriptor
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // clipRect is passed as the padding argument, and the decoder writes the image's padding
        // into it.
        BitmapFactory.decodeFileDescriptor(fd, viewModel.clipRect, options)

        viewModel.computeScaledDecodeOptions(options, measuredWidth, measuredHeight)

        viewModel.image = BitmapFactory.decodeFileDescriptor(fd, viewModel.clipRect, options)
        pfd.close()
    }


    /**
     * Scales the image to full screen size, draws the whole view over that mutable copy, then cuts
     * out the image-sized area at the image's offset. The crop must fit inside the screen-sized
     * bitmap, otherwise createBitmap throws.
     */
    fun getBitmapOfZAImageAnnotation(): Bitmap {

        val originalBitmap = viewModel.image

        // Get screen dimensions
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val compressedBitmap= Bitmap.createScaledBitmap(originalBitmap!!, screenWidth, screenHeight, true)

        val canvasBmp= compressedBitmap.copy(Bitmap.Config.ARGB_8888,true)

        // draw runs onDraw, which paints the image at its offset plus all annotations, so the
        // result shows what the user sees.
        draw(Canvas(canvasBmp))

        // Negative offsets, from images larger than the view, are clamped to 0. With a view 2000
        // high and an image 720 high, offsetY is 640 and the crop spans rows 640 to 1359.
        val x_start = if (viewModel.offsetX > 0)  viewModel.offsetX.toInt() else 0

        val y_start = if (viewModel.offsetY > 0) viewModel.offsetY.toInt() else 0

        return Bitmap.createBitmap(canvasBmp, x_start,y_start, originalBitmap.width, originalBitmap.height )
    }

    /**
     * Receives gestures from the detector that onTouchEvent feeds. Only a confirmed single tap is
     * handled.
     */
    inner class TapListener : GestureDetector.SimpleOnGestureListener() {


        /**
         * A confirmed single tap arrives after its own down and up events were already handled by
         * onTouchEvent, so that ACTION_DOWN has already appended a zero-size shape and a
         * pointIndexMap entry.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            var itemTapped =false

            if (viewModel.isPortraitMode) {
                for (i in 0..viewModel.pathListSmartMaskPortraitTransform.size - 1) {
                    val path = viewModel.pathListSmartMaskPortraitTransform.get(i)
                    viewModel.computePathBounds(path)
                    // The tap is moved into image coordinates by subtracting the offset and tested
                    // against the path bounds widened by maskAlpha on every side. With left 100,
                    // offsetX 20 and maskAlpha 48, any tap with x at least 72 passes the left
                    // test.
                    if ((viewModel.bounds2.left <= e.x - viewModel.offsetX + viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.right >= e.x - viewModel.offsetX - viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.top <= e.y - viewModel.offsetY + viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.bottom >= e.y - viewModel.offsetY - viewModel.maskAlpha.toFloat())
                    ) {
                        itemTapped = true

                        // Only the first hit is removed, because of the break. The matching used
                        // entries are found through the index maps, and a missing map entry or a
                        // bad index throws inside the try and is ignored.
                        viewModel.pathListSmartMaskPortraitTransform.removeAt(i)
                        try {

                            viewModel.pathListSmartMaskPortraitUsed.removeAt(viewModel.usedPortraitIndexMap.get(i)!!)
                        } catch (exception: Exception) {

                        }

                        try {

                            viewModel.pathListSmartMaskLandscapeUsed.removeAt(viewModel.usedLandscapeIndexMap.get(i)!!)
                        } catch (exception: Exception) {

                        }

                        break
                    }
                }
            } else {
                // The landscape case uses the same hit test against the landscape transformed
                // paths, with the two used lists removed in the opposite order.
                for (i in 0..viewModel.pathListSmartMaskLandscapeTransform.size -1) {
                    val path = viewModel.pathListSmartMaskLandscapeTransform.get(i)
                    viewModel.computePathBounds(path)
                    if ((viewModel.bounds2.left <= e.x - viewModel.offsetX + viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.right >= e.x - viewModel.offsetX - viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.top <= e.y - viewModel.offsetY + viewModel.maskAlpha.toFloat()
                                && viewModel.bounds2.bottom >= e.y - viewModel.offsetY - viewModel.maskAlpha.toFloat())
                    ) {
                        itemTapped = true

                        viewModel.pathListSmartMaskLandscapeTransform.removeAt(i)
                        try {

                            viewModel.pathListSmartMaskLandscapeUsed.removeAt(viewModel.usedLandscapeIndexMap.get(i)!!)
                        } catch (exception: Exception) {

                        }

                        try {

                            viewModel.pathListSmartMaskPortraitUsed.removeAt(viewModel.usedPortraitIndexMap.get(i)!!.toInt())
                        } catch (exception: Exception) {

                        }

                        break
                    }

                }
            }

            // After a hit, the newest shape is removed; that is normally the zero-size shape this
            // tap's own ACTION_DOWN added. Its tool comes from the last pointIndexMap entry.
            if(itemTapped) {

                val tapIndexLast = viewModel.pointIndexMap.get(viewModel.pointIndexMap.size - 1)

                // 3: rectangle, 2: scribble, 1: blur, 0: arrow
                if (tapIndexLast != null &&   tapIndexLast == 3) {
                    if(viewModel.isPortraitMode) {
                    try {
                        viewModel.pathListForRectangleForPortrait.removeLast()
                    } catch (e: Exception) {
                    }

                    } else {
                        try {
                            viewModel.pathListForRectangleForLandscape.removeLast()
                        } catch (e: Exception) {
                        }
                    }

                } else if(tapIndexLast != null &&   tapIndexLast == 2) {

                    // Tool-2 strokes are stored in pathListForMaskPortrait in portrait and
                    // pathListForOutlinePortrait in landscape, so the matching list loses its last
                    // path.
                    if(viewModel.isPortraitMode) {
                        viewModel.pathListForMaskPortrait.removeLast()
                    } else {
                        viewModel.pathListForOutlinePortrait.removeLast()
                    }
                }else if(tapIndexLast != null &&   tapIndexLast == 1) {
                    // A blur stroke and its bitmap were added together, so both are removed
                    // together to keep their indices paired.
                    if(viewModel.isPortraitMode) {
                        viewModel.pathListForBlurForPortrait.removeLast()
                        viewModel.portraitBitmaps.removeLast()
                    } else {
                        viewModel.pathListForBlurForLandscape.removeLast()
                        viewModel.landscapeBitmaps.removeLast()
                    }

                }
                else if(tapIndexLast != null &&   tapIndexLast == 0) {

                    // An arrow has both a point pair and a path slot, and both lose their last
                    // element.
                    if(viewModel.isPortraitMode) {
                        viewModel.coordinatesListsForArrowForPortrait.removeLast()
                        viewModel.pathListForMaskLandscape.removeLast()
                    } else {
                        viewModel.coordinatesListsForArrowForLandscape.removeLast()
                        viewModel.pathListForEdgeBlur.removeLast()
                    }
                }

                // Only the highest key is removed, so the keys stay 0 to size-1 and size-1 keeps
                // naming the newest shape.
                viewModel.pointIndexMap.remove(viewModel.pointIndexMap.size - 1)
            }

            invalidate()
            return true
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The detector sees every event first, but drawing goes on regardless, so every touch also
        // starts a shape.
        viewModel.detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // lastX and lastY keep the down point. Blur strokes are redrawn from it on every
                // move.
                viewModel.lastX = event.x
                viewModel.lastY = event.y

                // 3: rectangle, 2: scribble, 1: blur, 0: arrow
                when(viewModel.drawStyleState.value!!){
                    // drawStyleState.value must be set, because !! throws otherwise. Rectangles
                    // and arrows start as two equal points: the first stays at the down point and
                    // the second follows the finger.
                    3->{
                        val contourpoint = ArrayList<ContourPoint>(4)
                        contourpoint.add(ContourPoint(viewModel.lastX, viewModel.lastY))
                        contourpoint.add(ContourPoint(viewModel.lastX, viewModel.lastY))
                        if (viewModel.isPortraitMode) {
                            viewModel.pathListForRectangleForPortrait.add(contourpoint)
                        } else {
                            viewModel.pathListForRectangleForLandscape.add(contourpoint)
                        }
                    }
                    // A tool-2 stroke starts a path at the down point, and ACTION_MOVE extends it
                    // with lineTo.
                    2->{
                        val arrow = Path()
                        arrow.moveTo(viewModel.lastX, viewModel.lastY)
                        if (viewModel.isPortraitMode) {
                            viewModel.pathListForMaskPortrait.add(arrow)
                        } else {
                            viewModel.pathListForOutlinePortrait.add(arrow)
                        }
                    }
                    // A blur stroke's path and a bitmap are appended at the same index. onDraw and
                    // undo rely on that pairing.
                    1 ->{
                        val scribble: Path = Path()
                        scribble.moveTo(viewModel.lastX, viewModel.lastY)
                        if (viewModel.isPortraitMode) {
                            viewModel.pathListForBlurForPortrait.add(scribble)
                            viewModel.portraitBitmaps.add(viewModel.maskBitmap!!)
                        } else {
                            viewModel.pathListForBlurForLandscape.add(scribble)
                            viewModel.landscapeBitmaps.add(viewModel.maskBitmap!!)
                        }

                    }
                    // arrowCompleted goes false so onDraw shows this arrow as a half-transparent
                    // preview. The empty Path is a slot that onDraw fills once the arrow is
                    // finished.
                    0->{
                        viewModel.arrowCompleted = false
                        val contourpoint = ArrayList<ContourPoint>(4)
                        contourpoint.add(ContourPoint(viewModel.lastX, viewModel.lastY))
                        contourpoint.add(ContourPoint(viewModel.lastX, viewModel.lastY))

                        if (viewModel.isPortraitMode) {
                            viewModel.coordinatesListsForArrowForPortrait.add(contourpoint)
                            viewModel.pathListForMaskLandscape.add(Path())
                        } else {
                            viewModel.coordinatesListsForArrowForLandscape.add(contourpoint)
                            viewModel.pathListForEdgeBlur.add(Path())
                        }
                    }
                }


                // The tool of every new shape is recorded under the next key. ACTION_MOVE and undo
                // read the last entry.
                viewModel.pointIndexMap.put(viewModel.pointIndexMap.size, viewModel.drawStyleState.value!!)
            }

            MotionEvent.ACTION_MOVE -> {

                // The move edits the newest shape by its recorded tool, not by the current
                // drawStyleState, so changing tools mid-gesture does not switch lists.
                val tapIndexLast = viewModel.pointIndexMap.get(viewModel.pointIndexMap.size-1)

                if (tapIndexLast != null && tapIndexLast == 3) {

                    if(viewModel.isPortraitMode) {
                        val box= viewModel.pathListForRectangleForPortrait.last()
                        box.get(1).x = event.x
                        box.get(1).y = event.y
                    } else {
                        val box= viewModel.pathListForRectangleForLandscape.last()
                        box.get(1).x = event.x
                        box.get(1).y = event.y
                    }

                } else if (tapIndexLast != null && tapIndexLast == 2) {

                    if(viewModel.isPortraitMode) {
                        val arrow= viewModel.pathListForMaskPortrait.last()

                        arrow.lineTo(event.x, event.y)

                    } else {
                        val arrow= viewModel.pathListForOutlinePortrait.last()

                        arrow.lineTo(event.x, event.y)
                    }


                } else if (tapIndexLast != null && tapIndexLast == 1) {

                    // Each move replaces the blur stroke with one straight segment from the down
                    // point to the finger, so a blur stroke is always a single line.
                    if(viewModel.isPortraitMode) {
                        val scribble= viewModel.pathListForBlurForPortrait.last()

                        val path = Path()
                        path.reset()

                        path.moveTo(viewModel.lastX, viewModel.lastY)
                        path.lineTo(event.x, event.y)

                        scribble.set(path)

                    } else {
                        val scribble= viewModel.pathListForBlurForLandscape.last()
                        val path = Path()
                        path.reset()
                        path.moveTo(viewModel.lastX, viewModel.lastY)
                        path.lineTo(event.x, event.y)

                        scribble.set(path)
                    }

                } else if (tapIndexLast != null && tapIndexLast == 0) {

                    if(viewModel.isPortraitMode) {
                        val box= viewModel.coordinatesListsForArrowForPortrait.last()
                        box.get(1).x = event.x
                        box.get(1).y = event.y
                    } else {
                        val box= viewModel.coordinatesListsForArrowForLandscape.last()
                        box.get(1).x = event.x
                        box.get(1).y = event.y
                    }
                }
            }

            // Marks the newest arrow finished. The next onDraw stores its built path and draws it
            // fully opaque.
            MotionEvent.ACTION_UP -> {
                viewModel.arrowCompleted = true
            }
        }
        // Trigger redraw
        invalidate()
        return true
    }

    /**
     * The three paint setters change colour and style. onLayout also sets all three colours from
     * the styled attributes whenever attributes is non-null.
     */
    fun setArrowPaintProperties(arrowPaintColor: Int) {
        viewModel.outlinePaint.apply {
            color = arrowPaintColor
            style = Paint.Style.FILL
        }
    }

    fun setRectanglePaintProperties(rectanglePaintColor: Int) {

        viewModel.maskPaint.apply {
            color = rectanglePaintColor
            style = Paint.Style.STROKE
        }
    }

    fun setScribblePaintProperties(scribblePaintColor: Int) {
        viewModel.blurPaint.apply {
            color = scribblePaintColor
            style = Paint.Style.STROKE
        }
    }

    /**
     * Drawing order sets stacking: the image, then blurred regions, rectangles, scribbles and
     * arrows on top. Nothing is drawn until the image is loaded.
     */
    override fun onDraw(canvas: Canvas) {
        // Until an image is loaded, no annotation is painted.
        if (viewModel.image == null) {
            super.onDraw(canvas)
            return
        }
        canvas.drawBitmap( viewModel.image!!,  viewModel.offsetX,  viewModel.offsetY, null)
        if(viewModel.isPortraitMode) {
            // For each smart-mask path, the area of the blurred sourceBitmap under the path's
            // rounded-out bounds is drawn into bounds2 as computeShiftedBounds left it, which
            // blurs that region of the picture.
            if (viewModel.getPortraitModeState()) {
                for (i in 0..viewModel.pathListSmartMaskPortraitTransform.size - 1) {

                    val path: Path? = viewModel.pathListSmartMaskPortraitTransform.get(i)

                    viewModel.computeShiftedBounds(path!!)
                    val croppedShift = viewModel.sourceBitmap!!
                    viewModel.secondaryBounds.setEmpty()
                    (viewModel.pathListSmartMaskPortraitTransform.get(i) as Path).computeBounds(
                        viewModel.secondaryBounds,
                        true
                    ) // compute bounds of the path
                    val rectInt = Rect()
                    viewModel.secondaryBounds.roundOut(rectInt)
                    canvas.drawBitmap(croppedShift, rectInt, viewModel.bounds2, null)

                }
            }


            // applyBlurToPath prepares stroke i and leaves its area in secondaryBounds. The
            // stroke's bitmap is drawn at that corner, clamped so it never starts left of or above
            // the image. With left 30 and offsetX 60, it is drawn at x 60.
            for (i in 0..viewModel.pathListForBlurForPortrait.size-1) {
                viewModel.applyBlurToPath(i, viewModel.pathListForBlurForPortrait.size )

                val smartMaskBitmapLocalUsed: Bitmap? = viewModel.portraitBitmaps.get(i)

                val dst_x = if (viewModel.secondaryBounds.left >= viewModel.offsetX) viewModel.secondaryBounds.left else viewModel.offsetX
                val dst_y = if (viewModel.secondaryBounds.top >= viewModel.offsetY) viewModel.secondaryBounds.top else viewModel.offsetY

                canvas.drawBitmap(
                    smartMaskBitmapLocalUsed!!,
                    dst_x,
                    dst_y,
                    null
                )
            }


            // Blur strokes mapped from the other orientation use the crops made in
            // setImageBitmapWithAdjustedDimensions, looked up by the same index, with the same
            // clamping.
            for (i in 0..viewModel.pathListForBlurForPortraitTransform.size-1) {

                val path_for_Rect = viewModel.pathListForBlurForPortraitTransform.get(i)
                viewModel.computeInsetBounds(path_for_Rect)

                val smartMaskBitmapLocalUsed: Bitmap? = viewModel.portraitBitmapsUsed.get(i)

                val dst_x = if (viewModel.secondaryBounds.left >= viewModel.offsetX) viewModel.secondaryBounds.left else viewModel.offsetX
                val dst_y = if (viewModel.secondaryBounds.top >= viewModel.offsetY) viewModel.secondaryBounds.top else viewModel.offsetY

                canvas.drawBitmap(
                    smartMaskBitmapLocalUsed!!,
                    dst_x,
                    dst_y,
                    null
                )

            }


            // Rectangles drawn in this orientation are drawn directly from their corner pairs.
            // Mapped ones are drawn as paths.
            for (i in 0..viewModel.pathListForRectangleForPortrait.size-1) {


                val portraitContourslist =  (viewModel.pathListForRectangleForPortrait.get(i))

                canvas.drawRect(portraitContourslist.get(0).x, portraitContourslist.get(0).y, portraitContourslist.get(1).x, portraitContourslist.get(1).y, viewModel.maskPaint)

            }

            for (i in 0..viewModel.pathListForRectangleForPortraitTransform.size-1) {

                val rectanglePath = viewModel.pathListForRectangleForPortraitTransform.get(i)
                canvas.drawPath(rectanglePath, viewModel.maskPaint)
            }

            // Tool-2 strokes from this orientation and their mapped counterparts share blurPaint,
            // so they look the same.
            for (i in 0..viewModel.pathListForMaskPortrait.size-1) {

                val smartMaskPathsPortrait = viewModel.pathListForMaskPortrait.get(i)

                val smartMaskPaintPortrait = viewModel.blurPaint

                canvas.drawPath(smartMaskPathsPortrait, smartMaskPaintPortrait)


            }



            for (i in 0..viewModel.smartMaskPathsPortrait.size-1) {

                val smartMaskPathsPortrait = viewModel.smartMaskPathsPortrait.get(i)
                val smartMaskPaintPortrait = viewModel.blurPaint

                canvas.drawPath(smartMaskPathsPortrait, smartMaskPaintPortrait)


            }

            for (i in 0..viewModel.pathListForMaskLandscape.size-1) {

                // every arrow but the last is drawn as stored; the last one is rebuilt from its points
                if(i<viewModel.pathListForMaskLandscape.size-1) {

                    val smartMaskPathsPortrait = viewModel.pathListForMaskLandscape.get(i)

                    // outlinePaint is shared and a preview may have left it at 128, so the alpha
                    // is set back to 255 before each finished arrow.
                    viewModel.outlinePaint.alpha = 255

                    val smartMaskPaintPortrait = viewModel.outlinePaint


                    canvas.drawPath(smartMaskPathsPortrait, smartMaskPaintPortrait)

                } else {
                    val redPath: Path = viewModel.buildSmartMaskPath(
                        viewModel.coordinatesListsForArrowForPortrait.get(i)
                    )

                    // While the finger is down, the arrow is rebuilt and drawn at half alpha each
                    // frame. After ACTION_UP, the built path replaces the empty slot so later
                    // frames draw it as stored.
                    if (viewModel.arrowCompleted) {
                        viewModel.pathListForMaskLandscape.set(i, redPath)
                        viewModel.outlinePaint.alpha = 255

                        val smartMaskPaintPortrait = viewModel.outlinePaint
                        canvas.drawPath(redPath, smartMaskPaintPortrait)
                    } else {

                        viewModel.outlinePaint.alpha = 128

                        val smartMaskPaintPortrait = viewModel.outlinePaint

                        canvas.drawPath(redPath, smartMaskPaintPortrait)

                    }
                }
            }

            // Arrows mapped from landscape are filled fully opaque with outlinePaint.
            for (i in 0..viewModel.blurPathsPortrait.size-1) {

                val path_for_Bluring: Path? = viewModel.blurPathsPortrait.get(i)

                viewModel.outlinePaint.alpha = 255

                val smartMaskPaintPortrait = viewModel.outlinePaint

                canvas.drawPath(path_for_Bluring!!, smartMaskPaintPortrait)

            }

        } else {
            // The landscape pass repeats the portrait order with the landscape lists: smart-mask
            // regions, blur strokes, rectangles, tool-2 strokes, arrows, then mapped arrows.
            if (viewModel.getPortraitModeState()) {
                for (i in 0..viewModel.pathListSmartMaskLandscapeTransform.size - 1) {

                    val path: Path? = viewModel.pathListSmartMaskLandscapeTransform.get(i)

                    viewModel.computeShiftedBounds(path!!)
                    val croppedShift = viewModel.sourceBitmap!!
                    viewModel.secondaryBounds.setEmpty()
                    (viewModel.pathListSmartMaskLandscapeTransform.get(i) as Path).computeBounds(viewModel.secondaryBounds, true) // compute bounds of the path
                    val rectInt = Rect()
                    viewModel.secondaryBounds.roundOut(rectInt)
                    canvas.drawBitmap(croppedShift, rectInt, viewModel.bounds2, null)

                }
            }


            // Same blur-stroke drawing as in portrait, using landscapeBitmaps for the stroke at
            // index i.
            for (i in 0..viewModel.pathListForBlurForLandscape.size-1) {

                viewModel.applyBlurToPath(i, viewModel.pathListForBlurForLandscape.size )


                val bitmapLandscape: Bitmap? = viewModel.landscapeBitmaps.get(i)

                val x_pos = if (viewModel.secondaryBounds.left >= viewModel.offsetX) viewModel.secondaryBounds.left else viewModel.offsetX
                val y_pos = if (viewModel.secondaryBounds.top >= viewModel.offsetY) viewModel.secondaryBounds.top else viewModel.offsetY

                canvas.drawBitmap(bitmapLandscape!!, x_pos, y_pos, null)
            }

            // Mapped portrait blur strokes use the crops in landscapeBitmapsUsed, looked up by the
            // same index.
            for (i in 0..viewModel.pathListForBlurForLandscapeTransform.size-1) {

                val path_for_Rect = viewModel.pathListForBlurForLandscapeTransform.get(i)
                viewModel.computeInsetBounds(path_for_Rect)

                val smartMaskBitmapLocalUsed: Bitmap? = viewModel.landscapeBitmapsUsed.get(i)

                val dst_x = if (viewModel.secondaryBounds.left >= viewModel.offsetX) viewModel.secondaryBounds.left else viewModel.offsetX
                val dst_y = if (viewModel.secondaryBounds.top >= viewModel.offsetY) viewModel.secondaryBounds.top else viewModel.offsetY

                canvas.drawBitmap(
                    smartMaskBitmapLocalUsed!!,
                    dst_x,
                    dst_y,
                    null
                )

            }



            // Landscape rectangles come straight from corner pairs. The rectangles mapped from
            // portrait follow as paths.
            for (i in 0..viewModel.pathListForRectangleForLandscape.size-1) {


                val landscapeContoursList: List<ContourPoint>? =  viewModel.pathListForRectangleForLandscape.get(i)

                canvas.drawRect(
                    landscapeContoursList!!.get(0).x, landscapeContoursList.get(0).y,
                    landscapeContoursList.get(1).x, landscapeContoursList.get(1).y,
                    viewModel.maskPaint
                )

            }

            for (i in 0..viewModel.pathListForRectangleForLandscapeTransform.size-1) {

                val landscapeContoursList: Path? = viewModel.pathListForRectangleForLandscapeTransform.get(i)
                canvas.drawPath(landscapeContoursList!!, viewModel.maskPaint)
            }

            // Landscape tool-2 strokes and those mapped from portrait are both drawn with
            // blurPaint.
            for (i in 0..viewModel.pathListForOutlinePortrait.size-1) {

                val smartMaskPathsLandscape = viewModel.pathListForOutlinePortrait.get(i)
                val smartMaskPaintPortrait = viewModel.blurPaint

                canvas.drawPath(smartMaskPathsLandscape, smartMaskPaintPortrait)
            }

            for (i in 0..viewModel.outlinePathsPortrait.size-1) {

                val smartMaskPathsLandscape = viewModel.outlinePathsPortrait.get(i)
                val smartMaskPaintPortrait = viewModel.blurPaint

                canvas.drawPath(smartMaskPathsLandscape, smartMaskPaintPortrait)

            }

            // Landscape arrows follow the same preview-then-commit rule as portrait ones: a
            // rebuilt path is drawn at alpha 128 until arrowCompleted, then stored and drawn at
            // 255.
            for (i in 0..viewModel.pathListForEdgeBlur.size-1) {


                val smartMaskPathsLandscape = Path()

                // every arrow but the last is drawn as stored; the last one is rebuilt from its points
                if(i<viewModel.pathListForEdgeBlur.size-1) {
                    val smartMaskPathsLandscape = viewModel.pathListForEdgeBlur.get(i)
                    viewModel.outlinePaint.alpha = 255

                    val smartMaskPaintPortrait = viewModel.outlinePaint

                    canvas.drawPath(smartMaskPathsLandscape, smartMaskPaintPortrait)

                } else {

                    val landscapeContoursList = viewModel.coordinatesListsForArrowForLandscape.get(i)

                    smartMaskPathsLandscape.set(viewModel.buildSmartMaskPath(landscapeContoursList) )

                    if(viewModel.arrowCompleted) {

                        viewModel.pathListForEdgeBlur.set(i, smartMaskPathsLandscape)

                        viewModel.outlinePaint.alpha = 255



                        val smartMaskPaintPortrait = viewModel.outlinePaint

                        canvas.drawPath(smartMaskPathsLandscape, smartMaskPaintPortrait)
                    } else {

                        viewModel.outlinePaint.alpha = 128

                        val smartMaskPaintPortrait = viewModel.outlinePaint



                        canvas.drawPath(smartMaskPathsLandscape, smartMaskPaintPortrait)

                    }
                }

            }

            // Portrait arrows mapped into landscape are drawn last, fully opaque.
            for (i in 0..viewModel.fillPathsPortrait.size-1) {

                val fillPath = viewModel.fillPathsPortrait.get(i)

                viewModel.outlinePaint.alpha = 255

                canvas.drawPath(fillPath, viewModel.outlinePaint)
            }

        }


        super.onDraw(canvas)
    }



    /**
     * Layout is the first point where measuredWidth and measuredHeight are known, which image
     * decoding and centring need.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The paint colours fall back to library colour resources when an attribute is missing.
        // Strokes are outlined and arrows filled.
        if(viewModel.attributes!=null) {

            try {

                    // scribble color
                    viewModel.blurPaint.apply {
                        color = viewModel.attributes!!.getColor(5, ContextCompat.getColor(context, R.color.apptics_scribble_color))
                        style = Paint.Style.STROKE
                    }

                    // rectangle color
                    viewModel.maskPaint.apply {
                        color = viewModel.attributes!!.getColor(3, ContextCompat.getColor(context, R.color.apptics_box_color))
                        style = Paint.Style.STROKE
                    }

                    // arrow color
                    viewModel.outlinePaint.apply {
                        color = viewModel.attributes!!.getColor(2, ContextCompat.getColor(context, R.color.apptics_arrow_color))
                        style = Paint.Style.FILL
                    }





                    // Index 0 holds a drawable resource that takes priority. Otherwise the
                    // appticsUri string is parsed and opened. Either way the stroke sizes come
                    // from indices 4 and 6, defaulting to 10 and 20.
                    if (viewModel.attributes!!.hasValue(0)) {

                        val drawable: Int = viewModel.attributes!!.getResourceId(0, 0)

                        loadImageFromResource(drawable)

                        setImageBitmapWithAdjustedDimensions(viewModel.attributes!!.getFloat(4, 10.0f), viewModel.attributes!!.getFloat(6, 20.0f))


                    } else if (viewModel.attributes!!.hasValue(R.styleable.AppticsImageAnnotation_appticsUri)) {


                        val uri : String? = viewModel.attributes!!.getString(R.styleable.AppticsImageAnnotation_appticsUri)


                        loadImageFromUri(Uri.parse(uri))

                        setImageBitmapWithAdjustedDimensions(viewModel.attributes!!.getFloat(4, 10.0f), viewModel.attributes!!.getFloat(6, 20.0f))


                    }
                }
            catch (e: Exception) {
               // Any failure while reading attributes, decoding or blurring is caught here and
               // only printed, so the view stays on screen without an image.
               println("Error while inflating bitmap from TypedArray")
            }
        }

        try {
            // The TypedArray is recycled after the read attempt, whether or not it succeeded.
            viewModel.attributes?.recycle()
        } catch (ex: Exception) {

        }


    }


}
