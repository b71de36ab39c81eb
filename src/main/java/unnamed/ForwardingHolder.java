/*
 * Passes the wrapped holder to BaseHolder and adds nothing of its own.
 */
package unnamed;

public class ForwardingHolder extends BaseHolder {

    public ForwardingHolder(Holder decorated) {
        super(decorated);
    }
}
