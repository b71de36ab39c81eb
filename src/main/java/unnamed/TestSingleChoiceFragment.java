/*
 * Shows one choice question of a test form and records the answers to it. Factory stores an id and
 * three flags in the arguments. onViewCreated reads the current field from the view model, finds
 * that field's MultipleChoice, keeps and sorts that choice's options, and picks one of four
 * adapters from the single-selection and read-only flags. The editable adapters write each pick
 * into the view model's AnswerStore and then call notifyAnswersChanged. On a configuration change
 * the scroll view gets a delayed action.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import com.zoho.showtime.viewer.model.registration.MultipleChoice;
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TestSingleChoiceFragment extends TrackedFragment {
    /**
     * Set in onViewCreated from the view model's current field. The click handlers read it later
     * and throw if it is still null.
     */
    public Field field;
    /**
     * Null until onViewCreated runs, so onConfigurationChanged posts nothing before that.
     */
    public NestedScrollView scrollView;
    public final String tag = "ChoiceFragment";

    public TestSingleChoiceFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is not attached to the container here. onViewCreated gets the binding back
        // from this root view.
        return ((FragmentTestSingleChoiceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_test_single_choice, container, false, null)).getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentTestSingleChoiceBinding binding = (FragmentTestSingleChoiceBinding) DataBindingUtil.getBinding(view);
        // The view must come from the data-binding inflate above, or this throws.
        Intrinsics.checkNotNull(binding);
        this.scrollView = binding.scrollView;
        this.field = getViewModel().getCurrentField();
        // Without a border, the question loses its background and gains margin_16 bottom padding,
        // and the option list is shifted left by margin_4.
        if (!requireArguments().getBoolean("show_question_border")) {
            binding.questionText.setBackground(null);
            binding.questionText.setPadding(0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.margin_16));
            binding.optionsList.setPadding(-requireContext().getResources().getDimensionPixelSize(R.dimen.margin_4), 0, 0, 0);
        }
        TextView pollQuestion = binding.questionText;
        Field field2 = this.field;
        if (field2 != null) {
            pollQuestion.setText(field2.getLabel());
            TestFormDetailsResponse formDetails = getViewModel().formDetails;
            // Both the choice list and the option list must be present, or checkNotNull throws.
            Iterable<MultipleChoice> multipleChoices = formDetails.getMultipleChoiceList();
            Intrinsics.checkNotNull(multipleChoices);
            Iterator<MultipleChoice> iterator = multipleChoices.iterator();
            Object obj = null;
            // Linear search for the first MultipleChoice whose field equals this field's id. If
            // none matches, checkNotNull below throws.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (Intrinsics.areEqual(((MultipleChoice) item).getField(), field.getId())) {
                    obj = item;
                    break;
                }
            }
            Intrinsics.checkNotNull(obj);
            MultipleChoice multipleChoice = (MultipleChoice) obj;
            Iterable<FieldOption> fieldOptionList = formDetails.getFieldOptionList();
            Intrinsics.checkNotNull(fieldOptionList);
            // Keep only the options belonging to this question's multiple choice
            ArrayList<FieldOption> matchingOptions = new ArrayList<>();
            for (FieldOption element : fieldOptionList) {
                if (Intrinsics.areEqual(element.getMultipleChoice(), multipleChoice.getId())) {
                    matchingOptions.add(element);
                }
            }
            // Example: options with order indices 3, 1, 2 come out as 1, 2, 3. sortedWith returns
            // a new, stable-sorted list, so options with equal indices keep their filtered order.
            List<FieldOption> options = CollectionsKt.sortedWith(matchingOptions, new OptionOrderComparator());
            // These argument keys must match the ones Factory.create writes.
            boolean singleSelection = requireArguments().getBoolean("extra_is_single_selection");
            boolean isReadOnly = requireArguments().getBoolean("is_read_only");
            // The stored selection for this field seeds the adapter, so earlier answers show again
            // when the view is rebuilt.
            List<String> selectedValue = getViewModel().answerStore.getSelectedOptions(field);
            RecyclerView recyclerView = binding.optionsList;
            RecyclerView.Adapter adapter;
            if (singleSelection) {
                // Single selection uses only the first stored option, or null when none is stored.
                String selectedOption = CollectionsKt.firstOrNull(selectedValue);
                if (isReadOnly) {
                    adapter = new TestSingleChoiceReadOnlyAdapter(options, selectedOption);
                } else {
                    // Each click puts the chosen option under the field id in singleAnswers,
                    // replacing any earlier answer.
                    adapter = new SingleChoiceAdapter(options, selectedOption, singleChoiceClicked -> {
                        AnswerStore answerStore = getViewModel().answerStore;
                        Field clickedField = this.field;
                        if (clickedField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("field");
                            throw null;
                        }
                        answerStore.singleAnswers.put(clickedField.getId(), singleChoiceClicked);
                        answerStore.notifyAnswersChanged();
                        return kotlin.Unit.INSTANCE;
                    });
                }
            } else {
                if (isReadOnly) {
                    adapter = new MultiChoiceReadOnlyAdapter(options, selectedValue);
                } else {
                    // Each change stores the whole current selection for the field in
                    // multipleAnswers, replacing the previous list.
                    adapter = new MultiChoiceAdapter(options, selectedValue, items -> {
                        Intrinsics.checkNotNullParameter(items, "selectedFieldOptionIds");
                        AnswerStore answerStore = getViewModel().answerStore;
                        Field clickedField = this.field;
                        if (clickedField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("field");
                            throw null;
                        }
                        answerStore.multipleAnswers.put(clickedField.getId(), (List) items);
                        answerStore.notifyAnswersChanged();
                        return kotlin.Unit.INSTANCE;
                    });
                }
            }
            recyclerView.setAdapter(adapter);
        } else {
            // Reached when the view model has no current field. It surfaces as an
            // uninitialised-property error.
            Intrinsics.throwUninitializedPropertyAccessException("field");
            throw null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        View view = this.scrollView;
        if (view != null) {
            // Runs ViewActionRunnable with code 14 on the scroll view 250 ms after the change.
            view.postDelayed(new ViewActionRunnable(view, 14), 250L);
        }
    }

    @Override
    public final String getAnalyticsName() {
        return tag;
    }

    public static final class Factory {
        /**
         * Builds the arguments from the id and then adds the three flags that onViewCreated reads.
         */
        public final TestSingleChoiceFragment create(String id, boolean isSingleSelection, boolean showQuestionBorder, boolean isReadOnly) {
            TestSingleChoiceFragment fragment = new TestSingleChoiceFragment();
            Bundle arguments = TrackedFragment.Companion2.createArguments(id);
            arguments.putBoolean("extra_is_single_selection", isSingleSelection);
            arguments.putBoolean("show_question_border", showQuestionBorder);
            arguments.putBoolean("is_read_only", isReadOnly);
            fragment.setArguments(arguments);
            return fragment;
        }

        /** A question screen to answer: the border shows, and it is not read-only. */
        public final TestSingleChoiceFragment newInstance(String id, boolean isSingleSelection) {
            return create(id, isSingleSelection, true, false);
        }

        // Default-argument form: the border flag follows bit 4 of the mask, read-only is off.
        public static TestSingleChoiceFragment createWithDefaults(String id, boolean isSingleSelection, int mask) {
            // Example: mask 6 gives 6 & 4 = 4, so the border shows; mask 3 gives 0, so the border
            // is hidden.
            return TestSingleChoiceFragment.factory.create(id, isSingleSelection, (mask & 4) != 0, false);
        }
    }

    // Shared factory instance
    public static final Factory factory = new Factory();
}
