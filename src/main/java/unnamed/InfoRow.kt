package unnamed

/**
 * One line of the diagnostics or logs shown and sent with a feedback report (DiagnosticInfo);
 * hasDivider marks a section heading, which the report follows with a dashed line.
 */
class InfoRow(@JvmField val text: String, @JvmField val hasDivider: Boolean)
