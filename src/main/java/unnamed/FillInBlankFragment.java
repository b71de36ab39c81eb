/*
 * Shows one fill-in-the-blank question for the view model's current field and fills the view with
 * the stored answers. In read-only mode it also passes the correct option texts, sorted by order
 * index. Each text change in the view writes the view's full answer list back to the view model's
 * answer store and saves it. The border and read-only flags are read from the fragment arguments
 * in onViewCreated, so the arguments must carry them as Factory sets them. The soft keyboard is
 * hidden when the fragment pauses or becomes hidden.
 */
package unnamed;
import kotlin.Unit;
import androidx.databinding.DataBindingUtil;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.model.registration.Field;
import com.zoho.showtime.viewer.model.registration.FieldOption;
import com.zoho.showtime.viewer.ondemand.test.questionfragments.FillInBlankView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FillInBlankFragment extends TrackedFragment {
    /**
     * The single shared factory; use it so that the arguments hold both boolean flags.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Also returned as the analytics name.
     */
    public final String TAG = "FillInBlankFragment";
    /**
     * Set from the view model in onViewCreated. Reading it earlier, as the answer callback does,
     * throws an uninitialized-property exception.
     */
    public Field field;

    public static final class Factory {
        /**
         * k goes to TrackedFragment's argument bundle. z keeps the question border and z2 makes
         * the view read-only.
         */
        public final FillInBlankFragment newInstance(String k, boolean z, boolean z2) {
            FillInBlankFragment fillInBlankFragment = new FillInBlankFragment();
            Bundle bundle = TrackedFragment.Companion.createArgs(k);
            bundle.putBoolean("show_question_border", z);
            bundle.putBoolean("is_read_only", z2);
            fillInBlankFragment.setArguments(bundle);
            return fillInBlankFragment;
        }
    }

    @Override
    public final String getAnalyticsName() {
        return this.TAG;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated through DataBindingUtil without attaching, so the container adds the root
        // itself. DataBindingUtil.getBinding can later recover the binding from that root, which
        // onViewCreated, hideSoftKeyboard and the answer callback rely on.
        return ((FillInBlankBinding) DataBindingUtil.inflate(inflater, com.zoho.showtime.viewer.R.layout.fragment_test_fill_in_blank, viewGroup, false, null)).getRoot();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // Only acts when the fragment becomes hidden; becoming visible again does nothing.
        if (z) {
            hideSoftKeyboard();
        }
    }

    /**
     * Prefers the activity's currently focused view. If nothing has focus, it falls back to the
     * binding's root view. With no activity focus, no view or no binding, no keyboard call is
     * made.
     */
    public final void hideSoftKeyboard() {
        View addTextWidget = null;
        Activity activity = getActivity();
        View currentFocus = activity != null ? activity.getCurrentFocus() : null;
        if (currentFocus == null) {
            View view = getView();
            if (view != null) {
                FillInBlankBinding fillInBlankBinding = (FillInBlankBinding) DataBindingUtil.getBinding(view);
                if (fillInBlankBinding != null) {
                    addTextWidget = fillInBlankBinding.getRoot();
                }
            }
            if (addTextWidget != null) {
                ExtensionUtilsKt.hideKeyboard(addTextWidget);
            }
        } else {
            ExtensionUtilsKt.hideKeyboard(currentFocus);
        }
    }

    @Override
    public final void onPause() {
        // Hides the keyboard before the superclass pause runs.
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ArrayList list;
        Intrinsics.checkNotNullParameter(view, "view");
        ViewDataBinding viewDataBindingS = DataBindingUtil.getBinding(view);
        // Throws if the view was not inflated through DataBindingUtil as onCreateView does.
        Intrinsics.checkNotNull(viewDataBindingS);
        FillInBlankBinding fillInBlankBinding = (FillInBlankBinding) viewDataBindingS;
        this.field = getViewModel().getCurrentField();
        // getBoolean returns false when the key is missing. In that case the border is removed,
        // with the background cleared and the padding set to zero.
        if (!requireArguments().getBoolean("show_question_border")) {
            fillInBlankBinding.fillInBlankView.setBackground(null);
            View view2 = fillInBlankBinding.fillInBlankView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.fillInBlankView");
            view2.setPadding(0, 0, 0, 0);
        }
        FillInBlankViewModel viewModel = getViewModel();
        Field field = this.field;
        if (field == null) {
            // Reached if getCurrentField returned null.
            Intrinsics.throwUninitializedPropertyAccessException("field");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        // The previously stored answers for this field are used to prefill the blanks.
        List<String> list2 = viewModel.answerStore.getAnswers(field);
        // In editable mode the correct-answer list stays null, so the view gets no correct texts.
        if (requireArguments().getBoolean("is_read_only")) {
            List<FieldOption> fieldOptionList = getViewModel().formDetails.getFieldOptionList();
            // Throws if the form details hold no option list.
            Intrinsics.checkNotNull(fieldOptionList);
            ArrayList arrayList = new ArrayList();
            for (Object obj : fieldOptionList) {
                FieldOption fieldOption = (FieldOption) obj;
                // Keeps only options of this field that are marked correct. For example, correct A
                // with order 2, correct B with order 1 and wrong C with order 0 end up as the
                // texts [B, A].
                if (Intrinsics.areEqual(fieldOption.getFieldId(), field.getId()) && fieldOption.getCorrectAnswer()) {
                    arrayList.add(obj);
                }
            }
            // correct options in their display order
            List listP0 = CollectionsKt.sortedWith(arrayList, new Comparator() {
                @Override // java.util.Comparator
                public final int compare(Object t, Object t2) {
                    // compareValues orders null order indices before non-null ones.
                    return ComparisonsKt.compareValues(((FieldOption) t).getOrderIndex(), ((FieldOption) t2).getOrderIndex());
                }
            });
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listP0, 10));
            Iterator it = listP0.iterator();
            while (it.hasNext()) {
                arrayList2.add(((FieldOption) it.next()).getOptionText());
            }
            list = arrayList2;
        } else {
            list = null;
        }
        FillInBlankView fillInBlankView = fillInBlankBinding.fillInBlankView;
        String label = field.getLabel();
        Objects.requireNonNull(fillInBlankView);
        // A null label clears the text; otherwise formatBlanks rewrites the label before display.
        fillInBlankView.dummyTextView.setText(label != null ? FillInBlankView.Companion.formatBlanks(label) : null);
        // Posted to the text view's queue rather than run now, so the runnable runs on a later UI
        // turn, after the label text above is set.
        fillInBlankView.dummyTextView.post(new ConfigurableRunnable2(fillInBlankView, list2, list));

        // Registered as the view's text-change callback. Each call replaces the stored answers for
        // the field with everything currently in the view.
        final class AnswerChangedCallback extends Lambda implements Function0 {
            AnswerChangedCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Debug-only logging. Any exception, including an uninitialized analytics
                // instance, is swallowed so that logging never stops the save below.
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.log(FillInBlankFragment.class.getSimpleName() + ":" + System.identityHashCode(FillInBlankFragment.this),
                                "storeEnteredAnswersInViewModel() called");
                    } catch (Exception unused) {
                    }
                }
                // Skips the save if the fragment has no view or binding by the time the callback
                // fires.
                View view3 = FillInBlankFragment.this.getView();
                if (view3 != null) {
                        FillInBlankBinding fillInBlankBinding2 = (FillInBlankBinding) DataBindingUtil.getBinding(view3);
                    FillInBlankView fillInBlankView2 = fillInBlankBinding2 == null ? null : fillInBlankBinding2.fillInBlankView;
                    if (fillInBlankView2 != null) {
                        List<String> answers = fillInBlankView2.getAnswers();
                        // A null answer list leaves the stored answers untouched.
                        if (answers != null) {
                            FillInBlankFragment fillInBlankFragment = FillInBlankFragment.this;
                            FillInBlankViewModel viewModel2 = fillInBlankFragment.getViewModel();
                            Field field2 = fillInBlankFragment.field;
                            if (field2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("field");
                                throw null;
                            }
                            Objects.requireNonNull(viewModel2);
                            AnswerStore answerStore = viewModel2.answerStore;
                            Objects.requireNonNull(answerStore);
                            // Replaces the whole answer list under the field id, then persists the
                            // store.
                            answerStore.answers.put(field2.getId(), answers);
                            answerStore.saveAnswers();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        fillInBlankBinding.fillInBlankView.setTextChangedCallback(new AnswerChangedCallback());
    }
}
