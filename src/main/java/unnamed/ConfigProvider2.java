/*
 * Interface exposing an encoder and resolving string keys from binders and values.
 */
package unnamed;

import kotlinx.serialization.encoding.AbstractEncoder;

public interface ConfigProvider2 {
    AbstractEncoder getConfig();

    <T> String resolveKey(EntityBinder<? super T> entityBinder, T value);
}
