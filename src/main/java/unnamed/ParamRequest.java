package unnamed;

import java.util.Hashtable;

/**
 * A channel request whose payload is a table of parameters (the channel id, the user name).
 */
public final class ParamRequest extends WmsRequest {
    public final RequestType requestType;

    public ParamRequest(RequestType requestType, Hashtable params) {
        super(requestType.code, params);
        this.requestType = requestType;
    }
}
