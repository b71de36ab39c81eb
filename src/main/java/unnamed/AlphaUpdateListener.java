/*
 * Copies each animated float from a ValueAnimator into the alpha of a delegate's view, so one
 * listener class serves two delegate kinds. The mode set in the constructor picks the cast: 0
 * treats the delegate as a FadeViewDelegate, and any other value treats it as a PopupStateHandler.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final int mode;
    
    public final AnimatedViewDelegate delegate;
    
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                FadeViewDelegate this$0 = (FadeViewDelegate) this.delegate;
                Objects.requireNonNull(this$0);
                // The animator must produce Float values, or this cast throws.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this$0.animatedView.setAlpha(floatValue);
                return;
                
            default:
                PopupStateHandler this$02 = (PopupStateHandler) this.delegate;
                Objects.requireNonNull(this$02);
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this$02.animatedView.setAlpha(floatValue2);
        }
    }
    
    public AlphaUpdateListener(AnimatedViewDelegate delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
