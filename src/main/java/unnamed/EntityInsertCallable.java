package unnamed;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EntityInsertCallable implements Callable {
    public final LoginDataDao dao;
    public final ClientLoginData entity;

    @Override
    public final Object call() throws Exception {
        // Begin, mark successful, end. End runs in finally, so a throwing write still ends the
        // transaction without the success mark.
        this.dao.database.c();
        try {
            this.dao.updateAdapter.e(this.entity);
            this.dao.database.u();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.database.g();
        }
    }

    public EntityInsertCallable(LoginDataDao loginDataDao, ClientLoginData clientLoginData) {
        this.dao = loginDataDao;
        this.entity = clientLoginData;
    }
}
