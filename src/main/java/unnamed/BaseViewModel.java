package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's view models: a ViewModel whose view state, where it keeps one, stands in a state flow
 * made on first use from initialState().
 */
public abstract class BaseViewModel extends ViewModel {
    public final Lazy<MutableStateFlow<Object>> state = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(initialState()));

    /** The view state before any change; none by default. */
    protected Object initialState() {
        return null;
    }

    public static MutableStateFlow getStateFlow(BaseViewModel viewModel) {
        return viewModel.state.getValue();
    }
}
