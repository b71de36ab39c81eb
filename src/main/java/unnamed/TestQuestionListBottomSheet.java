/*
 * Bottom sheet that lists the questions of one test and lets the user jump to one. onCreateView
 * inflates the view through data binding, and onViewCreated fetches that binding back from the
 * root. The test's view model, shared through the activity, supplies the field list for the
 * adapter. Picking a question logs it, moves the view model to the question's order index and
 * closes the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.showtime.viewer.model.registration.Field;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestQuestionListBottomSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The parent builds a BottomSheetDialog, so the cast holds, and a shared listener is
        // attached to run when the dialog is shown.
        Dialog bottomSheet = super.onCreateDialog(bundle);
        BottomSheetDialog dialog = (BottomSheetDialog) bottomSheet;
        dialog.setOnShowListener(ExpandOnShowListener.INSTANCE);
        return bottomSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return ((RecyclerViewBinding) DataBindingUtil.inflate(layoutInflater, com.zoho.showtime.viewer.R.layout.test_question_list_bottom_sheet, container, false, null)).getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The fragment must be created with arguments holding extra_test_unique_id; missing
        // arguments or a null id throw here.
        String testUniqueId = getArguments().getString("extra_test_unique_id");
        Intrinsics.checkNotNull(testUniqueId);
        TestViewModelFactory factory = new TestViewModelFactory(requireActivity(), testUniqueId);
        // The view model is scoped to the activity and keyed by the test id, so every screen
        // asking with the same id on that activity gets the same instance.
        FillInBlankViewModel vM = new ViewModelProvider(requireActivity(), factory).get(testUniqueId, FillInBlankViewModel.class);
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        Intrinsics.checkNotNull(binding);
        // A null field list is replaced with an empty list, so the adapter always receives a list.
        List<Field> fieldList = vM.formDetails.getFieldList();
        ((RecyclerViewBinding) binding).recyclerView.setAdapter(new TestQuestionListAdapter(fieldList == null ? CollectionsKt.emptyList() : fieldList, new QuestionClickListener(vM)));
    }

    private final class QuestionClickListener extends Lambda implements Function1 {
        private final FillInBlankViewModel vM;

        QuestionClickListener(FillInBlankViewModel vM) {
            super(1);
            this.vM = vM;
        }

        @Override
        public Object invoke(Object obj) {
            Field it = (Field) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            TestQuestionListBottomSheet sheet = TestQuestionListBottomSheet.this;
            // Debug logging runs only when the flag is on, and any exception it throws is
            // swallowed, so logging cannot stop the click from being handled.
            if (DebugConfig.loggingEnabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.log(sheet.getClass().getSimpleName() + ":" + System.identityHashCode(sheet), "question clicked " + it);
                } catch (Exception e) {
                    // Debug logging failures are ignored
                }
            }
            Integer indexInt = it.getOrderIndex();
            // A question without an order index moves the view model to index 0.
            int index = indexInt != null ? indexInt.intValue() : 0;

            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            // Unlike the debug log, this event is not guarded: an unset analytics object throws
            // before the view model moves or the sheet closes.
            Analytics.trackEvent$default(analytics, "VTest-QuestionSwitchedFromList", null, 2, null);
            this.vM.moveTo(index);
            TestQuestionListBottomSheet.this.dismiss();
            return Unit.INSTANCE;
        }
    }
}
