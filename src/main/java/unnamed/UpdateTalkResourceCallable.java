/*
 * Updates one entity inside a database transaction and returns Unit.
 */
package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateTalkResourceCallable implements Callable {
    public final TalkResourceEntity entity;
    public final TalkResourceDao_Impl dao;

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.entity);
            // Marked successful only after the update returns; if handle throws, endTransaction in
            // finally runs without this mark, the change is rolled back and the exception reaches
            // the caller.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public UpdateTalkResourceCallable(TalkResourceDao_Impl talkResourceDaoImpl, TalkResourceEntity talkResourceEntity) {
        this.dao = talkResourceDaoImpl;
        this.entity = talkResourceEntity;
    }
}
