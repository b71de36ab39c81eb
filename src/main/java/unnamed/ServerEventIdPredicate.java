package unnamed;

public final class ServerEventIdPredicate extends it2 implements q12 {
    public final Integer $id;

    public ServerEventIdPredicate(Integer num) {
        super(1);
        this.$id = num;
    }

    @Override
    public final Object l(Object obj) {
        ServerEvent serverEvent = (ServerEvent) obj;
        nk2.f(serverEvent, "serverEvent");
        String clientMappingId = ConferenceResponse.Companion.from(serverEvent.response).clientMappingId;
        return clientMappingId != null && clientMappingId.equals(this.$id.toString());
    }
}
