/*
 * Three length kinds, Short, Long and Indefinite, whose ordinals follow this declaration order.
 */
package unnamed;

public enum LengthType {
  Short,
  Long,
  Indefinite
}
