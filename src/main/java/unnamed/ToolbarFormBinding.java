/*
 * Abstract ViewDataBinding that keeps final references to the views of a form layout with a
 * toolbar, so callers reach those views directly. Subclasses supply the binding behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ToolbarFormBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final ImageView image;
   public final TextView titleView;
   public final TextView subtitleView;
   public final EditText editText;
   public final TextInputLayout inputLayout;
   public final TextView messageView;
   public final Toolbar toolbar;
   public final Button actionButton;

   static {
      DEFAULT_VALUE = 0;
   }

   public ToolbarFormBinding(Object bindingComponent, View root, ImageView image, TextView titleView, TextView subtitleView, EditText editText, TextInputLayout inputLayout, TextView messageView, Toolbar toolbar, Button actionButton) {
      // The 0 passed to ViewDataBinding is its local field count, so this binding observes no
      // observable fields.
      super(bindingComponent, root, 0);
      this.image = image;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.editText = editText;
      this.inputLayout = inputLayout;
      this.messageView = messageView;
      this.toolbar = toolbar;
      this.actionButton = actionButton;
   }
}
