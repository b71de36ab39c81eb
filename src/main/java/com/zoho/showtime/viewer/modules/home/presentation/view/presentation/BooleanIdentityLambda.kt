package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

/** Identity lambda that returns the given Boolean unchanged. */
private object BooleanIdentityLambda : (Boolean) -> Boolean {
  /**
   * Stateless singleton, so every use shares one instance and no call allocates.
   */
  override fun invoke(p1: Boolean): Boolean = p1
}
