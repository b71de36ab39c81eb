package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCompositionListener implements i83 {
    public final LottieAnimationView this$0;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView) {
        this.this$0 = lottieAnimationView;
    }

    @Override
    public final void a(Object obj) {
        // obj must be an f73; it goes straight to the view.
        this.this$0.setComposition((f73) obj);
    }
}
