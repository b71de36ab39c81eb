/*
 * A ToggleButton using the platform toggle-button style that routes work to three helper fields.
 * Background tint calls and background changes go to backgroundHelper, and compound-drawable tint
 * calls and drawable changes go to textHelper. All-caps, input filters and the emoji-compat switch
 * go to emojiHelper, which is created on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class EmojiToggleButton extends ToggleButton implements bd6 {
  public final sf backgroundHelper;

  public ig emojiHelper;

  public final vg textHelper;

  /**
   * Construction order: eb6.a runs first with the view's context. Then the background and text
   * helpers are created and read attrs with the toggle-button style as default, and last the emoji
   * helper reads them.
   */
  public EmojiToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.buttonStyleToggle);
    eb6.a(this, this.getContext());
    this.backgroundHelper = new sf(this);
    this.backgroundHelper.d(attrs, android.R.attr.buttonStyleToggle);
    this.textHelper = new vg(this);
    this.textHelper.h(attrs, android.R.attr.buttonStyleToggle);
    this.getEmojiTextViewHelper().b(attrs, android.R.attr.buttonStyleToggle);
  }

  /**
   * Creates emojiHelper lazily. That field has no initializer, so an instance made here while the
   * superclass constructor is still running, for example from setAllCaps or setFilters, is kept
   * rather than reset.
   */
  private ig getEmojiTextViewHelper() {
    if (this.emojiHelper == null) {
      this.emojiHelper = new ig(this);
    }

    return this.emojiHelper;
  }

  @Override
  public final void drawableStateChanged() {
    // The superclass updates the state first, and then both helpers are called.
    super.drawableStateChanged();
    sf backgroundHelper = this.backgroundHelper;
    // These null checks matter because an override called while the superclass constructor runs
    // sees the final helper fields before they are assigned.
    if (backgroundHelper != null) {
      backgroundHelper.a();
    }

    vg textHelper = this.textHelper;
    if (textHelper != null) {
      textHelper.b();
    }
  }

  public ColorStateList getSupportBackgroundTintList() {
    sf backgroundHelper = this.backgroundHelper;
    return backgroundHelper != null ? backgroundHelper.b() : null;
  }

  public PorterDuff.Mode getSupportBackgroundTintMode() {
    sf backgroundHelper = this.backgroundHelper;
    return backgroundHelper != null ? backgroundHelper.c() : null;
  }

  @Override
  public void setAllCaps(boolean allCaps) {
    super.setAllCaps(allCaps);
    this.getEmojiTextViewHelper().c(allCaps);
  }

  @Override
  public void setBackgroundDrawable(Drawable drawable) {
    // Super runs first, so the helper is notified after the new drawable is already in place.
    super.setBackgroundDrawable(drawable);
    sf backgroundHelper = this.backgroundHelper;
    if (backgroundHelper != null) {
      backgroundHelper.e();
    }
  }

  @Override
  public void setBackgroundResource(int resId) {
    super.setBackgroundResource(resId);
    sf backgroundHelper = this.backgroundHelper;
    if (backgroundHelper != null) {
      backgroundHelper.f(resId);
    }
  }

  @Override
  public final void setCompoundDrawables(
      Drawable left, Drawable top, Drawable right, Drawable bottom) {
    super.setCompoundDrawables(left, top, right, bottom);
    vg textHelper = this.textHelper;
    if (textHelper != null) {
      textHelper.b();
    }
  }

  @Override
  public final void setCompoundDrawablesRelative(
      Drawable start, Drawable top, Drawable end, Drawable bottom) {
    super.setCompoundDrawablesRelative(start, top, end, bottom);
    vg textHelper = this.textHelper;
    if (textHelper != null) {
      textHelper.b();
    }
  }

  public void setSupportBackgroundTintList(ColorStateList tint) {
    sf backgroundHelper = this.backgroundHelper;
    if (backgroundHelper != null) {
      backgroundHelper.h(tint);
    }
  }

  public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
    sf backgroundHelper = this.backgroundHelper;
    if (backgroundHelper != null) {
      backgroundHelper.i(tintMode);
    }
  }

  @Override
  public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
    // Stores the tint and then calls b(), the same call made after drawable state or compound
    // drawables change. The mode setter below follows the same pattern.
    this.textHelper.n(tint);
    this.textHelper.b();
  }

  @Override
  public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
    this.textHelper.o(tintMode);
    this.textHelper.b();
  }

  public ColorStateList getSupportCompoundDrawablesTintList() {
    return this.textHelper.e();
  }

  public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
    return this.textHelper.f();
  }

  /**
   * Forwards to the emoji helper, creating it first if needed.
   */
  public void setEmojiCompatEnabled(boolean enabled) {
    this.getEmojiTextViewHelper().d(enabled);
  }

  @Override
  public void setFilters(InputFilter[] filters) {
    // Filters pass through the emoji helper before they reach the superclass, so the array
    // installed is the one that helper returns, not the caller's.
    InputFilter[] wrappedFilters = this.getEmojiTextViewHelper().a(filters);
    super.setFilters(wrappedFilters);
  }
}
