/*
 * Combines per-property animations (anchor point, position, scale, rotation, skew, skew axis and
 * three opacities) into one transform. The constructor creates an animation for each property the
 * spec defines, addAnimationsToLayer and addUpdateListener hook them into a layer, and
 * addValueCallback can attach callbacks or fill absent properties with constant animations.
 * getMatrix and getMatrixForRepeater rebuild one shared Matrix from current values, so the
 * returned object is overwritten by the next call of either.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class TransformKeyframeAnimation {
    public final Matrix matrix = new Matrix();
    /**
     * Scratch matrices for the rotate, shear and rotate-back steps of the skew.
     */
    public Matrix skewMatrix1;
    public Matrix skewMatrix2;
    public Matrix skewMatrix3;
    /**
     * Nine entries in Matrix.setValues row-major order, refilled for each skew step.
     */
    public float[] matrixValues;

    public fw<?, PointF> position;
    public fw<ScalePair, ScalePair> scale;
    public fw<Float, Float> rotation;
    public FloatAnimation skew;
    public FloatAnimation skewAxis;
    public fw<Integer, Integer> opacity;
    public fw<?, Float> startOpacity;
    public fw<?, Float> endOpacity;
    public fw<PointF, PointF> anchorPoint;

    /**
     * Each property defined in the spec gets its own animation; undefined ones stay null until
     * addValueCallback fills them.
     */
    public TransformKeyframeAnimation(TransformSpec transform) {
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        position = transform.position == null ? null : transform.position.createAnimation();
        scale = transform.scale == null ? null : transform.scale.createAnimation();
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        skew = (FloatAnimation) (transform.skew == null ? null : transform.skew.createAnimation());
        // the skew matrices are only needed when there is a skew
        if (skew != null) {
            skewMatrix1 = new Matrix();
            skewMatrix2 = new Matrix();
            skewMatrix3 = new Matrix();
            matrixValues = new float[9];
        } else {
            skewMatrix1 = null;
            skewMatrix2 = null;
            skewMatrix3 = null;
            matrixValues = null;
        }

        // skewAxis is created independently of skew; without skew it has no effect on getMatrix.
        skewAxis = (FloatAnimation) (transform.skewAxis == null ? null : transform.skewAxis.createAnimation());

        // opacity is assigned only when the spec has one; otherwise it keeps its default null.
        if (transform.opacity != null) {
            opacity = transform.opacity.createAnimation();
        }
        if (transform.startOpacity != null) {
            startOpacity = transform.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }
        if (transform.endOpacity != null) {
            endOpacity = transform.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    public void addAnimationsToLayer(AnimationLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAxis);
    }

    /**
     * Attaches the same listener to every non-null animation, so a change in any property reaches
     * it.
     */
    public void addUpdateListener(fw.a listener) {
        if (opacity != null) {
            opacity.addListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addListener(listener);
        }
        if (position != null) {
            position.addListener(listener);
        }
        if (scale != null) {
            scale.addListener(listener);
        }
        if (rotation != null) {
            rotation.addListener(listener);
        }
        if (skew != null) {
            skew.addListener(listener);
        }
        if (skewAxis != null) {
            skewAxis.addListener(listener);
        }
    }

    /**
     * Properties are matched by identity against the DefaultValues keys. A property with no
     * animation yet gets a ConstantValueAnimation driven by the callback, an existing one just has
     * its callback replaced, and an unmatched key returns false. POSITION_X and POSITION_Y only
     * match when position is a SplitPositionAnimation; otherwise they match no branch and return
     * false.
     */
    public <T> boolean addValueCallback(T property, AnimationValueCallback<T> callback) {
        if (property == DefaultValues.ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new ConstantValueAnimation<>(callback, new PointF());
            } else {
                anchorPoint.setCallback((AnimationValueCallback<PointF>) callback);
            }
        } else if (property == DefaultValues.POSITION) {
            if (position == null) {
                position = new ConstantValueAnimation<>(callback, new PointF());
            } else {
                position.setCallback((AnimationValueCallback<PointF>) callback);
            }
        } else if (property == DefaultValues.POSITION_X && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).xValueCallback = (AnimationValueCallback<Float>) callback;
        } else if (property == DefaultValues.POSITION_Y && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).yValueCallback = (AnimationValueCallback<Float>) callback;
        } else if (property == DefaultValues.SCALE) {
            if (scale == null) {
                scale = new ConstantValueAnimation<>(callback, new ScalePair());
            } else {
                scale.setCallback((AnimationValueCallback<ScalePair>) callback);
            }
        } else if (property == DefaultValues.ROTATION) {
            if (rotation == null) {
                rotation = new ConstantValueAnimation<>(callback, 0f);
            } else {
                rotation.setCallback((AnimationValueCallback<Float>) callback);
            }
        } else if (property == DefaultValues.OPACITY) {
            if (opacity == null) {
                opacity = new ConstantValueAnimation<>(callback, 100);
            } else {
                opacity.setCallback((AnimationValueCallback<Integer>) callback);
            }
        } else if (property == DefaultValues.START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new ConstantValueAnimation<>(callback, 100f);
            } else {
                startOpacity.setCallback((AnimationValueCallback<Float>) callback);
            }
        } else if (property == DefaultValues.END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new ConstantValueAnimation<>(callback, 100f);
            } else {
                endOpacity.setCallback((AnimationValueCallback<Float>) callback);
            }
        } else if (property == DefaultValues.SKEW) {
            if (skew == null) {
                // A skew added this way starts from a single 0-degree keyframe and also needs the
                // scratch matrices, since getMatrix uses them whenever skew is set.
                skew = new FloatAnimation(Collections.singletonList(new KeyframeEntry<>(0f)));
                skewMatrix1 = new Matrix();
                skewMatrix2 = new Matrix();
                skewMatrix3 = new Matrix();
                matrixValues = new float[9];
            }
            skew.setCallback((AnimationValueCallback<Float>) callback);
        } else if (property == DefaultValues.SKEW_AXIS) {
            if (skewAxis == null) {
                skewAxis = new FloatAnimation(Collections.singletonList(new KeyframeEntry<>(0f)));
            }
            skewAxis.setCallback((AnimationValueCallback<Float>) callback);
        } else {
            return false;
        }

        return true;
    }

    public Matrix getMatrix() {
        // Each pre* call acts on points before the steps already in the matrix, so a point is
        // moved by anchor, scale, skew, rotation and position in that order. Example: anchor (10,
        // 0), scale 2 and position (100, 0) send (10, 0) to (0, 0), then (0, 0), then (100, 0).
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            if (position != null && (position.x != 0f || position.y != 0f)) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {
            float rotation;
            // A constant animation is read through getValue, a keyframed one through its current
            // float value.
            if (this.rotation instanceof ConstantValueAnimation) {
                rotation = this.rotation.getValue();
            } else {
                rotation = ((FloatAnimation) this.rotation).currentValue();
            }
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
        }
        if (skew != null) {
            // Without a skewAxis the angle is 90 degrees, so cos is 0 and sin is 1.
            float cosAngle =
                    skewAxis == null ? 0f : (float) Math.cos(Math.toRadians(-skewAxis.currentValue() + 90));

            float sinAngle =
                    skewAxis == null ? 1f : (float) Math.sin(Math.toRadians(-skewAxis.currentValue() + 90));

            float tanAngle = (float) Math.tan(Math.toRadians(skew.currentValue()));
            // Each step clears all nine values first, so entries from the previous step cannot
            // leak; the unset ones stay 0, giving no translation or perspective.
            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = sinAngle;
            matrixValues[3] = -sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            skewMatrix1.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = 1f;
            matrixValues[3] = tanAngle;
            matrixValues[4] = 1f;
            matrixValues[8] = 1f;
            skewMatrix2.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = cosAngle;
            matrixValues[1] = -sinAngle;
            matrixValues[3] = sinAngle;
            matrixValues[4] = cosAngle;
            matrixValues[8] = 1f;
            skewMatrix3.setValues(matrixValues);
            // The three steps combine as rotate, shear, rotate back. Example: skew 45 with no axis
            // maps (0, 1) through (1, 0) and (1, 1) to (-1, 1), a horizontal shear.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);
            matrix.preConcat(skewMatrix3);
        }

        if (scale != null) {
            ScalePair scale = this.scale.getValue();
            if (scale.scaleX != 1f || scale.scaleY != 1f) {
                matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0f || anchorPoint.y != 0f) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * Position is scaled by amount, scale is raised to the power amount, and rotation is
     * multiplied by it around the anchor point; skew is left out. Example: amount 3 with position
     * (10, 0), scale 2 and rotation 15 gives (30, 0), 8 and 45 degrees.
     */
    public Matrix getMatrixForRepeater(float amount) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScalePair scale = this.scale == null ? null : this.scale.getValue();
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * amount, position.y * amount);
        }
        if (scale != null) {
            matrix.preScale((float) Math.pow(scale.scaleX, amount), (float) Math.pow(scale.scaleY, amount));
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint != null ? this.anchorPoint.getValue() : null;
            matrix.preRotate(rotation * amount,
                    anchorPoint == null ? 0f : anchorPoint.x,
                    anchorPoint == null ? 0f : anchorPoint.y);
        }
        return matrix;
    }

    /**
     * Needs matrixValues, which exists only once there is a skew.
     */
    public void clearMatrixValues() {
        // Zeroes all nine entries so each skew step in getMatrix starts from a blank 3x3 matrix.
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0f;
        }
    }
}
