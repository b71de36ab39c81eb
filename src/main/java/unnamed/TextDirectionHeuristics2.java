/*
 * Decides whether text reads right to left. Each ConstantHeuristic pairs an optional scanning
 * Heuristic with a fixed default: LTR and RTL never scan and always answer their default, while
 * the FIRSTSTRONG pair run FirstStrongHeuristic and fall back to their default only when it finds
 * no strong character.
 */
package unnamed;

public final class TextDirectionHeuristics2 {
      public static final ConstantHeuristic LTR;
      public static final ConstantHeuristic RTL;
      public static final ConstantHeuristic FIRSTSTRONG_LTR;
      public static final ConstantHeuristic FIRSTSTRONG_RTL;

      static {
            FirstStrongHeuristic firstStrong;
            LTR = new ConstantHeuristic(null, false);
            RTL = new ConstantHeuristic(null, true);
            FIRSTSTRONG_LTR = new ConstantHeuristic(firstStrong = FirstStrongHeuristic.INSTANCE, false);
            FIRSTSTRONG_RTL = new ConstantHeuristic(firstStrong, true);
      }

      public static final class FirstStrongHeuristic implements Heuristic {
            public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

            // 0 = RTL, 1 = LTR, 2 = no strong character found.
            @Override
            public final int determine(CharSequence sequence, int end) {
                  // Scans from index 0 up to end and stops at the first character that settles the
                  // direction; the codes are java.lang.Character directionality values.
                  int limit = end + 0;
                  int result = 2;
                  for (int index = 0; index < limit && result == 2; index++) {
                        byte directionality = Character.getDirectionality(sequence.charAt(index));
                        ConstantHeuristic ltr = LTR;
                        if (directionality != 0) {
                              // Example: in "12 ab" the digits and space leave the result at 2,
                              // and 'a' (left-to-right, 0) sets 1, so the text counts as LTR.
                              if (directionality == 1 || directionality == 2) {
                                    result = 0;
                                    continue;
                              }
                              switch (directionality) {
                                    // Left-to-right embedding and override (14, 15) count as LTR;
                                    // right-to-left embedding and override (16, 17) count as RTL.
                                    case 14:
                                    case 15:
                                          break;
                                    case 16:
                                    case 17:
                                          result = 0;
                                          continue;
                                    default:
                                          result = 2;
                                          continue;
                              }
                        }
                        result = 1;
                  }
                  return result;
            }
      }

      public interface Heuristic {
            int determine(CharSequence sequence, int end);
      }

      public static final class ConstantHeuristic extends BaseHeuristic {
            public final boolean isRtl;

            public ConstantHeuristic(Heuristic heuristic, boolean isRtl) {
                  super(heuristic);
                  this.isRtl = isRtl;
            }

            @Override
            public final boolean defaultDirection() {
                  return isRtl;
            }
      }

      public static abstract class BaseHeuristic implements DirectionHeuristic {
            public final Heuristic heuristic;

            public BaseHeuristic(Heuristic heuristic) {
                  this.heuristic = heuristic;
            }

            public final boolean isRtlText(CharSequence sequence, int end) {
                  // end must lie in 0..length, and only the first end characters are examined.
                  if (sequence == null || end < 0 || sequence.length() - end < 0) {
                        throw new IllegalArgumentException();
                  }
                  Heuristic current = heuristic;
                  if (current == null) {
                        return defaultDirection();
                  }
                  int result = current.determine(sequence, end);
                  // Maps 0 to true, 1 to false and anything else to the default, so
                  // FIRSTSTRONG_RTL on "123" returns true.
                  return result != 0 ? result != 1 ? defaultDirection() : false : true;
            }

            public abstract boolean defaultDirection();
      }
}
