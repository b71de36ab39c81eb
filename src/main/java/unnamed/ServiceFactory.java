package unnamed;

import com.zoho.showtime.viewer.remote.session.zconf.viewModel.MediaStateApiHandler;

public final class ServiceFactory implements mm1 {
    public final int kind;
    public final kl4 first;
    public final kl4 second;

    @Override
    public final Object get() {
        // kind picks the pair built. Any non-zero kind builds MediaStateApiHandler. first and
        // second must yield the types cast below, or get() throws ClassCastException.
        switch (kind) {
            case 0: {
                SessionHost sessionHost = (SessionHost) first.get();
                tt0 scope = (tt0) second.get();
                return new MonitorDataManager(sessionHost, scope);
            }

            default: {
                String memberId = (String) first.get();
                EndPointService endPointService = (EndPointService) second.get();
                return new MediaStateApiHandler(memberId, endPointService);
            }
        }
    }


    public ServiceFactory(kl4 first, kl4 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
