/*
 * AutoValue value type holding two strings; the generated subclass supplies the fields, equals and
 * hashCode.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StringPair {
  public abstract String first();

  public abstract String second();
}
