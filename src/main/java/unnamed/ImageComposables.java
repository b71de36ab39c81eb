/*
 * Draws a tinted image, with an optional description, through the composer. ResourceImage turns an
 * ImageResource into a Painter, derives a tint from the content color and alpha locals, and calls
 * PainterImage. PainterImage fills in left-out arguments from the defaults bitmask, builds a color
 * filter, adds semantics for a description, sizes and paints the image into a Box, then registers
 * itself for restarts.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class ImageComposables {

    /**
     * Size modifier used when the painter cannot size itself; the static block builds it once from
     * the empty Modifier2 with a size of 24.
     */
    public static final Modifier2 defaultModifier;

    static {
        int i = Modifier2.DEFAULT_KEY;
        defaultModifier = SizeModifiers.defaultSize(Modifier2.Companion.INSTANCE, 24);
    }


    public static final void ResourceImage(ImageResource imageResource, String str, StateHolder composer, int changed) {
        composer.startReplaceableGroup(-800853103);
        Modifier2.Companion modifier2 = Modifier2.Companion.INSTANCE;
        // The tint is the current content color copied with the current content alpha, both read
        // from composition locals.
        long j = Color2.copyWithAlpha(((Color2) composer.consume(LocalContentColor.current)).packedValue, ((Number) composer.consume(LocalContentAlpha.current)).floatValue());
        // Passing defaults as 0 makes PainterImage keep this empty modifier and this tint instead
        // of deriving its own.
        PainterImage(PainterResources.painterResource(imageResource, composer), str, modifier2, j, composer, changed & 0x70 | 8 | changed & 0x380 | changed & 0x1c00, 0);
        composer.endReplaceableGroup();
    }

    public static final void PainterImage(Painter painter, String contentDescription, Modifier2 modifier, long tint, StateHolder composer, int changed, int defaults) {
        StateHolder restartComposer = composer.startRestartGroup(-1142959010);
        Modifier2 modifier3;
        // Bit 4 of defaults means the caller left modifier out, so the empty Modifier2 is used.
        if ((defaults & 4) != 0) {
            modifier3 = Modifier2.Companion.INSTANCE;
        } else {
            modifier3 = modifier;
        }
        // Bit 8 means the tint was left out, so it is derived from the locals here the same way
        // ResourceImage does.
        if ((defaults & 8) != 0) {
            tint = Color2.copyWithAlpha(((Color2) restartComposer.consume(LocalContentColor.current)).packedValue, ((Number) restartComposer.consume(LocalContentAlpha.current)).floatValue());
        }
        Color2.Companion companion = Color2.Companion;
        ComposeColorFilter composeColorFilter;
        // A transparent tint gives no color filter, so the painter draws its own colors unchanged.
        if (Color2.equalsColor(tint, Color2.Transparent)) {
            composeColorFilter = null;
        } else {
            ColorFilter blendModeColorFilter;
            // From SDK 29 up the filter comes from ColorFilterApi29; below that a
            // PorterDuffColorFilter is built from the tint's ARGB int and the mapped mode.
            if (Build.VERSION.SDK_INT >= 29) {
                blendModeColorFilter = ColorFilterApi29.INSTANCE.createBlendModeFilter(tint, 5);
            } else {
                blendModeColorFilter = new PorterDuffColorFilter(ComposableCache.toArgb(tint), BlendModeMapper.toPorterDuffMode(5));
            }
            composeColorFilter = new ComposeColorFilter(blendModeColorFilter);
        }
        restartComposer.startReplaceableGroup(1547385429);
        Modifier2 semanticsModifier;
        if (contentDescription != null) {
            Modifier2.Companion modifier4 = Modifier2.Companion.INSTANCE;
            restartComposer.startReplaceableGroup(1157296644);
            boolean changed2 = restartComposer.changed(contentDescription);
            Object rememberedValue = restartComposer.rememberedValue();
            // The semantics block is rebuilt only when contentDescription changed or nothing is
            // remembered yet; otherwise the remembered block is reused.
            if (changed2 || rememberedValue == StateHolder.ComposerEmpty.EMPTY) {
                // Sets the content description and the image role on the semantics receiver
                final class SemanticsBlock extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        SemanticsReceiver receiver = (SemanticsReceiver) obj;
                        SemanticsSetters.setContentDescription(receiver, contentDescription);
                        SemanticsSetters.setRole(receiver, 5);
                        return Unit.INSTANCE;
                    }

                    public SemanticsBlock() {
                        super(1);
                    }
                }
                rememberedValue = new SemanticsBlock();
                restartComposer.updateRememberedValue(rememberedValue);
            }
            restartComposer.endReplaceableGroup();
            semanticsModifier = PropertyChangeReceiverKt.semantics(modifier4, false, (Function1) rememberedValue);
        } else {
            semanticsModifier = Modifier2.Companion.INSTANCE;
        }
        restartComposer.endReplaceableGroup();
        long intrinsicSize = painter.getIntrinsicSize();
        Size.Companion companion2 = Size.Companion;
        Modifier2 sizeModifier;
        // The painter keeps its own size unless its intrinsic size is Unspecified or both sides
        // are infinite; for example 48 by 48 adds nothing, while infinite by infinite gets
        // defaultModifier.
        if (!Size.equalsImpl(intrinsicSize, Size.Unspecified)) {
            long intrinsicSize2 = painter.getIntrinsicSize();
            if (!(Float.isInfinite(Size.getHeight(intrinsicSize2)) && Float.isInfinite(Size.getWidth(intrinsicSize2)))) {
                sizeModifier = Modifier2.Companion.INSTANCE;
            } else {
                sizeModifier = defaultModifier;
            }
        } else {
            sizeModifier = defaultModifier;
        }

        // Modifiers chain in this order: caller modifier, size, paint with Crop scaling and the
        // color filter, then semantics.
        BoxKt.Box(PainterModifier.paint(modifier3.then(sizeModifier), painter, null, ContentScale.Companion.Crop, 0.0f, composeColorFilter, 22).then(semanticsModifier), restartComposer, 0);
        ContentHolder updateScope = restartComposer.endRestartGroup();
        // With a scope, RestartBlock reruns PainterImage with the resolved modifier and tint;
        // defaults is passed on unchanged, so bit 8 still makes the rerun derive its tint again.
        if (updateScope != null) {
            Modifier2 restartModifier = modifier3;
            long restartTint = tint;
            // Recomposes this image with the same arguments
            final class RestartBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder nextComposer = (StateHolder) obj;
                    ((Number) obj2).intValue();
                    ImageComposables.PainterImage(painter, contentDescription, restartModifier, restartTint, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            updateScope.setContent(new RestartBlock());
        }
    }
}
