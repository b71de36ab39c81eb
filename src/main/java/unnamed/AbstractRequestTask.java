/*
 * Abstract ItemKey subtype whose implementations reset, expose a value, accept an observer and
 * build a Symbol for each operation.
 */
package unnamed;
import kotlinx.coroutines.internal.Symbol;

public abstract class AbstractRequestTask extends ItemKey {

    public abstract void onReset();

    public abstract Object getValue();

    public abstract void setObserver(ChannelClosed<?> observer);

    public abstract Symbol createRequest(ItemKey.Operation key);

    public void onDispose() {
    }
}
