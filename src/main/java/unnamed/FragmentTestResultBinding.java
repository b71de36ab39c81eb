/*
 * Extends TestResultBinding with fields named for this layout's views. The constructor looks up
 * each id in the root and passes the views to the superclass in a fixed order. It then copies
 * several superclass fields into the role-named fields and looks up two views the superclass does
 * not take. inflate inflates fragment_test_result and wraps it, and with no variables the binding
 * callbacks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zoho.showtime.viewer.R;

/**
 * The views of the test result (fragment_test_result). TestResultFragment names some of them by
 * their role (the answer list, the done mark, the result card, the answered and correct counts,
 * the answers heading); those fields hold the same views as TestResultBinding's.
 */
public class FragmentTestResultBinding extends TestResultBinding {
    public final RecyclerView answerList;
    public final TextView submittedAnswers;
    public final TextView subTitle;
    public final ImageView doneCheck;
    public final MaterialCardView resultCard;
    public final TextView answeredQuestions;
    public final TextView correctAnswers;
    public final TextView yourAnswers;
    public final TextView scoreFraction;
    public final View scoreView;

    public FragmentTestResultBinding(DataBindingComponent bindingComponent, View root) {
        // The superclass receives these views by argument position, so this order of ids must
        // match its constructor's parameters. A swapped pair would put, for example, the score
        // text where the time text is expected.
        super(bindingComponent, root, root.findViewById(R.id.answer_list), root.findViewById(R.id.submitted_answers),
                root.findViewById(R.id.sub_title), root.findViewById(R.id.done_check), root.findViewById(R.id.time_text),
                root.findViewById(R.id.score_text), root.findViewById(R.id.label_text), root.findViewById(R.id.result_card),
                root.findViewById(R.id.answered_questions), root.findViewById(R.id.score_percentage_view),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.footer_text), root.findViewById(R.id.correct_answers),
                root.findViewById(R.id.status_text), root.findViewById(R.id.toolbar), root.findViewById(R.id.your_answers));
        // These copies run after super returns and read fields the superclass stored. Which view
        // each role field gets, such as answerList from recyclerView or submittedAnswers from
        // titleText, depends on the argument position TestResultBinding stores in that field.
        answerList = recyclerView;
        submittedAnswers = titleText;
        subTitle = subtitleText;
        doneCheck = iconImage;
        resultCard = cardView;
        answeredQuestions = detailText;
        // correctAnswers and yourAnswers take hintText and messageText. If the super arguments are
        // reordered, these fields pick up different views.
        correctAnswers = hintText;
        yourAnswers = messageText;
        // scoreFraction and scoreView are looked up only here and are not passed to the
        // superclass.
        scoreFraction = root.findViewById(R.id.score_fraction);
        scoreView = root.findViewById(R.id.score_view);
        // The tag under R.id.dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentTestResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentTestResultBinding(null, inflater.inflate(R.layout.fragment_test_result, parent, attachToParent));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
