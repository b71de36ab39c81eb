/*
 * Reads a transform object from a JSON stream into a ShapeContentGroup. parseLayer matches each
 * property name against PROPERTY_NAMES and parses the value with ShapeParser or ValueParser;
 * unknown names are skipped together with their values. After reading, each part that is static at
 * its identity value is set to null, so the group carries only parts that change something.
 */
package unnamed;
import com.airbnb.lottie.parser.ValueParser;

import android.graphics.PointF;

import java.io.IOException;

public final class LayerParser {
    /**
     * selectName returns the position of the matched string in this list, and switch cases 0
     * through 9 follow that order, so reordering the entries changes what each case reads.
     */
    public static final JsonStreamReader.Options PROPERTY_NAMES = JsonStreamReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    /**
     * Inside the first property only the key "k" is parsed, and any other key is skipped.
     */
    public static final JsonStreamReader.Options KEYFRAME_NAMES = JsonStreamReader.Options.of("k");

    public static ShapeContentGroup parseLayer(JsonStreamReader reader, Composition composition) throws IOException {
        FloatValue skewAngle;
        FloatValue skew;
        AnimatedValue position;
        ShapeKeyframeAnimation shapeKeyframeAnimation;
        int isDefault;
        boolean isObject = reader.peek() == 3;
        // The object is begun only when the peek matched, and the end call after the loop tests
        // the same flag, so begin and end stay paired.
        if (isObject) {
            reader.beginObject();
        }
        PathTransformList pathTransformList = null;
        FloatValue rotation = null;
        AnimatedValue positionValue = null;
        ShapeKeyframeAnimation scaleValue = null;
        IntegerListFactory integerListFactory = null;
        FloatValue startOpacity = null;
        FloatValue endOpacity = null;
        FloatValue skewValue = null;
        FloatValue skewAngleValue = null;
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(KEYFRAME_NAMES) != 0) {
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        }
                        // If "k" appears more than once, the last parsed list wins.
                        pathTransformList = ShapeParser.parseShapeList(reader, composition);
                    }
                    reader.endObject();
                    break;
                case 1:
                    positionValue = ShapeParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    scaleValue = new ShapeKeyframeAnimation(ValueParser.parseList(reader, composition, ScaleParser.INSTANCE));
                    break;
                case 3:
                    // Index 3 logs a warning and then reads its value exactly as index 4 does, as
                    // a rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: the value is read as a rotation
                case 4:
                    rotation = ValueParser.parseFloat(reader, composition, false);
                    if (rotation.keyframes.isEmpty()) {
                        // An empty rotation gets one keyframe from 0 to 0 that ends at
                        // composition.endFrame, so the checks below can read keyframes.get(0).
                        rotation.keyframes.add(new AnimationKeyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else if (rotation.keyframes.get(0).startValue == null) {
                        // A first keyframe with no start value is replaced by the same zero
                        // keyframe.
                        rotation.keyframes.set(0, new AnimationKeyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else {
                        break;
                    }
                case 5:
                    integerListFactory = ValueParser.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = ValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = ValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skewValue = ValueParser.parseFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngleValue = ValueParser.parseFloat(reader, composition, false);
                    break;
                default:
                    // A name that matches no entry is skipped along with its value, which keeps
                    // the reader in step.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (isObject) {
            reader.endObject();
        }
        // The index 0 value is kept only when it animates or its static first point differs from
        // (0, 0). When it is absent or static at (0, 0), isDefault becomes 1 and the value is
        // dropped.
        if (pathTransformList != null && (!pathTransformList.isStatic() || !((PointF) ((AnimationKeyframe) pathTransformList.keyframes.get(0)).startValue).equals(0.0f, 0.0f))) {
            isDefault = 0;
        } else {
            isDefault = 1;
        }
        if (isDefault != 0) {
            pathTransformList = null;
        }
        // A split position is always kept. Any other position is dropped only when it is static at
        // (0, 0).
        if (positionValue != null && !(positionValue instanceof SplitPositionValue) && positionValue.isStatic() && ((PointF) ((AnimationKeyframe) positionValue.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
            position = null;
        } else {
            position = positionValue;
        }
        // A rotation that is static at 0 is dropped, while a static 45 is kept.
        if (rotation != null && rotation.isStatic() && rotation.keyframes.get(0).startValue.floatValue() == 0.0f) {
            rotation = null;
        }
        // Scale is kept when it animates or when its static value is not (1, 1). For example, a
        // static (1, 1) becomes null, but a static (2, 1) is kept because scaleX differs.
        if (scaleValue != null) {
            if (scaleValue.isStatic()) {
                ScaleValue scaleXY = scaleValue.keyframes.get(0).startValue;
                if (scaleXY.scaleX != 1.0f || scaleXY.scaleY != 1.0f) {
                    shapeKeyframeAnimation = scaleValue;
                } else {
                    shapeKeyframeAnimation = null;
                }
            } else {
                shapeKeyframeAnimation = scaleValue;
            }
        } else {
            shapeKeyframeAnimation = null;
        }
        // Skew and skew angle follow the rotation rule: each is dropped only when it is static at
        // 0.
        if (skewValue != null && (!skewValue.isStatic() || skewValue.keyframes.get(0).startValue.floatValue() != 0.0f)) {
            skew = skewValue;
        } else {
            skew = null;
        }
        if (skewAngleValue != null && (!skewAngleValue.isStatic() || skewAngleValue.keyframes.get(0).startValue.floatValue() != 0.0f)) {
            skewAngle = skewAngleValue;
        } else {
            skewAngle = null;
        }
        // The integer value and both opacities are passed on as parsed, and each is null when its
        // property was absent.
        return new ShapeContentGroup(pathTransformList, position, shapeKeyframeAnimation, rotation, integerListFactory, startOpacity, endOpacity, skew, skewAngle);
    }
}
