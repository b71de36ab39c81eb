/*
 * Manages the caption row below a TextInputLayout: it builds an indicator area on first use, holds
 * a helper text view and an error view, and switches which one is shown. Caption states are 0 for
 * none, 1 for helper text and 2 for error, and getCaptionViewFromState maps them to views.
 * setCaptionState either animates the switch with the fades and slides from createCaptionAnimators
 * or applies it at once, then has the input layout refresh. captionState is the state on screen
 * and nextCaptionState the target; during an animation, captionState changes only when the
 * animation ends.
 */
package unnamed;
import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class CaptionController {
    public final Context context;
    public boolean errorEnabled;
    public int errorTextAppearance;
    public ColorStateList errorViewColor;
    public Typeface errorViewTypeface;
    /**
     * Holds the running caption AnimatorSet so cancelCaptionAnimation can stop it; it is cleared
     * to null when the set ends.
     */
    public Animator inAnimator;
    public final TextInputLayout inputLayout;
    public CharSequence lastErrorText;
    /**
     * Target state that hideError computes before it passes both states to setCaptionState.
     */
    public int nextCaptionState;
    public CharSequence errorText;
    public AppCompatTextView errorView;
    public AppCompatTextView helperTextView;
    public FrameLayout errorFrameLayout;
    public LinearLayout indicatorArea;
    public boolean helperTextEnabled;
    /**
     * Slide distance in pixels for an incoming caption, read once from resources in the
     * constructor.
     */
    public final float captionTranslationYPx;
    public int captionState;
    /**
     * Counts views added through addIndicator minus those removed; when removeIndicator brings it
     * to 0, the row is hidden.
     */
    public int captionViewCount;
    public CharSequence helperText;
    public ColorStateList helperTextColor;
    public int helperTextAppearance;

    public CaptionController(final TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.captionTranslationYPx = (float) this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * Returns true only when the input layout passes the ViewCompat.g.c check and is enabled, and
     * the state changes, or no view is given, or the view's text differs from the new text.
     * Example: same state and same text gives false, so the change is applied without animation.
     */
    public final boolean shouldAnimateCaptionChange(final TextView textView, final CharSequence charSequence) {
        final TextInputLayout inputLayout = this.inputLayout;
        final WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompat.a_4;
        return ViewCompat.g.c((View) inputLayout) && this.inputLayout.isEnabled() && (this.nextCaptionState != this.captionState || textView == null || !TextUtils.equals((CharSequence) ((TextView) textView).getText(), charSequence));
    }

    /**
     * Creates the indicator area lazily. It is a horizontal LinearLayout added to the input layout
     * with match-parent width and wrap-content height, and it holds a FrameLayout with weight 1.
     */
    public final void addIndicator(final TextView textView, final int n) {
        if (this.indicatorArea == null && this.errorFrameLayout == null) {
            (this.indicatorArea = new LinearLayout(this.context)).setOrientation(0);
            this.inputLayout.addView((View) this.indicatorArea, -1, -2);
            this.errorFrameLayout = new FrameLayout(this.context);
            this.indicatorArea.addView((View) this.errorFrameLayout, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(0, -2, 1.0f));
            if (this.inputLayout.getEditText() != null) {
                // Padding is copied from the edit text, so it can only be set once an edit text
                // exists.
                this.adjustIndicatorPadding();
            }
        }
        // Indexes 0 and 1 go into the shared frame; any other index is added to the row beside it
        // at wrap-content size.
        final boolean b = n == 0 || n == 1;
        if (b) {
            this.errorFrameLayout.setVisibility(0);
            this.errorFrameLayout.addView((View) textView);
        } else {
            this.indicatorArea.addView((View) textView, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(-2, -2));
        }
        // Any addition makes the row visible again, even after removeIndicator hid it.
        this.indicatorArea.setVisibility(0);
        ++this.captionViewCount;
    }

    /**
     * Sets the row's start padding from ViewCompat.e.f and its end padding from ViewCompat.e.e of
     * the edit text, and its top padding from a default dimension. When
     * FontScaleUtils.isFontScaleAtLeast1_3 returns true, all three use the larger-font dimensions
     * instead. Bottom padding is always 0.
     */
    public final void adjustIndicatorPadding() {
        if (this.indicatorArea != null && this.inputLayout.getEditText() != null) {
            final EditText editText = this.inputLayout.getEditText();
            final boolean d = FontScaleUtils.isFontScaleAtLeast1_3(this.context);
            final LinearLayout indicatorArea = this.indicatorArea;
            final WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompat.a_4;
            final int resolvePadding = this.resolvePadding(d, R.dimen.material_helper_text_font_1_3_padding_horizontal, ViewCompat.e.f(editText));
            final int dimension_pixel = R.dimen.material_helper_text_font_1_3_padding_top;
            ViewCompat.e.k(indicatorArea, resolvePadding, this.resolvePadding(d, dimension_pixel, this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top)), this.resolvePadding(d, R.dimen.material_helper_text_font_1_3_padding_horizontal, ViewCompat.e.e(editText)), 0);
        }
    }

    public final void cancelCaptionAnimation() {
        final Animator inAnimator = this.inAnimator;
        if (inAnimator != null) {
            inAnimator.cancel();
        }
    }

    /**
     * Adds animators for one caption view only when the view exists, its feature is enabled, and
     * its state n equals either the source state (n2) or the target state (n3). A target view
     * fades to alpha 1 and any other view fades to 0, over 167 ms. A target view also slides from
     * minus captionTranslationYPx to 0 over 217 ms. Example: going from helper 1 to error 2, the
     * error view fades in and slides while the helper view fades out.
     */
    public final void createCaptionAnimators(final List<Animator> list, final boolean b, final TextView textView, final int n, final int n2, final int n3) {
        if (textView == null || !b) {
            return;
        }
        if (n3 != n) {
            if (n2 != n) {
                return;
            }
        }
        final boolean b2 = n3 == n;
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat((Object) textView, View.ALPHA, new float[] { b2 ? 1.0f : 0.0f });
        ofFloat.setDuration(167L);
        ofFloat.setInterpolator(Interpolators.linearInterpolator);
        list.add(ofFloat);
        if (n3 == n) {
            final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat((Object) textView, View.TRANSLATION_Y, new float[] { -this.captionTranslationYPx, 0.0f });
            ofFloat2.setDuration(217L);
            ofFloat2.setInterpolator(Interpolators.fastOutLinearInInterpolator);
            list.add(ofFloat2);
        }
    }

    /**
     * State 1 gives the helper view and 2 the error view; 0 and any other value give null.
     */
    public final TextView getCaptionViewFromState(final int n) {
        if (n == 1) {
            return this.helperTextView;
        }
        if (n != 2) {
            return null;
        }
        return this.errorView;
    }

    /**
     * Clears the last error text and stops any running transition. A new target is picked only
     * while helper text is showing: the error when errors are enabled and the error text is not
     * empty, otherwise no caption. In other states, nextCaptionState keeps its value.
     */
    public final void hideError() {
        this.lastErrorText = null;
        this.cancelCaptionAnimation();
        if (this.captionState == 1) {
            if (this.errorEnabled && !TextUtils.isEmpty(this.errorText)) {
                this.nextCaptionState = 2;
            } else {
                this.nextCaptionState = 0;
            }
        }
        // With the empty string, the animate check compares the helper's current text against
        // empty text.
        this.setCaptionState(this.captionState, this.nextCaptionState, this.shouldAnimateCaptionChange(this.helperTextView, ""));
    }

    /**
     * Reverses addIndicator: views with index 0 or 1 are taken out of the frame when it exists,
     * and other views out of the row. When the count reaches 0, the row is set to GONE (8).
     */
    public final void removeIndicator(final TextView textView, final int n) {
        final ViewGroup indicatorArea = this.indicatorArea;
        if (indicatorArea == null) {
            return;
        }
        final ViewGroup errorFrameLayout;
        if ((n == 0 || n == 1) && (errorFrameLayout = this.errorFrameLayout) != null) {
            errorFrameLayout.removeView((View) textView);
        } else {
            indicatorArea.removeView((View) textView);
        }
        final int remaining = --this.captionViewCount;
        final View area = this.indicatorArea;
        if (remaining == 0) {
            area.setVisibility(8);
        }
    }

    /**
     * Returns the pixel size of resource n when the flag is set; otherwise returns the fallback n2
     * unchanged.
     */
    public final int resolvePadding(final boolean b, final int n, final int n2) {
        if (b) {
            return this.context.getResources().getDimensionPixelSize(n);
        }
        return n2;
    }

    /**
     * Moves from the first state argument to the second. Equal states return at once, before the
     * input layout is refreshed.
     */
    public final void setCaptionState(final int nextCaptionState, final int n, final boolean b) {
        if (nextCaptionState == n) {
            return;
        }
        // On the animated path, both caption views get their animators, which play together in one
        // set stored as inAnimator.
        if (b) {
            final AnimatorSet inAnimator = new AnimatorSet();
            this.inAnimator = (Animator)inAnimator;
            final ArrayList<Animator> list = new ArrayList<Animator>();
            this.createCaptionAnimators(list, this.errorEnabled, this.errorView, 2, nextCaptionState, n);
            this.createCaptionAnimators(list, this.helperTextEnabled, this.helperTextView, 1, nextCaptionState, n);
            CloseableUtils.playTogether(inAnimator, list);
            final TextView captionViewFromState = this.getCaptionViewFromState(nextCaptionState);
            final TextView captionViewFromState2 = this.getCaptionViewFromState(n);
            ((Animator)inAnimator).addListener((Animator.AnimatorListener)new AnimatorListenerAdapter() {
                // When the set ends, even by cancel, captionState becomes the target. The outgoing
                // view becomes INVISIBLE (4), and its text is cleared if it was the helper. The
                // incoming view gets translation 0 and alpha 1, so it is fully shown even if the
                // animation was cut short.
                @Override
                public void onAnimationEnd(Animator it) {
                    CaptionController.this.captionState = n;
                    CaptionController.this.inAnimator = null;
                    final TextView hiddenView = captionViewFromState;
                    if (hiddenView != null) {
                        hiddenView.setVisibility(4);
                        if (nextCaptionState == 1) {
                            final TextView helperView = CaptionController.this.helperTextView;
                            if (helperView != null) {
                                helperView.setText((CharSequence)null);
                            }
                        }
                    }
                    final TextView shownView = captionViewFromState2;
                    if (shownView != null) {
                        shownView.setTranslationY(0.0f);
                        captionViewFromState2.setAlpha(1.0f);
                    }
                }

                // The incoming view turns visible only as the set starts, just before its fade-in.
                @Override
                public void onAnimationStart(Animator it) {
                    final TextView shownView = captionViewFromState2;
                    if (shownView != null) {
                        shownView.setVisibility(0);
                    }
                }
            });
            ((Animator)inAnimator).start();
        }
        else if (nextCaptionState != n) {
            // On the immediate path, the target view is shown at full alpha, the outgoing view is
            // hidden, and captionState is set at once.
            if (n != 0) {
                final TextView captionViewFromState3 = this.getCaptionViewFromState(n);
                if (captionViewFromState3 != null) {
                    captionViewFromState3.setVisibility(0);
                    captionViewFromState3.setAlpha(1.0f);
                }
            }
            if (nextCaptionState != 0) {
                final TextView captionViewFromState4 = this.getCaptionViewFromState(nextCaptionState);
                if (captionViewFromState4 != null) {
                    captionViewFromState4.setVisibility(4);
                    if (nextCaptionState == 1) {
                        captionViewFromState4.setText((CharSequence)null);
                    }
                }
            }
            this.captionState = n;
        }
        // Both paths end with calls to q, t(b, false) and w on the input layout, which passes on
        // whether the change was animated.
        this.inputLayout.q();
        this.inputLayout.t(b, false);
        this.inputLayout.w();
    }
}
