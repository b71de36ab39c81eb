package unnamed;

import java.util.concurrent.Callable;

public final class UpdateTalkResourceCallable implements Callable {
    public final TalkResourceEntity entity;
    public final TalkResourceDaoImpl dao;

    /**
     * endTransaction in finally rolls back unless setTransactionSuccessful ran, so a throwing
     * update leaves no changes.
     */
    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfTalkResourceEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }

    public UpdateTalkResourceCallable(TalkResourceDaoImpl talkResourceDaoImpl, TalkResourceEntity talkResourceEntity) {
        this.dao = talkResourceDaoImpl;
        this.entity = talkResourceEntity;
    }
}
