package com.zoho.showtime.viewer.model.registration

import unnamed.AnswerStore
import unnamed.TestQuestionType

/** The field type of a true or false test question. */
const val TRUE_FALSE_FIELD = 7

/**
 * The kind of this test question: a fill-in-the-blanks or true-or-false field by its type, else a
 * single or multiple choice by the selection type of its entry in [multipleChoiceList].
 */
fun Field.getQuestionType(multipleChoiceList: List<MultipleChoice>): TestQuestionType = when {
    fieldType == AnswerStore.FILL_IN_BLANK_FIELD -> TestQuestionType.FILL_BLANKS
    fieldType == TRUE_FALSE_FIELD -> TestQuestionType.TRUE_FALSE
    multipleChoiceList.firstOrNull { it.field == id }?.getSelectionType() == Types.FormListSelectionType.MULTIPLE_SELECTION ->
        TestQuestionType.MULTI_CHOICE
    else -> TestQuestionType.SINGLE_CHOICE
}
