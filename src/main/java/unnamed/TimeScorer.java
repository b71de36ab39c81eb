/*
 * Scores a long value against a scoring context, returning a float.
 */
package unnamed;

public interface TimeScorer {
    float score(long j, ScoringContext context);
}
