/*
 * Horizontal row at the start of a TextInputLayout that holds a checkable start icon and a prefix
 * text view. The constructor reads the icon drawable, tint, description, checkable flag and prefix
 * styling from sa by index, then adds both children. The row shows when the icon is visible or
 * when prefix text is set and not hidden; updateVisibility applies this and then calls the
 * layout's p(). updatePrefixPadding lines the prefix up with the edit text's compound padding and
 * runs after every measure.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;

@SuppressLint("ViewConstructor")
public final class SuffixStartIconView extends LinearLayout {
  public final AppCompatTextView prefixTextView;
  public CharSequence prefixText;

  // Sets up the view.
  public SuffixStartIconView(TextInputLayout textInputLayout, ad6 sa) {
    super(textInputLayout.getContext());
    this.textInputLayout = textInputLayout;

    // Starts hidden; updateVisibility decides at the end of the constructor.
    setVisibility(GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                 ViewGroup.LayoutParams.MATCH_PARENT,
                                                 Gravity.START));

    // Inflates the start icon and creates the prefix text view.
    startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(
        R.layout.design_text_input_start_icon, this, false);
    prefixTextView = new AppCompatTextView(getContext(), null);

    if (wb3.d(getContext())) {
      ja3.g((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }

    // Null listeners go through the same md2 calls as later setters, so the icon starts from the
    // same listener setup.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);

    if (sa.p(62)) {
      startIconTintList = wb3.a(getContext(), sa, 62);
    }
    if (sa.p(63)) {
      startIconTintMode = w17.d(sa.j(63, -1), null);
    }
    // Description and the checkable flag are read only when a drawable is given; checkable
    // defaults to true.
    if (sa.p(61)) {
      setStartIconDrawable(sa.g(61));
      if (sa.p(60)) {
        setStartIconContentDescription(sa.o(60));
      }
      startIconView.setCheckable(sa.a(59, true));
    }

    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT));
    ny6.g.f(prefixTextView, 1);
    prefixTextView.setTextAppearance(sa.m(55, 0));
    if (sa.p(56)) {
      prefixTextView.setTextColor(sa.c(56));
    }
    final CharSequence prefixText = sa.o(54);
    // An empty prefix is stored as null, so updateVisibility treats "" as no prefix, while the
    // view still gets the raw text.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixTextView.setText(prefixText);
    updateVisibility();
    addView(startIconView);
    addView(prefixTextView);
  }

  // StartIcon
  public final TextInputLayout textInputLayout;
  public final CheckableImageButton startIconView;
  public ColorStateList startIconTintList;
  public PorterDuff.Mode startIconTintMode;

  public boolean textHidden;
  /**
   * Holds the start icon's long-click listener; the click setter passes it to md2.e so that
   * setting a click listener keeps the long-click one.
   */
  public View.OnLongClickListener endIconLongClickListener;

  public final void setStartIconOnClickListener(OnClickListener startIconOnClickListener) {
    md2.e(startIconView, startIconOnClickListener, endIconLongClickListener);
  }

  public final void setStartIconOnLongClickListener(
      View.OnLongClickListener startIconOnLongClickListener) {
    endIconLongClickListener = startIconOnLongClickListener;
    md2.f(startIconView, startIconOnLongClickListener);
  }

  public final void setStartIconVisible(boolean visible) {
    // Acts only on a real change, so padding and visibility are not recomputed for nothing.
    if ((startIconView.getVisibility() == VISIBLE) != visible) {
      startIconView.setVisibility(visible ? VISIBLE : GONE);
      updatePrefixPadding();
      updateVisibility();
    }
  }

  public final void setStartIconDrawable(Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    if (startIconDrawable != null) {
      // Tint is applied before the icon is shown.
      md2.a(textInputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      md2.c(textInputLayout, startIconView,
          startIconTintList);
    } else {
      // A null drawable hides the icon and clears its listeners and description.
      setStartIconVisible(false);
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  public final void setStartIconContentDescription(CharSequence contentDescription) {
    // This is a reference comparison, so equal text held in a different object is still set.
    if (startIconView.getContentDescription() != contentDescription) {
      startIconView.setContentDescription(contentDescription);
    }
  }

  public final void updatePrefixPadding() {
    TextView editText = textInputLayout.r;
    // Before the layout has an edit text, the prefix padding stays as it is.
    if (editText == null) {
      return;
    }
    int startPadding = 0;
    // Start padding is 0 while the icon is visible; otherwise it takes ny6.e.f of the edit text.
    if (startIconView.getVisibility() != VISIBLE) {
      startPadding = ny6.e.f(editText);
    }
    ny6.e.k(prefixTextView,
                       startPadding,
                       editText.getCompoundPaddingTop(),
                       getContext().getResources().getDimensionPixelSize(
                           R.dimen.material_input_text_to_prefix_suffix_padding),
                       editText.getCompoundPaddingBottom());
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Recomputed after every measure, because the edit text's padding may have changed since the
    // last one.
    updatePrefixPadding();
  }

  public final void updateVisibility() {
    // For example, with prefix "$" and the icon gone, the row and the prefix both show; setting
    // textHidden hides both.
    boolean prefixTextVisible = prefixText != null && !textHidden;
    boolean startIconVisible = startIconView.getVisibility() == VISIBLE || prefixTextVisible;
    setVisibility(startIconVisible ? VISIBLE : GONE);
    prefixTextView.setVisibility(prefixTextVisible ? VISIBLE : GONE);

    textInputLayout.p();
  }
}
