package unnamed;
import androidx.lifecycle.ViewModel;

/**
 * Each public field aliases its source field, so both names refer to the same instance.
 */
public final class ScreenShareViewModel extends ViewModel {
   public final ObservableSelection<UnitValue> stateSource = new ObservableSelection<>(UnitValue.INSTANCE);
   public final ObservableSelection state = stateSource;
   public final LiveEvent<String> errorSource = new LiveEvent<>();
   public final LiveEvent error = errorSource;
   public final ObservableSelection<Integer> codeSource = new ObservableSelection<>();
   public final ObservableSelection code = codeSource;
}
