/*
 * A CheckBox that hands button tint, background tint, compound-drawable tint and emoji handling to
 * helper objects. The constructor builds buttonHelper, backgroundHelper and textHelper in that
 * order and gives each the same attributes and default style; the emoji helper is created lazily.
 * Overridden view methods call the superclass first and then notify the matching helper, and the
 * support tint accessors read or write helper state. The superclass constructor can call
 * overridden methods before the helper fields are assigned, so every helper use except the
 * compound-drawable tint accessors checks for null first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.zoho.showtime.viewer.R;

import java.util.Objects;

public class TintedCheckBox extends CheckBox implements bd6 {
    /**
     * Stays null until getEmojiTextViewHelper first runs, so it is read through that method.
     */
    public ig emojiTextHelper;
    public final wf buttonHelper;
    public final sf backgroundHelper;
    public final vg textHelper;

    public TintedCheckBox(Context context, AttributeSet attributeSet) {
        // Uses R.attr.checkboxStyle as the default style attribute and then follows the
        // three-argument constructor's path.
        this(context, attributeSet, R.attr.checkboxStyle);
    }

    /**
     * Creates the helper on the first call and reuses it afterwards. The field has no initializer,
     * so an instance created during the superclass constructor, for example through setAllCaps or
     * setFilters, is kept.
     */
    private ig getEmojiTextViewHelper() {
        if (this.emojiTextHelper == null) {
            this.emojiTextHelper = new ig(this);
        }
        return this.emojiTextHelper;
    }

    /**
     * After super, runs backgroundHelper.a() and then textHelper.b(); each call is skipped while
     * its helper is still null.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        sf background = this.backgroundHelper;
        if (background != null) {
            background.a();
        }
        vg text = this.textHelper;
        if (text != null) {
            text.b();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        wf button = this.buttonHelper;
        if (button != null) {
            Objects.requireNonNull(button);
        }
        return compoundPaddingLeft;
    }

    /**
     * Returns null while no background helper exists; otherwise returns what the helper reports.
     * The mode getter below works the same way.
     */
    public ColorStateList getSupportBackgroundTintList() {
        sf background = this.backgroundHelper;
        if (background != null) {
            return background.b();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        sf background = this.backgroundHelper;
        if (background != null) {
            return background.c();
        }
        return null;
    }

    /**
     * Reads the button helper's b_3 and c fields directly; the button tint setters below write
     * those same fields.
     */
    public ColorStateList getSupportButtonTintList() {
        wf button = this.buttonHelper;
        if (button != null) {
            return button.b_3;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        wf button = this.buttonHelper;
        if (button != null) {
            return button.c;
        }
        return null;
    }

    /**
     * The emoji helper receives the caps setting after the superclass has applied it.
     */
    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().c(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        sf background = this.backgroundHelper;
        if (background != null) {
            background.e();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        sf background = this.backgroundHelper;
        if (background != null) {
            background.f(i);
        }
    }

    /**
     * The flag f alternates: a call with f clear sets it and runs a(), and the next call clears it
     * and skips a(). Of two consecutive calls, only the first reaches a().
     */
    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        wf button = this.buttonHelper;
        if (button != null) {
            if (button.f) {
                button.f = false;
                return;
            }
            button.f = true;
            button.a();
        }
    }

    @Override
    public void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        vg text = this.textHelper;
        if (text != null) {
            text.b();
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        vg text = this.textHelper;
        if (text != null) {
            text.b();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        sf background = this.backgroundHelper;
        if (background != null) {
            background.h(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        sf background = this.backgroundHelper;
        if (background != null) {
            background.i(mode);
        }
    }

    /**
     * Stores the list in b_3, sets d to true and then runs a(). setSupportButtonTintMode does the
     * same with c and e.
     */
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        wf button = this.buttonHelper;
        if (button != null) {
            button.b_3 = colorStateList;
            button.d = true;
            button.a();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        wf button = this.buttonHelper;
        if (button != null) {
            button.c = mode;
            button.e = true;
            button.a();
        }
    }

    /**
     * textHelper is used here without a null check, so this relies on the constructor having
     * assigned it. The setter then calls b(), the same call made after drawable-state and
     * compound-drawable changes.
     */
    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        this.textHelper.n(colorStateList);
        this.textHelper.b();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.textHelper.o(mode);
        this.textHelper.b();
    }

    /**
     * checkContext runs before super receives the context, and eb6.a then runs with the view's own
     * context. Each helper is assigned to its field before it reads the attributes, and the emoji
     * helper reads them last.
     */
    public TintedCheckBox(Context context, AttributeSet attributeSet, int i) {
        super(checkContext(context), attributeSet, i);
        eb6.a(this, getContext());
        wf button = new wf(this);
        this.buttonHelper = button;
        button.b(attributeSet, i);
        sf background = new sf(this);
        this.backgroundHelper = background;
        background.d(attributeSet, i);
        vg text = new vg(this);
        this.textHelper = text;
        text.h(attributeSet, i);
        getEmojiTextViewHelper().b(attributeSet, i);
    }

    // Runs the context check before the superclass constructor receives the context.
    private static Context checkContext(Context context) {
        xc6.a(context);
        return context;
    }

    /**
     * Resolves the resource id through qg.a with this view's context and routes the result to the
     * Drawable overload, so the f flag logic there applies as well.
     */
    @Override
    public void setButtonDrawable(int i) {
        setButtonDrawable(qg.a(getContext(), i));
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.textHelper.e();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.textHelper.f();
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().d(z);
    }

    /**
     * The filter array passes through the emoji helper's a() before the superclass stores it.
     */
    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        super.setFilters(getEmojiTextViewHelper().a(inputFilterArr));
    }
}
