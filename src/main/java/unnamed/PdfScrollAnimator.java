/*
 * Drives animated movement of a PDFView in one of two ways. The first is a fling through an
 * OverScroller. The second is a 400 ms decelerating ValueAnimator that walks an X offset, a Y
 * offset, or a value sent together with a fixed point. Only one motion runs at a time, because
 * every start method first calls stopAnimation, which cancels the current animator and forces the
 * fling to finish. Inner listener classes pass each animated value into the view. When an animator
 * ends or is cancelled, they call back into the view and hide its scroll handle if there is one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

public final class PdfScrollAnimator {
    public PdfScrollAnimator(PDFView paramPdfView) {
        this.isFlinging = false;
        this.isAnimating = false;
        this.pdfView = paramPdfView;
        this.scroller = new OverScroller(paramPdfView.getContext());
    }

    /**
     * Takes the animator explicitly, so the inner listeners pass PdfScrollAnimator.this. Does
     * nothing when the view has no scroll handle.
     */
    public static void hideScrollHandle(PdfScrollAnimator PdfScrollAnimator) {
        if (PdfScrollAnimator.pdfView.getScrollHandle() != null)
            PdfScrollAnimator.pdfView.getScrollHandle().c();
    }

    /**
     * Hands the eight arguments to OverScroller.fling in its order: start x, start y, velocity x,
     * velocity y, min x, max x, min y, max y.
     */
    public final void startFlingAnimation(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8) {
        // stopAnimation ends by calling stopFling, which clears isFlinging, so the flag must be
        // set after this call and not before.
        stopAnimation();
        this.isFlinging = true;
        this.scroller.fling(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8);
    }

    /**
     * Animates from the third argument to the fourth. The first two arguments are kept as a fixed
     * point that is sent with every animated value to the view's w.
     */
    public final void animateTo(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
        stopAnimation();
        ValueAnimator valueanimator = ValueAnimator.ofFloat(new float[]{paramFloat3, paramFloat4});
        this.animator = valueanimator;
        valueanimator.setInterpolator(new DecelerateInterpolator());
        // One object serves as both update listener and lifecycle listener, so it is registered
        // twice below.
        PointAnimatorListener pointAnimatorListener = new PointAnimatorListener(paramFloat1, paramFloat2);
        this.animator.addUpdateListener(pointAnimatorListener);
        this.animator.addListener(pointAnimatorListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Animates only the X offset, from the first argument to the second. Each frame keeps the
     * view's current Y offset.
     */
    public final void animateX(float paramFloat1, float paramFloat2) {
        stopAnimation();
        this.animator = ValueAnimator.ofFloat(new float[]{paramFloat1, paramFloat2});
        final XOffsetListener xOffsetListener = new XOffsetListener();
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(xOffsetListener);
        this.animator.addListener(xOffsetListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Mirror of animateX for the Y offset. Each frame keeps the view's current X offset.
     */
    public final void animateY(float paramFloat1, float paramFloat2) {
        stopAnimation();
        this.animator = ValueAnimator.ofFloat(new float[]{paramFloat1, paramFloat2});
        final YOffsetListener yOffsetListener = new YOffsetListener();
        this.animator.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(yOffsetListener);
        this.animator.addListener(yOffsetListener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    /**
     * Cancelling a started animator runs its listener's onAnimationCancel and then onAnimationEnd,
     * so the view callbacks fire before the field is cleared. The fling is stopped whether or not
     * an animator existed.
     */
    public final void stopAnimation() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        stopFling();
    }

    /**
     * forceFinished(true) marks the scroller done at its current position, and isFlinging is
     * cleared along with it.
     */
    public final void stopFling() {
        this.isFlinging = false;
        this.scroller.forceFinished(true);
    }

    /**
     * isFlinging is set by startFlingAnimation and cleared by stopFling. The X and Y listeners
     * clear isAnimating when their animation ends or is cancelled.
     */
    public boolean isFlinging, isAnimating;
    public PDFView pdfView;
    /**
     * The current animator. It is null before the first animation and after stopAnimation, but it
     * is not cleared when an animation ends on its own.
     */
    public ValueAnimator animator;
    public OverScroller scroller;

    /**
     * Listener for animateTo. Each frame sends the animated value and the fixed point to the
     * view's w. Cancel and end both call the view's p and hide the scroll handle. onAnimationEnd
     * also calls r(true), and because cancel is followed by end, r(true) runs in that case too.
     */
    public final class PointAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        public PointAnimatorListener(float xcoord, float ycoord) {
            this.targetX = xcoord;
            this.targetY = ycoord;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            pdfView.p();
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            pdfView.p();
            pdfView.r(true);
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The animator comes from ofFloat, so the animated value is a Float and the cast
            // holds.
            float f = (Float) valueAnimator.getAnimatedValue();
            pdfView.w(f, new PointF(targetX, targetY));
        }

        public final float targetX, targetY;
    }

    /**
     * Listener for animateX. Each frame passes the animated X, the current Y offset and true to
     * the view's q, then calls the view's o. End and cancel clear isAnimating and hide the scroll
     * handle.
     */
    public final class XOffsetListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public XOffsetListener() {
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            pdfView.p();
            isAnimating = false;
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            pdfView.p();
            isAnimating = false;
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float f = (Float) valueAnimator.getAnimatedValue();
            pdfView.q(f, pdfView.getCurrentYOffset(), true);
            pdfView.o();
        }
    }

    /**
     * Same as XOffsetListener, except the animated value is the Y offset and the current X offset
     * is kept.
     */
    public final class YOffsetListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public YOffsetListener() {
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            pdfView.p();
            isAnimating = false;
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            pdfView.p();
            isAnimating = false;
            PdfScrollAnimator.hideScrollHandle(PdfScrollAnimator.this);
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float f = (Float) valueAnimator.getAnimatedValue();
            pdfView.q(pdfView.getCurrentXOffset(), f, true);
            pdfView.o();
        }
    }
}
