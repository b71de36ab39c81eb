/*
 * Registry of saveable values by key. Restored values are taken one at a time with consumeValue.
 * Providers registered under a key are polled by collectValues, which merges their current outputs
 * over the restored values that are still unconsumed. The validator must accept every non-null
 * value, or collection throws IllegalStateException. Registrations return a handle whose
 * unregister removes that provider again.
 */
package unnamed;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateRegistry implements ValueRegistry {
  public final Function1<Object, Boolean> validator;
  public final LinkedHashMap savedValues;
  public final LinkedHashMap valueProviders;

  @Override
  public final Map<String, List<Object>> collectValues() {
    // Starting from a copy of the unconsumed restored values keeps them in the result; any key
    // that has providers is overwritten below.
    Map map = MapFactory.copyOf(savedValues);

    for (Map.Entry itr : (Set<Map.Entry>)valueProviders.entrySet()) {
      String key = (String)itr.getKey();
      List providers = (List)itr.getValue();

      // A lone provider that returns null adds nothing, so a restored value for that key, if any,
      // stays. With several providers, nulls are kept so that positions match registration order;
      // for example, "a" and null give ["a", null].
      if (providers.size() == 1) {
        Function0 provider = (Function0)providers.get(0);
        Object value = provider.invoke();
        if (value != null) {
          if (!this.isValid(value)) {
            throw new IllegalStateException("Check failed.".toString());
          }

          map.put(key, ListFactory.singletonList(value));
        }
      } else {
        int index = 0;
        int count = providers.size();
        ArrayList values = new ArrayList<>(count);

        while (index < count) {
          int current = index++;
          Function0 provider = (Function0)providers.get(current);
          Object value = provider.invoke();
          if (value != null && !isValid(value)) {
            throw new IllegalStateException("Check failed.".toString());
          }

          values.add(value);
        }

        map.put(key, values);
      }
    }

    return map;
  }

  @Override
  public final Object consumeValue(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Values are taken first in, first out: ["x","y","z"] returns "x" and leaves ["y","z"]. A
    // one-element or empty list removes the key, and an empty list returns null.
    List values = (List)savedValues.remove(key);
    Object value = null;
    if (values != null && !values.isEmpty()) {
      if (values.size() > 1) {
        savedValues.put(key, values.subList(1, values.size()));
      }

      value = values.get(0);
    }

    return value;
  }

  @Override
  public final boolean isValid(Object value) {
    Intrinsics.checkNotNullParameter(value, "value");
    return validator.invoke(value).booleanValue();
  }

  @Override
  public final ValueRegistry.Registration registerProvider(String key, Function0<? extends Object> valueProvider) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Blank keys such as "  " are rejected with IllegalArgumentException.
    if (!StringsKt.isBlank(key)) {
      LinkedHashMap providers = valueProviders;
      Object existing = providers.get(key);
      if (existing == null) {
        existing = new ArrayList<>();
        providers.put(key, existing);
      }

      List list = (List)existing;
      // One key can hold several providers; their order here sets the order of values in
      // collectValues.
      list.add(valueProvider);
      return (ValueRegistry.Registration)(new ValueRegistry.Registration() {
        @Override
        public final void unregister() {
          // The key is removed and put back only while providers remain, so it disappears with its
          // last provider; putting it back moves it to the end of iteration order.
          List list = (List) valueProviders.remove(key);

          if (list != null)
          {
              list.remove(valueProvider);
          }
          if (list != null && !list.isEmpty()) {
            valueProviders.put(key, list);
          }
        }
      });
    } else {
      throw new IllegalArgumentException("Registered key is empty or blank".toString());
    }
  }

  public StateRegistry(Map<String, ? extends List<? extends Object>> values, Function1<Object, Boolean> validator) {
    this.validator = validator;
    // The incoming map is copied, and null starts the registry empty.
    this.savedValues = (LinkedHashMap)(values != null ? MapFactory.copyOf(values) : new LinkedHashMap());
    this.valueProviders = new LinkedHashMap();
  }
}
