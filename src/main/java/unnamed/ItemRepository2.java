/*
 * Repository of ClientLoginData with a Flow of item lists, a readiness flag and a suspending load
 * by string key.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface ItemRepository2 extends Repository<ClientLoginData> {

    Flow<List<ClientLoginData>> getItems();

    boolean isReady();

    Object loadItem(String key, Continuation<? super Unit> continuation);
}
