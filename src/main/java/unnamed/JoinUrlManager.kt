package unnamed

/**
 * The join URLs taken from the clipboard, kept a day in the "join_url_clipboard" preferences (URL
 * to the time it was used) so that one URL is prefilled only once. The join screen runs the steps
 * inline and logs them under this name.
 */
object JoinUrlManager
