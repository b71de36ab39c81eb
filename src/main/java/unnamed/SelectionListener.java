package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A material picked in the on-demand material list (MaterialListAdapter): its id goes to the list's
 * view model as a one-time event, for the screen hosting the list to open it.
 */
public final class SelectionListener implements Function1<String, Unit> {
    public final ScreenShareViewModel viewModel;

    public SelectionListener(ScreenShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(String materialId) {
        viewModel.errorSource.setValue(materialId);
        return Unit.INSTANCE;
    }
}
