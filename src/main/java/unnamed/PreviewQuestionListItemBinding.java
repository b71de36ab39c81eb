package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout preview_question_list_item, as the app's binding mapper makes it. */
public class PreviewQuestionListItemBinding extends PlainLayoutBinding {
    public PreviewQuestionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
