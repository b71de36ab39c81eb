/*
 * Read-only view of an error: message, title and an optional numeric code.
 */
package unnamed;

public interface ErrorInfo {
    String getMessage();

    String getTitle();

    Integer getCode();
}
