/*
 * Helpers for TextView text, centred on an animated spinner badge. attachBadge builds a
 * LoadingSpinnerDrawable configured through a caller lambda, appends it as a BadgeSpan after the
 * label, registers it in BadgeRegistry.badges (a weak map keyed by TextView) and starts the
 * animation. setTextSafely removes any registered badge before replacing the text. In both methods
 * a laid-out view receives its text through TextViewSpans, and any other view receives it through
 * setText. newArrayList builds a list with spare capacity.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.input.AllCapsTransformation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.WeakHashMap;

public final class TextBadgeHelper {
    public static final void setTextSafely(TextView textView, String str) {
        // Removes any badge registered for this view first, so the badge entry does not outlive
        // the text it was attached to.
        BadgeRegistry.detachBadge(textView);
        if (TextViewSpans.isLaidOut(textView)) {
            // A null string is passed through as null rather than wrapped in a SpannableString.
            TextViewSpans.setSpannedText(textView, str != null ? new SpannableString(str) : null);
            return;
        }
        textView.setText(str);
    }

    @SafeVarargs
    public static ArrayList newArrayList(Object... objArr) {
        int length = objArr.length;
        SizeChecks.checkNonNegative(length, "arraySize");
        // Initial capacity with some headroom, clamped to the int range
        long j = length + 5L + (length / 10);
        int i = j > 2147483647L ? Integer.MAX_VALUE : j < -2147483648L ? Integer.MIN_VALUE : (int) j;
        // For 20 arguments the capacity is 20 + 5 + 2 = 27. Adding in long arithmetic keeps very
        // large lengths from wrapping before the clamp.
        ArrayList arrayList = new ArrayList(i);
        Collections.addAll(arrayList, objArr);
        return arrayList;
    }

    public static final void attachBadge(TextView textView, Function1 function1) {
        IntegerHolder integerHolder = new IntegerHolder();
        // The caller's lambda fills the holder's value, used as the spinner colour, and its label,
        // used as the text.
        function1.invoke(integerHolder);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        context.getResources();
        Integer num = integerHolder.value;
        // A set value becomes a one-element colour array. An empty array skips the colour block
        // below and leaves the spinner's own colours in place.
        int[] asIntArray = num != null ? new int[]{num} : new int[0];
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        LoadingSpinnerDrawable loadingSpinnerDrawable = new LoadingSpinnerDrawable(context2);
        loadingSpinnerDrawable.setSize(1);
        if (!(asIntArray.length == 0)) {
            int[] copyOf = Arrays.copyOf(asIntArray, asIntArray.length);
            LoadingSpinnerDrawable.RingState ringState = loadingSpinnerDrawable.ring;
            ringState.colors = copyOf;
            ringState.setColorIndex(0);
            loadingSpinnerDrawable.ring.setColorIndex(0);
            loadingSpinnerDrawable.invalidateSelf();
        }
        LoadingSpinnerDrawable.RingState ringState2 = loadingSpinnerDrawable.ring;
        // The bounds are a square whose side is twice the truncated sum of strokeScale and
        // strokeWidth. For example, 3.0 + 2.5 gives 5, so the side is 10 pixels.
        int i = ((int) (ringState2.strokeScale + ringState2.strokeWidth)) * 2;
        loadingSpinnerDrawable.setBounds(0, 0, i, i);
        Context context3 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        context3.getResources();
        String str = integerHolder.label;
        WeakHashMap<TextView, BadgeHolder> weakHashMap = BadgeRegistry.badges;
        // Detaches any earlier badge, so the map holds at most one holder per view.
        if (weakHashMap.containsKey(textView)) {
            BadgeRegistry.detachBadge(textView);
        }
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        // An all-caps transformation is replaced with NoAllCapsTransformation. It is recognised
        // either by the platform class name or as a Compose AllCapsTransformation.
        if (Intrinsics.areEqual(transformationMethod != null ? transformationMethod.getClass().getName() : null, "android.text.method.AllCapsTransformationMethod") || (textView.getTransformationMethod() instanceof AllCapsTransformation)) {
            Context context4 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "context");
            textView.setTransformationMethod(new NoAllCapsTransformation(context4));
        }
        Context context5 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        Resources resources3 = context5.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "resources");
        // Unit 1 is COMPLEX_UNIT_DIP, so this converts 10 dp to pixels, which is 20 px at a
        // density of 2.0.
        int applyDimension = (int) TypedValue.applyDimension(1, 10.0f, resources3.getDisplayMetrics());
        boolean isLaidOut = TextViewSpans.isLaidOut(textView);
        BadgeSpan badgeSpan = new BadgeSpan(loadingSpinnerDrawable, isLaidOut);
        badgeSpan.padding = applyDimension;
        StringBuilder sb = new StringBuilder();
        // A missing label leaves the text as just the trailing space that carries the badge.
        if (str == null) {
            str = "";
        }
        SpannableString spannableString = new SpannableString(StringFormatterEx.appendAndBuild(sb, str, ' '));
        // The span covers only the final appended space character. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not drawn inside the span.
        spannableString.setSpan(badgeSpan, spannableString.length() - 1, spannableString.length(), 33);
        if (isLaidOut) {
            TextViewSpans.setSpannedText(textView, spannableString);
        } else {
            textView.setText(spannableString);
        }
        textView.addOnAttachStateChangeListener(BadgeRegistry.attachListener);
        BadgeCallback badgeCallback = new BadgeCallback(textView);
        // The map holds views weakly, so an entry goes away once its TextView is garbage
        // collected. The drawable's callback is set right after, so its redraws reach this view.
        weakHashMap.put(textView, new BadgeHolder(loadingSpinnerDrawable, badgeCallback));
        loadingSpinnerDrawable.setCallback(badgeCallback);
        loadingSpinnerDrawable.start();
        loadingSpinnerDrawable.start();
    }
}
