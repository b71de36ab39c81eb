/*
 * Data-access contract for TalkResourceEntity rows selected by string ids. Asynchronous answers
 * arrive through a ResumeCallback, hasResourceNow answers directly, and two methods return Flows
 * of a count and of entity lists.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ItemRepository extends BaseDao<TalkResourceEntity> {
    Object hasResource(String str, ResumeCallback<? super Boolean> continuation);

    boolean hasResourceNow(String str);

    Flow<Integer> observeCount(String str);

    Object remove(String str, ResumeCallback<? super Unit> continuation);

    Flow<List<TalkResourceEntity>> observeResources(String str, String str2);

    Object delete(String str, String str2, ResumeCallback<? super Unit> continuation);
}
