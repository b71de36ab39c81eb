/*
 * Static helpers for a composition runtime: they emit a layout node, remember state across
 * recompositions, pack two 32-bit values into one long, search sorted data and keep a per-thread
 * stack of trace callbacks. The composer-based methods open and close groups in matched pairs and
 * rely on the remembered-value slot, where StateHolder.Companion.EMPTY marks a slot that was never
 * written. INSTANCE also serves as a SlotReusePolicy.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.Pair;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.CanvasHolder;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.unit.Density;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.Objects;

public class ComposeHelpers implements SlotReusePolicy {
    public static final ComposeHelpers INSTANCE = new ComposeHelpers();

    /**
     * Reads density, layout direction and view configuration from the composer, creates the node
     * on first composition or reuses the existing one, and routes each property through
     * updateIfChanged so setters run only on insertion or change. It then runs the content
     * materialized from the modifier. Four startGroup calls plus startReusableNode are matched by
     * four endGroup calls plus endNode, and that balance must hold after any edit.
     */
    public static final void LayoutContent(Modifier2 modifier, StateHolder composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        composer.startGroup(-72882467);
        DefaultMeasurePolicy measurePolicy = DefaultMeasurePolicy.INSTANCE;
        composer.startGroup(-1323940314);
        Density density = (Density) composer.consume(LocalValues.DENSITY);
        StreamPosition layoutDirection = (StreamPosition) composer.consume(LocalValues.LAYOUT_DIRECTION);
        ViewConfig viewConfig = (ViewConfig) composer.consume(LocalValues.VIEW_CONFIG);
        Objects.requireNonNull(UiNode.Companion);
        NodeType.Constructor constructor = UiNode.Setters.CONSTRUCTOR;
        Function3<NodeUpdater<UiNode>, StateHolder, Integer, Unit> content = ComposableModifierKt.materializerOf(modifier);
        // Only bits 10 to 12 survive the 0x1c00 mask, and the shifted value starts at bit 13, so
        // i2 is 6 for any i and groupFlags below is 0.
        int i2 = (i << 3 & 0x70 | 0x180) << 9 & 0x1c00 | 6;
        // Any applier other than ApplierBase ends composition here with IllegalStateException, so
        // the throw null after it is never reached.
        if (!(composer.getApplier() instanceof ApplierBase)) {
            throwInvalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        updateIfChanged(composer, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY);
        updateIfChanged(composer, density, UiNode.Setters.SET_DENSITY);
        updateIfChanged(composer, layoutDirection, UiNode.Setters.SET_LAYOUT_DIRECTION);
        NodeUpdater updater = UpdaterSupport.updateAndWrap(composer, viewConfig, UiNode.Setters.SET_VIEW_CONFIG, composer);
        Integer groupFlags = i2 >> 3 & 0x70;
        ((ComposableLambda) (Object) content).invoke(updater, composer, groupFlags);
        composer.startGroup(2058660585);
        composer.startGroup(1142320198);
        if ((i2 >> 9 & 0xe & 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }
        composer.endGroup();
        composer.endGroup();
        composer.endNode();
        composer.endGroup();
        composer.endGroup();
    }

    /**
     * Runs block only when the node is new or when value differs from the remembered one under
     * equals, with two nulls counting as equal. Remembering the value before applying it makes the
     * next recomposition compare against this value.
     */
    public static final void updateIfChanged(StateHolder composer, Object value, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (composer.isInserting() || !Intrinsics.areEqual(composer.getRememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.applyChange(value, block);
        }
    }

    public static final Flow toFlow(CompletionCallback block) {
        FlowBlockWrapper flowBlock = new FlowBlockWrapper(block, null);
        return new ChannelFlowBuilder<>(flowBlock);
    }

    public static final Rect2 createTextUnit(long value) {
        UnitKind.Companion unit = UnitKind.Companion;
        return TextUnits.create(UnitKind.PRIMARY, value);
    }

    public static final DrawContext createCanvas(Sizeable size) {
        Canvas canvas = CanvasHolder.SHARED_CANVAS;
        CanvasDrawContext drawContext = new CanvasDrawContext();
        drawContext.canvas = new Canvas(BitmapSupport.toBitmap(size));
        return drawContext;
    }

    /**
     * Stores the raw bits of width in the high 32 bits and those of height in the low 32. The mask
     * is needed because a negative float has its sign bit set, and widening its int bits to long
     * would fill the high half with ones. packSize(1f, -1f) gives 0x3F800000BF800000, while
     * without the mask the high half would become 0xFFFFFFFF.
     */
    public static final long packSize(float width, float height) {
        long high = Float.floatToIntBits(width);
        long packed = Float.floatToIntBits(height) & 0xffffffffL | high << 32;
        int unit = ScaleFactors.UNIT;
        return packed;
    }

    /**
     * Uses the same layout as packSize, and packVelocity below repeats it.
     */
    public static final long packOffset(float x, float y) {
        long high = Float.floatToIntBits(x);
        long packed = Float.floatToIntBits(y) & 0xffffffffL | high << 32;
        Size.Companion unit = Size.Companion;
        return packed;
    }

    public static final long packVelocity(float x, float y) {
        long high = Float.floatToIntBits(x);
        long packed = Float.floatToIntBits(y) & 0xffffffffL | high << 32;
        TransformOrigin.Companion unit = TransformOrigin.Companion;
        return packed;
    }

    /**
     * Finds the window with the largest startIndex not above key, assuming the windows are in
     * ascending startIndex order. With starts 0, 5, 10 and key 7, mid 1 has 5 < 7, so lo moves to
     * 2; since 7 < 10 it falls back to 1, which is returned. Key 12 returns 2, key 3 returns 0,
     * and an empty vector returns 0 without reading any item.
     */
    public static final int findKeyIndex(MutableVector vector, int key) {
        int hi = vector.size - 1;
        int lo = 0;
        while (lo < hi) {
            int mid = (hi - lo) / 2 + lo;
            Object[] items = vector.content;
            int midStart = ((IntervalIndex.Window2) items[mid]).startIndex;
            if (midStart != key) {
                if (midStart >= key) {
                    hi = mid - 1;
                    continue;
                }
                lo = mid + 1;
                if (key >= ((IntervalIndex.Window2) items[lo]).startIndex) {
                    continue;
                }
            }
            lo = mid;
            break;
        }
        return lo;
    }

    public static final Modifier2 consumeEvents(Modifier2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return modifier.then(new AspectRatioModifier());
    }

    /**
     * Returns the index of value if it is found, otherwise -(insertion point + 1), which is always
     * negative on a miss. For {1, 3, 5} and 4 the result is -3, and an empty array gives -1. With
     * duplicates any matching index may come back.
     */
    public static final int binarySearchInts(int[] ints, int value) {
        int hi = ints.length - 1;
        int lo = 0;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even if lo + hi overflows int.
            int mid = lo + hi >>> 1;
            int midVal = ints[mid];
            if (value > midVal) {
                lo = mid + 1;
                continue;
            }
            if (value >= midVal) {
                return mid;
            }
            hi = mid - 1;
        }
        lo++;
        return -lo;
    }

    /**
     * Bit value 2 in flags means context was defaulted, and EmptyContext is used in its place. The
     * state is built from initial only while the slot is EMPTY, so later calls keep the same state
     * and ignore a new initial.
     */
    public static final ActionResult collectAsStateOf(Flow flow, Object initial, CoroutineContext context, StateHolder composer, int flags) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        composer.startGroup(-606625098);
        if ((flags & 2) != 0) {
            context = EmptyContext.INSTANCE;
        }
        CollectBlock producer = new CollectBlock(context, flow, null);
        composer.startGroup(-1703169085);
        composer.startGroup(-492369756);
        Object state = composer.getRememberedValue();
        if (state == StateHolder.Companion.EMPTY) {
            state = createState(initial);
            composer.updateRememberedValue(state);
        }
        composer.endGroup();
        MutableState2 mutableState = (MutableState2) state;
        ComposeEffectHelpers.twoKeyedBlock(flow, context, new ProduceStateContinuation(producer, mutableState, null), composer);
        composer.endGroup();
        composer.endGroup();
        return mutableState;
    }

    public static final ActionResult createDerivedState(CompletionCallback calculation) {
        ThreadLocalSlot snapshotContext = SnapshotLocals.NESTED_LEVEL;
        Intrinsics.checkNotNullParameter(calculation, "calculation");
        return new DerivedState<>(calculation);
    }

    /**
     * Halves both packed dimensions, so a 100 by 40 size gives the offset (50, 20).
     */
    public static final long centerOf(long size) {
        return OffsetMath.offset(Size.getWidth(size) / 2.0F, Size.getHeight(size) / 2.0F);
    }

    public static final RecomposeHandle currentRecomposeScope(StateHolder composer) {
        RecomposeHandle scope = composer.getRecomposeScope();
        if (scope == null) {
            throw new IllegalStateException("no recompose scope found".toString());
        }
        composer.recordUsed(scope);
        return scope;
    }

    public static final void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier".toString());
    }

    /**
     * mode is one-based: 1 yields Lazy, 2 LazyValue and 3 UnsafeLazy, each wrapping block. Mode 0
     * throws NullPointerException through throw null, and any other value throws NoMatchException.
     */
    public static final ValueHolder createSnapshotState(int mode, CompletionCallback block) {
        ParamChecksKt.requireNonNull(mode, "mode");
        if (mode == 0) {
            throw null;
        }
        int index = mode - 1;
        ValueHolder holder;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw new NoMatchException();
                }
                holder = new UnsafeLazy<>(block);
            } else {
                holder = new LazyValue<>(block);
            }
        } else {
            holder = new Lazy<>(block);
        }
        return holder;
    }

    public static final MutableState2 createStateWithPolicy(Object value, SnapshotPolicy policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        Lazy mainDispatcher = MainDispatcherHolder.mainDispatcher;
        return new SnapshotState<>(value, policy);
    }

    public static MutableState2 createState(Object value) {
        return createStateWithPolicy(value, StructuralPolicy.INSTANCE);
    }

    /**
     * Keeps a per-thread stack of (start, done) pairs, created on first use with a 16-slot array.
     * The pair is pushed before block runs and the last entry is popped in finally, so the stack
     * is restored even if block throws and nested calls unwind in reverse order.
     */
    public static final void withTrace(Function1 start, Function1 done, CompletionCallback block) {
        ThreadLocalSlot traceContext = SnapshotLocals.NESTED_LEVEL;
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(done, "done");
        ThreadLocalSlot pool = SnapshotLocals.OBSERVERS;
        MutableVector vector = (MutableVector) pool.get();
        if (vector == null) {
            vector = new MutableVector<>(new Pair[16]);
            pool.set(vector);
        }
        Pair pair = new Pair<>(start, done);
        try {
            vector.add(pair);
            block.onComplete();
        } finally {
            vector.removeAt(vector.size - 1);
        }
    }

    public static final Modifier2 offsetBy(Modifier2 modifier, Function1 offset) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(offset, "offset");
        return modifier.then(new OffsetModifier(offset));
    }

    /**
     * Copies a hint from the nearest ancestor that is a HintProvider, but only when connection is
     * non-null and no hint is set yet. The walk stops at the first parent that is not a View, and
     * connection is always returned unchanged.
     */
    public static InputConnection applyHintFromParent(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof HintProvider) {
                    info.hintText = ((HintProvider) parent).getHint();
                    return connection;
                }
            }
            return connection;
        }
        return connection;
    }

    public static final CompositionContext currentCompositionContext(StateHolder composer) {
        composer.startGroup(-1165786124);
        CompositionContext context = composer.buildContext();
        composer.endGroup();
        return context;
    }

    /**
     * Unlike collectAsStateOf, every call writes value into the remembered state, so one state
     * object always holds the latest argument.
     */
    public static final ActionResult rememberUpdatedState(Object value, StateHolder composer) {
        composer.startGroup(-1058319986);
        composer.startGroup(-492369756);
        Object state = composer.getRememberedValue();
        if (state == StateHolder.Companion.EMPTY) {
            state = createState(value);
            composer.updateRememberedValue(state);
        }
        composer.endGroup();
        MutableState2 mutableState = (MutableState2) state;
        mutableState.setValue(value);
        composer.endGroup();
        return mutableState;
    }

    /**
     * Scales each dimension by its own factor and repacks it with width high and height low, so 10
     * by 20 with scale (2, 0.5) gives 20 by 10.
     */
    public static final long multiplySize(long size, long scale) {
        float width = Size.getWidth(size);
        float x = ScaleFactors.getScaleX(scale) * width;
        float height = Size.getHeight(size);
        return packOffset(x, ScaleFactors.getScaleY(scale) * height);
    }

    /**
     * Puts value in the high 32 bits and zero in the low 32: packInt(3) is 0x0000000300000000 and
     * packInt(-1) is 0xFFFFFFFF00000000.
     */
    public static final long packInt(int value) {
        IntPair.Companion unit = IntPair.Companion;
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    /**
     * Float bits go in the high half and the flag in the low half as 1 or 0, so (1f, true) packs
     * to 0x3F80000000000001.
     */
    public static final long packFloatBoolean(float value, boolean flag) {
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    /**
     * Narrows the window by halves. Empty low 32 bits are shifted out and add 32, then 16, 8 and 4
     * bits are tested the same way, and the last nibble adds 0 to 3. For 256 only the 8-bit step
     * fires, giving 8, and 1L << 35 gives 32 + 3. Zero falls to the final else and returns -1.
     */
    public static final int countTrailingZeros(long bits) {
        int count = 32;
        if ((0xffffffffL & bits) == 0L) {
            bits >>= 32;
        } else {
            count = 0;
        }
        if ((0xffffL & bits) == 0L) {
            count += 16;
            bits >>= 16;
        }
        if ((0xffL & bits) == 0L) {
            count += 8;
            bits >>= 8;
        }
        if ((0xfL & bits) == 0L) {
            count += 4;
            bits >>= 4;
        }
        if ((1L & bits) == 0L) {
            if ((2L & bits) != 0L) {
                count++;
            } else if ((4L & bits) != 0L) {
                count += 2;
            } else if ((bits & 8L) != 0L) {
                count += 3;
            } else {
                count = -1;
            }
        }
        return count;
    }

    @Override
    public void clearSlotIds(SlotReusePolicy.SlotIdSet slotIds) {
        Intrinsics.checkNotNullParameter(slotIds, "slotIds");
        slotIds.clear();
    }

    /**
     * Returns false for every pair, so this policy never treats two slot ids as the same slot.
     */
    @Override
    public boolean isSameSlot(Object o, Object o1) {
        return false;
    }
}
