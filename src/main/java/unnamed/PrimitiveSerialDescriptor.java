/*
 * Describes a primitive serial type by a name and a kind, with no elements. It reports an element
 * count of 0, is neither nullable nor inline, and has an empty annotation list. Each per-element
 * query throws IllegalStateException through throwNoElements, so callers must check
 * getElementsCount before asking for element details.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PrimitiveSerialDescriptor implements TypeDescriptor {

  public final String serialName;
  public final TaskState kind;

  public PrimitiveSerialDescriptor(final String serialName, final TaskState kind) {
    this.serialName = serialName;
    this.kind = kind;
  }

  @Override
  public String getSerialName() {
    return this.serialName;
  }

  @Override
  public TypeTag getKind() {
    return this.kind;
  }

  @Override
  public int getElementsCount() {
    return 0;
  }

  /**
   * Declared to return Void so that callers can put throw after the call; in fact it always throws
   * before returning.
   */
  public final Void throwNoElements() {
    throw new IllegalStateException("Primitive descriptor does not have elements");
  }

  @Override
  public boolean isNullable() {
    return false;
  }

  @Override
  public String getElementName(final int n) {
    this.throwNoElements();
    // This line is never reached; it is there only to satisfy the compiler's need for a return.
    throw null;
  }

  @Override
  public int getElementIndex(final String s) {
    Intrinsics.checkNotNullParameter(s, "name");
    this.throwNoElements();
    throw null;
  }

  @Override
  public boolean isInline() {
    return false;
  }

  @Override
  public List<Annotation> getElementAnnotations(final int n) {
    this.throwNoElements();
    throw null;
  }

  @Override
  public List<Annotation> getAnnotations() { return EmptyList.INSTANCE; }

  @Override
  public TypeDescriptor getElementDescriptor(final int n) {
    this.throwNoElements();
    throw null;
  }

  @Override
  public boolean isElementOptional(final int n) {
    this.throwNoElements();
    throw null;
  }

  @Override
  public String toString() {
    return StringFormatterEx.finish(StringBuilderFactory.newBuilder("PrimitiveDescriptor("), this.serialName, ')');
  }
}
