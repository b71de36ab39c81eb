package unnamed;

/** A name and its value, as a query string holds them. */
public interface NameValuePair {
    String getName();

    String getValue();
}
