package unnamed;
import okhttp3.Response;

public interface PlayerEvents {

    /**
     * Every callback passes the originating player first, so one listener can tell several players
     * apart.
     */
    public interface Listener {
    
        public abstract void onDetails(PlayerEvents player, String paramString1, String paramString2, String paramString3);
    
        public abstract void onFailure(PlayerEvents player, Throwable exc, Response resp);
    
        public abstract void onMessage(PlayerEvents player, String msg);
    
        public abstract void onProgress(PlayerEvents player, long time);
    
        public abstract void onStarted(PlayerEvents player);
    
        public abstract void onStateChanged(PlayerEvents player, Response resp);
    }
}
