package unnamed;

import java.util.concurrent.Callable;

/**
 * Performs one insert wrapped in database calls and returns the long produced by insertAdapter.f.
 */
public final class TransactionCallable implements Callable {
    
    public final /* synthetic */ ClientLoginData $entity;
    
    public final /* synthetic */ LoginDataDao this$0;
    
    public TransactionCallable(LoginDataDao this$02, ClientLoginData clientLoginData) {
        this.this$0 = this$02;
        this.$entity = clientLoginData;
    }
    
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.this$0.database.c();
        try {
            long f = this.this$0.insertAdapter.f(this.$entity);
            // This is reached only if the insert returns normally.
            this.this$0.database.u();
            return f;
        } finally {
            // This runs even when the insert throws, so every c() call is paired with g().
            this.this$0.database.g();
        }
    }
}
