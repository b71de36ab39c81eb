/*
 * Shows handout items as RecyclerView rows and updates a row's download display in place. A full
 * bind sets the row's item and hides the progress bar. A partial bind whose last payload is a
 * DownloadState only switches the progress container and the item's file and link visibility
 * fields, without rebinding the row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import unnamed.LogConfig.Companion.isLoggingEnabled

class HandoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The subclass picks the visibility branch and Progress also supplies the bar value; index
     * itself is never read here, since rows are addressed by bind position.
     */
    abstract class DownloadState(open val index: Int) {
        data class Progress(override val index: Int, val progress: Int) : DownloadState(index)
        data class Finished(override val index: Int) : DownloadState(index)
        data class FailedOrCancelled(override val index: Int) : DownloadState(index)
    }

    /**
     * Read by adapter position, so a new list must be followed by a matching notify call.
     */
    var items = listOf<HandoutsItemViewModel>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder, which always wraps a HandoutItemBinding in a
        // ReadOnlyChoiceViewHolder.
        val handoutItemBinding = (holder as ReadOnlyChoiceViewHolder).binding as HandoutItemBinding
        handoutItemBinding.item = items[position]
        handoutItemBinding.executePendingBindings()
        // A recycled row could still show an earlier row's download bar, so a full bind always
        // hides it.
        handoutItemBinding.downloadProgressContainer.hide()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the last payload counts: coalesced Progress(2,40) then Progress(2,70) shows 70; any
        // non-DownloadState last payload rebinds fully.
        if (payloads.isEmpty() || payloads.last() !is DownloadState) {
            onBindViewHolder(holder, position)
        } else {
            with ((holder as ReadOnlyChoiceViewHolder).binding as HandoutItemBinding) {
                // With no bound item the payload is dropped.
                item?.apply {
                    when (val progress = payloads.last()) {
                        is DownloadState.Progress -> {
                            // Once a file URI exists, late progress updates are ignored so the bar
                            // does not reappear.
                            if (downloadedFileUri == null) {
                                var currentProgress = progress.progress
                                // Debug-only trace of download progress
                                if (isLoggingEnabled) {
                                    // Logging errors are swallowed so they cannot break binding.
                                    try {
                                        analytics.log(
                                            HandoutAdapter::class.java.simpleName + ":" +
                                                System.identityHashCode(this@HandoutAdapter),
                                            "updating progress: $currentProgress, index: $position"
                                        )
                                    } catch (e: Exception) {
                                    }
                                }
                                downloadProgressContainer.show()
                                fileVisibility.set(View.INVISIBLE)
                                linkVisibility.set(View.INVISIBLE)
                                downloadProgressBar.progress = currentProgress
                            }
                        }
                        is DownloadState.Finished -> {
                            downloadProgressContainer.hide()
                            fileVisibility.set(View.INVISIBLE)
                            // After a finished download the link is shown instead of the file.
                            linkVisibility.set(View.VISIBLE)
                        }
                        is DownloadState.FailedOrCancelled -> {
                            downloadProgressContainer.hide()
                            // A failed or cancelled download brings the file back and hides the
                            // link.
                            fileVisibility.set(View.VISIBLE)
                            linkVisibility.set(View.INVISIBLE)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    /**
     * viewType is not used, because every row has the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReadOnlyChoiceViewHolder(
            HandoutItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = items.size
}
