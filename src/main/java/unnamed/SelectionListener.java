package unnamed;

/**
 * A material picked in the on-demand material list (MaterialListAdapter): its id goes to the list's
 * view model as a one-time event, for the screen hosting the list to open it.
 */
public final class SelectionListener implements Function1<String, UnitValue> {
    public final ScreenShareViewModel viewModel;

    public SelectionListener(ScreenShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final UnitValue invoke(String materialId) {
        viewModel.errorSource.setValue(materialId);
        return UnitValue.INSTANCE;
    }
}
