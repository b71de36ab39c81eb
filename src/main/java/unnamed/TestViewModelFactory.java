/*
 * Saved-state factory that creates a FillInBlankViewModel for a given test id. It seeds the
 * SavedStateHandle defaults from the activity intent's extras, or with none when the activity has
 * no intent.
 */
package unnamed;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TestViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final String testUniqueId;

    public TestViewModelFactory(androidx.fragment.app.FragmentActivity activity, String str) {
        super(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(str, "testUniqueId");
        this.testUniqueId = str;
    }

    @Override
    protected final <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "handle");
        // The requested key and class are ignored, so only requests for FillInBlankViewModel, or
        // for a supertype of it, get a usable result.
        return (T) new FillInBlankViewModel(this.testUniqueId, savedStateHandle);
    }
}
