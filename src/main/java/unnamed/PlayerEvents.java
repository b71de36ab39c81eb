/*
 * Declares the callbacks a listener receives from a PlayerEvents source: open with an okhttp
 * Response, messages carrying three strings, comments, retry times, retry errors with a throwable
 * and a response, and close.
 */
package unnamed;
import okhttp3.Response;

public interface PlayerEvents {

    public interface Listener {
    
        public abstract void onMessage(PlayerEvents player, String paramString1, String paramString2, String paramString3);
    
        public abstract void onRetryError(PlayerEvents player, Throwable exc, Response resp);
    
        public abstract void onComment(PlayerEvents player, String msg);
    
        public abstract void onRetryTime(PlayerEvents player, long time);
    
        public abstract void onClosed(PlayerEvents player);
    
        public abstract void onOpen(PlayerEvents player, Response resp);
    }
}
