/*
 * Stores the repository's current email in the dialog's view model.
 */
package unnamed

private suspend fun loadNotesData(dialog: NotesDialog) {
    dialog.viewModel.currentEmail.l(dialog.userRepository.getCurrentEmail())
}
