/*
 * Reads an animated position from JSON through the op2 reader. The position is either a keyframe
 * list under "k" or separate "x" and "y" values, which become a SplitPointValue.
 * parseSplitPosition walks the object's names and hands "k" to parseShapeList. It records a
 * warning in the ParserContext when an x or y entry was skipped as an expression.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public final class ShapeParser {
    /**
     * Order matters: a0 returns a position in this list, and cases 0, 1 and 2 below rely on it.
     */
    public static final op2.a KEY_NAMES = op2.a.a("k", "x", "y");

    public static PathTransformList parseShapeList(op2 jsonReader, ParserContext parserState) throws IOException {
        ArrayList keyframeList = new ArrayList<>();
        // When the token code is not 1, the value is parsed once into a single Keyframes entry.
        // Otherwise each element between b() and i() becomes a KeyframeItem.
        if (jsonReader.T() != 1) {
            keyframeList.add(new Keyframes(KeyframeValueParser.parseValue(jsonReader, GraphicsUtils.getScreenDensity())));
        } else {
            jsonReader.b();
            while (jsonReader.C()) {
                // Each element is flagged by whether its own token code is 3, and it is parsed at
                // the current screen density.
                boolean isArray = jsonReader.T() == 3;
                Keyframes rs = ts2.b(jsonReader, parserState, GraphicsUtils.getScreenDensity(), FloatValueParser.FLOAT_INSTANCE, isArray, false);
                keyframeList.add(new KeyframeItem(parserState, rs));
            }
            jsonReader.i();
            // Runs only on the multi-element path, after all items are collected.
            KeyframeUtils.resolveKeyframes(keyframeList);
        }
        return new PathTransformList(keyframeList);
    }

    public static sc<PointF, PointF> parseSplitPosition(op2 jsonReader, ParserContext parserState) throws IOException {
        boolean hadExpression = false;
        PathTransformList pathTransformList = null;
        ic xValue = null;
        ic yValue = null;
        jsonReader.h();
        while (jsonReader.T() != 4) {
            switch (jsonReader.a0(KEY_NAMES)) {
                case 0:
                    pathTransformList = parseShapeList(jsonReader, parserState);
                    break;
                case 1:
                    // When the token code is 6, the value is skipped with c0 and marked as an
                    // expression instead of being parsed; the y case below does the same.
                    if (jsonReader.T() != 6) {
                        xValue = tc.c(jsonReader, parserState, true);
                        break;
                    } else {
                        jsonReader.c0();
                        hadExpression = true;
                        break;
                    }
                case 2:
                    if (jsonReader.T() != 6) {
                        yValue = tc.c(jsonReader, parserState, true);
                        break;
                    } else {
                        jsonReader.c0();
                        hadExpression = true;
                        break;
                    }
                default:
                    // For a name not in KEY_NAMES, b0 and then c0 run, so the loop moves on to the
                    // next entry.
                    jsonReader.b0();
                    jsonReader.c0();
                    break;
            }
        }
        jsonReader.l();
        if (hadExpression) {
            parserState.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" entry wins, and any x or y values read alongside it are dropped. Example: an
        // object with k and x returns the list; one with only x and y returns a SplitPointValue,
        // with null for a missing axis.
        if (pathTransformList != null) {
            return pathTransformList;
        }
        return new SplitPointValue(xValue, yValue);
    }
}
