/*
 * Holds up to four optional transition specs (fade, slide, size change, scale), compares them
 * field by field, hashes them in a 31-based chain and prints them all. The mask constructor nulls
 * the chosen specs and always leaves slide null. The no-argument form passes mask 15, so every
 * spec is null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TransitionData {
    public final FadeSpec fade;
    public final SlideSpec slide;
    public final ChangeSizeSpec changeSize;
    public final ScaleSpec scale;

    public TransitionData(FadeSpec fade, SlideSpec slide, ChangeSizeSpec changeSize, ScaleSpec scale) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
    }

    public TransitionData(FadeSpec fade, ChangeSizeSpec changeSize, ScaleSpec scale, int mask) {
        // Bits 1, 4 and 8 clear fade, changeSize and scale, and bit 2 is not read because slide is
        // null here anyway; e.g. mask 9 keeps only changeSize.
        this((mask & 1) != 0 ? null : fade, (SlideSpec) null, (mask & 4) != 0 ? null : changeSize, (mask & 8) != 0 ? null : scale);
    }

    public TransitionData() {
        this((FadeSpec) null, (ChangeSizeSpec) null, (ScaleSpec) null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        // Intrinsics.areEqual treats two null specs as equal, which matches the 0 that hashCode
        // adds for a null.
        if (!Intrinsics.areEqual(this.fade, transitionData.fade)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slide, transitionData.slide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeSize, transitionData.changeSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scale, transitionData.scale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FadeSpec fade = this.fade;
        int scaleHash = 0;
        // With every spec null each step adds 0, so the hash is 0.
        int hashCode = (fade == null ? 0 : fade.hashCode()) * 31;
        SlideSpec slide = this.slide;
        int slideHash = 0;
        if (slide != null) {
            Objects.requireNonNull(slide);
            slideHash = slide.hashCode();
        }
        ChangeSizeSpec changeSize = this.changeSize;
        // The slide slot adds the slide's hash, or 0 for a null slide.
        int hashCode2 = ((hashCode + slideHash) * 31 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        ScaleSpec scale = this.scale;
        if (scale != null) {
            scaleHash = scale.hashCode();
        }
        // Scale is added last, without a trailing multiply by 31.
        return hashCode2 + scaleHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("TransitionData(fade=");
        builder.append(this.fade);
        builder.append(", slide=");
        builder.append(this.slide);
        builder.append(", changeSize=");
        builder.append(this.changeSize);
        builder.append(", scale=");
        builder.append(this.scale);
        builder.append(')');
        return builder.toString();
    }
}
