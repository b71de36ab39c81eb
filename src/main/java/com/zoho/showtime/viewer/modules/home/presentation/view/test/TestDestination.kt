package com.zoho.showtime.viewer.modules.home.presentation.view.test

/**
 * The screens of a test taken during the session, in the order DuringSessionTestFragment opens them
 * by ordinal: the questions, the preview of the answers before submitting, the result.
 */
enum class TestDestination {
    Questions,
    Preview,
    Result,
}
