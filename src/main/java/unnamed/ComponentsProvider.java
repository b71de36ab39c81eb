/*
 * Supplies component promises for a Firebase ComponentRegistrar, and exposes a shared default
 * factory.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
  BundleableFactory DEFAULT_VALUE = BundleableFactory.DEFAULT_FACTORY;

  List<Promise<?>> getComponents(ComponentRegistrar registrar);
}
