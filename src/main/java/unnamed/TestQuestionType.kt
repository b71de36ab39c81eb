package unnamed

/**
 * The kinds of test question, in the order the result dialog reads them by ordinal: single choice,
 * true or false, fill in the blanks, multiple choice.
 */
enum class TestQuestionType {
    SINGLE_CHOICE,
    TRUE_FALSE,
    FILL_BLANKS,
    MULTI_CHOICE,
}
