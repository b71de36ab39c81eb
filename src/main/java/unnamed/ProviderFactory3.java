/*
 * Creates a value adapter for a given type on a JSON engine.
 */
package unnamed;

public interface ProviderFactory3 {
  <T> ValueAdapter<T> create(JsonEngine engine, TypeDescriptor<T> type);
}
