/*
 * Contract for fetching a FetchResult for a time, a stream position and a request scope.
 */
package unnamed;

public interface ItemFetcher {

    FetchResult fetch(long time, StreamPosition streamPosition, RequestScope scope);

}
