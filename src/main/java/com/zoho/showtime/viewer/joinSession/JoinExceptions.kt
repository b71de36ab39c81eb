package com.zoho.showtime.viewer.joinSession

/** The user kept the registration when asked to cancel it. */
class CancellationNotConfirmedException : Exception()

/** The user would not log in again with the portal account that the link names. */
class LoginNotConfirmedException : Exception()

/** Signing out of the portal, to log in with the account that the link names, failed. */
class ValidationFailedException : Exception()
