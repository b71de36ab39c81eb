package unnamed;

/**
 * A request of the push client (WmsClient) itself, such as a ticket renewal.
 */
public abstract class WmsRequest extends PexRequest {

    public WmsRequest(int type, Object payload) {
        super(type, payload);
    }
}
