package unnamed;

/** An error of the conference's media server or channels, as the conference reports it. */
public interface ConferenceError {
}
