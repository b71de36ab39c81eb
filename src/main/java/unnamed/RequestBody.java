package unnamed;

/** A request that the conference's signalling channel sends as its JSON text. */
public interface RequestBody {
    String toJson();
}
