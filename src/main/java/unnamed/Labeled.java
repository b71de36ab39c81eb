package unnamed;

/**
 * Objects which can provide a title, sub title and count to present.
 */

public interface Labeled {

    String getTitle();

    String getSubtitle();

    /**
     * Boxed Integer, so an implementation may return null.
     */
    Integer getCount();

}
