/*
 * Draggable scroll handle for a PdfView that shows the current page number. setupLayout must run
 * first: it styles the handle for the view's orientation, adds it to the PdfView and stores the
 * reference the other methods read. The PdfView moves it through setScroll and setPageNum.
 * Dragging it moves it along the scroll axis and sends a position offset back to the PdfView.
 * handleOffset carries state from one setPosition call to the next. When a drag ends, a
 * Handler-posted runnable hides the handle one second later.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;

public final class ScrollHandleView extends RelativeLayout implements ScrollHandle {
  public PdfView pdfView;
  /**
   * Distance from the touch point to the handle's edge, taken at touch-down, so the handle does
   * not jump to the finger.
   */
  public float touchOffset;
  public TextView pageNumber;
  public final Runnable hideRunnable;
  public Context context;
  public boolean leftSide;
  /**
   * Set by each setPosition call and subtracted at the start of the next one.
   */
  public float handleOffset = 0f;
  /**
   * A no-argument Handler binds to the Looper of the thread that builds the view.
   */
  public Handler handler = new Handler();

  public ScrollHandleView(Context context) {
    super(context);
    this.hideRunnable = new Runnable() {
      @Override
      public final void run() {
        ScrollHandleView.this.setVisibility(View.INVISIBLE);
      }
    };
    this.context = context;
    this.leftSide = false;
    this.pageNumber = new TextView(context);
    // Starts INVISIBLE, keeping layout space; setScroll makes it visible.
    setVisibility(View.INVISIBLE);
    // Opaque black text, sized in dp by setTextSize.
    setTextColor(Color.BLACK);
    setTextSize(16);
  }

  /**
   * Ignores NaN and infinite input. Keeps the handle within [0, viewSize - 40dp]. For example,
   * with a 1000 px view and 40dp = 100 px, f=950 and offset 0 are clamped to 900.
   */
  private void setPosition(float f) {
    if (!Float.isInfinite(f) && !Float.isNaN(f)) {
      PdfView pdfView = this.pdfView;
      float viewSize;
      if (pdfView.vertical) {
        viewSize = (float) pdfView.getHeight();
      } else {
        viewSize = (float) pdfView.getWidth();
      }
      float position = f - this.handleOffset;
      if (position < 0.0f) {
        position = 0.0f;
      } else if (position > viewSize - DisplayUtils.dpToPx(this.context, 40)) {
        position = viewSize - DisplayUtils.dpToPx(this.context, 40);
      }
      if (this.pdfView.vertical) {
        setY(position);
      } else {
        setX(position);
      }
      PdfView pdfView2 = this.pdfView;
      float handlePosition;
      float handleSize;
      float parentSize;
      if (pdfView2.vertical) {
        handlePosition = getY();
        handleSize = (float) getHeight();
        parentSize = (float) this.pdfView.getHeight();
      } else if (pdfView2.centered) {
        handlePosition = getX();
        handleSize = (float) getWidth() / 2.0f;
        // In centered horizontal mode, both the handle size and the parent size are halved.
        parentSize = (float) this.pdfView.getWidth() / 2.0f;
      } else {
        handlePosition = getX();
        handleSize = (float) getWidth();
        parentSize = (float) this.pdfView.getWidth();
      }
      // The new offset is the handle's position as a fraction of the parent, times the handle
      // size. For example, y=500, offset 0, parent 1000 and height 100 give 50.
      this.handleOffset = ((handlePosition + this.handleOffset) / parentSize) * handleSize;
      invalidate();
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent motionEvent) {
    PdfView pdfView = this.pdfView;
    // Touches pass through when there is no PdfView, no pages, or the view is busy.
    if (pdfView == null || pdfView.getPageCount() <= 0 || this.pdfView.isBusy()) {
      return super.onTouchEvent(motionEvent);
    }
    int action = motionEvent.getAction();
    // MOVE (2) goes straight to repositioning. UP, CANCEL and POINTER_UP (1, 3, 6) schedule the
    // hide and end the scroll. DOWN and POINTER_DOWN (0, 5) stop any scroll animation, cancel a
    // pending hide and record touchOffset, then also reposition.
    if (action != 2) {
      if (action == 1 || action == 3 || action == 6) {
        scheduleHide();
        this.pdfView.onScrollFinished(true);
        return true;
      }
      if (action != 0 && action != 5) {
        return super.onTouchEvent(motionEvent);
      }
      this.pdfView.scrollHelper.stop();
      this.handler.removeCallbacks(this.hideRunnable);
      if (this.pdfView.vertical) {
        this.touchOffset = motionEvent.getRawY() - getY();
      } else {
        this.touchOffset = motionEvent.getRawX() - getX();
      }
    }
    if (this.pdfView.vertical) {
      setPosition((motionEvent.getRawY() - this.touchOffset) + this.handleOffset);
      // The PdfView receives handleOffset divided by the handle's height, the fraction computed by
      // setPosition.
      this.pdfView.setPositionOffset(this.handleOffset / ((float) getHeight()), false);
    } else {
      setPosition((motionEvent.getRawX() - this.touchOffset) + this.handleOffset);
      this.pdfView.setPositionOffset(this.handleOffset / ((float) getWidth()), false);
    }
    return true;
  }

  @Override
  public void setPageNum(int i) {
    String valueOf = String.valueOf(i);
    // The text is set only when it differs from the value shown.
    if (!this.pageNumber.getText().equals(valueOf)) {
      this.pageNumber.setText(valueOf);
    }
  }

  @Override
  public void setScroll(float f) {
    // A hidden handle is made visible. A shown one has its pending hide cancelled, so it stays up
    // while scrolling goes on.
    if (!isHandleShown()) {
      setVisibility(View.VISIBLE);
    } else {
      this.handler.removeCallbacks(this.hideRunnable);
    }
    PdfView pdfView = this.pdfView;
    if (pdfView != null) {
      // f is a fraction of the scroll length: f=0.5 on a 2000 px view gives setPosition(1000).
      // Before setupLayout, only visibility changes.
      setPosition((pdfView.vertical ? (float) pdfView.getHeight() : (float) pdfView.getWidth()) * f);
    }
  }

  @Override
  public void setupLayout(PdfView pdfView) {
    Drawable drawable;
    LayoutParams layoutParams;
    int alignRule;
    // Vertical: a 65x40 dp handle on the left or right edge. Horizontal: 40x65 dp on the
    // top or bottom.
    if (pdfView.vertical) {
      if (leftSide) {
        alignRule = RelativeLayout.ALIGN_PARENT_LEFT;
        drawable = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_left);
      } else {
        alignRule = RelativeLayout.ALIGN_PARENT_RIGHT;
        drawable = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_right);
      }
      setBackground(drawable);
      layoutParams = new LayoutParams(DisplayUtils.dpToPx(this.context, 65), DisplayUtils.dpToPx(this.context, 40));
    } else {
      if (leftSide) {
        alignRule = RelativeLayout.ALIGN_PARENT_TOP;
        drawable = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_top);
      } else {
        alignRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
        drawable = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_bottom);
      }
      setBackground(drawable);
      layoutParams = new LayoutParams(DisplayUtils.dpToPx(this.context, 40), DisplayUtils.dpToPx(this.context, 65));
    }
    layoutParams.setMargins(0, 0, 0, 0);
    // The page-number label is centered inside the handle.
    LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    addView(this.pageNumber, textParams);
    layoutParams.addRule(alignRule);
    // The handle is attached to the PdfView, aligned by the chosen edge rule. The stored reference
    // is what the touch, scroll and detach methods need.
    pdfView.addView(this, layoutParams);
    this.pdfView = pdfView;
  }

  @Override
  public final void show() {
    setVisibility(View.VISIBLE);
  }

  @Override
  public final void hide() {
    setVisibility(View.INVISIBLE);
  }

  @Override
  public final void scheduleHide() {
    // The hide runs after 1000 ms unless setScroll or a new touch-down removes it first.
    this.handler.postDelayed(this.hideRunnable, 1000);
  }

  @Override
  public final void detach() {
    // Needs setupLayout to have run, since pdfView is set only there.
    this.pdfView.removeView(this);
  }

  @Override
  public final boolean isHandleShown() {
    return getVisibility() == View.VISIBLE;
  }

  public void setTextColor(int i) {
    this.pageNumber.setTextColor(i);
  }

  public void setTextSize(int i) {
    // The given size is read as dp.
    this.pageNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) i);
  }
}
