/*
 * Five answer states: Answered, Current, YetToAnswer, Viewed and Wrong.
 */
package unnamed;

public enum AnswerStatus {
    Answered,
    Current,
    YetToAnswer,
    Viewed,
    Wrong;
}
