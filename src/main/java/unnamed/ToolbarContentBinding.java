/*
 * Abstract binding that holds a toolbar, title, subtitle, description and counter texts, and an
 * action button. It also holds a FillInBlankViewModel field that is not final, with setViewModel
 * left for subclasses to implement.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final TextView counterText;
  
  public final TextView descriptionText;
  
  public final Toolbar toolbar;
  
  public FillInBlankViewModel viewModel;
  
  public final TextView subtitleText;
  
  public final TextView titleText;

  public ToolbarContentBinding(
      Object obj,
      View view,
      TextView labelTitle,
      TextView labelSubtitle,
      TextView description,
      Button button,
      TextView tvCounter,
      Toolbar toolbar
  ) {
    // 3 is the number of observable fields the binding tracks.
    super(obj, view, 3);
    // All four texts share one type, so argument order alone decides which view lands in which
    // field. labelTitle goes to titleText and labelSubtitle to subtitleText.
    this.titleText = labelTitle;
    this.subtitleText = labelSubtitle;
    this.descriptionText = description;
    this.actionButton = button;
    this.counterText = tvCounter;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FillInBlankViewModel vm);
}
