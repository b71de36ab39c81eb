package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout test_question_list_item, as the app's binding mapper makes it. */
public class TestQuestionListItemBinding extends PlainLayoutBinding {
    public TestQuestionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
