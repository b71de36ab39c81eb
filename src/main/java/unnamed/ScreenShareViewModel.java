/*
 * Holds three observable values, each reachable through two fields that refer to one object: a
 * state seeded with Unit, a string error event and an integer code with no initial value.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import androidx.lifecycle.ViewModel;

public final class ScreenShareViewModel extends ViewModel {
   public final MutableLiveData<Unit> stateSource = new MutableLiveData<>(Unit.INSTANCE);
   public final MutableLiveData state = stateSource;
   public final LiveEvent<String> errorSource = new LiveEvent<>();
   public final LiveEvent error = errorSource;
   public final MutableLiveData<Integer> codeSource = new MutableLiveData<>();
   public final MutableLiveData code = codeSource;
}
