/*
 * Shows a talk's handouts in a RecyclerView and overlays live download progress on the rows.
 * Handout rows come from the database as one of two handout sources combined with the download
 * records. Download states come from WorkManager jobs tagged with the talk id. Session, talk and
 * status come from the arguments or TalkDetails.talk, and the activity-scoped view model's talk
 * LiveData can rerun the setup later. Each setup cancels the previous two collectors before
 * starting new ones. createDocumentUri lets the user pick a save location through the system
 * document picker and keeps read/write access to the chosen Uri.
 */
package com.zoho.showtime.viewer.modules.home.handouts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.showtime.viewer.R
import unnamed.ActivityResultFetcher
import unnamed.ActivityResultHelper
import unnamed.AppGlobals as ShowTimeViewer
import unnamed.BaseAnalyticsFragment
import unnamed.DebugFlags
import unnamed.HandoutAdapter
import unnamed.HandoutsListBinding as ItemViewBinding
import unnamed.HandoutsViewModel
import unnamed.asFlow
import unnamed.handleHandoutClick
import unnamed.hide
import unnamed.show
import unnamed.HandoutsItemViewModel
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class HandoutsListFragment : BaseAnalyticsFragment() {

    private val viewModel: HandoutsViewModel by activityViewModels()
    override fun getAnalyticsName() = "HandoutsListFragment"
    /**
     * Collector that pushes WorkManager download states into the current adapter; replaced on
     * every initViewsForTalk call.
     */
    private var workInfoJob: Job? = null
    /**
     * Collector that replaces the adapter's items with database rows. It runs in the fragment's
     * lifecycleScope, so only an explicit cancel stops it.
     */
    private var handoutsJob: Job? = null

    companion object {
        /**
         * Every argument is optional. A null session or talk id is stored as null, so
         * onViewCreated falls back to TalkDetails.talk.
         */
        fun newInstance(
            sessionId: String? = null,
            talkId: String? = null,
            sessionStatus: Int? = null,
            enableNestedScroll: Boolean = true
        ):
            HandoutsListFragment {
            val handoutsFragment = HandoutsListFragment()
            val args = Bundle()
            args.putBoolean("extra_enable_nested_scroll", enableNestedScroll)
            args.putString("session_id", sessionId)
            args.putString("talk_id", talkId)
            // The status is only written when given; when it is absent, the -1 default is read
            // back and treated as missing.
            sessionStatus?.let { args.putInt("EXTRA_SESSION_STATUS", sessionStatus) }
            handoutsFragment.arguments = args
            return handoutsFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ItemViewBinding>(
            inflater,
            R.layout.fragment_handouts_list,
            container,
            false
        )
        return binding.root
    }

    /**
     * handoutsJob lives in the fragment scope, which outlives the view, so without this cancel it
     * would keep writing to a destroyed binding.
     */
    override fun onDestroyView() {
        workInfoJob?.cancel()
        handoutsJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view was inflated through DataBindingUtil in onCreateView, so its binding can be
        // fetched back here.
        val binding = DataBindingUtil.getBinding<ItemViewBinding>(view)!!
        binding.recyclerView.isNestedScrollingEnabled =
            arguments?.getBoolean("extra_enable_nested_scroll", true) ?: true
        val sessionId = arguments?.getString("session_id") ?: TalkDetails.talk?.sessionId
        val talkId = arguments?.getString("talk_id") ?: TalkDetails.talk?.talkId
        // -1 marks a missing status in the arguments
        val sessionStatus =
            arguments?.getInt("EXTRA_SESSION_STATUS", -1)?.takeIf { it != -1 }
                ?: TalkDetails.talk?.status

        // Sets up immediately only when all three values are known; otherwise the list stays empty
        // until viewModel.talk emits.
        if (sessionId != null && talkId != null && sessionStatus != null) {
            initViewsForTalk(binding, sessionId, talkId, sessionStatus)
        }

        // Each emission rebuilds the adapter and restarts both collectors. When the arguments were
        // already complete, this can run a second setup on top of the first.
        viewModel.talk.observe(viewLifecycleOwner) {
            initViewsForTalk(binding, it.sessionId, it.talkId, it.status)
        }
    }

    private fun initViewsForTalk(
        binding: ItemViewBinding,
        sessionId: String,
        talkId: String,
        sessionStatus: Int
    ) {
        if (DebugFlags.enabled) {
            try {
                ShowTimeViewer.analytics.logDebug(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "initViewsForTalk() called with: binding = [${binding}], " +
                        "sessionId = [$sessionId], talkId = [$talkId]"
                )
            } catch (e: Exception) {
            }
        }

        // Stops the old collectors first, so that only one pair ever updates the adapter created
        // below.
        workInfoJob?.cancel()

        handoutsJob?.cancel()

        val adapter = HandoutAdapter()
        binding.recyclerView.adapter = adapter
        val context = requireContext()

        val onClick: (HandoutsItemViewModel) -> Unit = {
            onItemClick(it)
        }

        val db = ViewerDataBase.getInstance()
        val itemsFlow = db.getDataDownloadDao().getAll()
        val flow = (
            if (sessionStatus >= 2) {
                // combine re-emits whenever either the handouts or the download records change.
                // Each row gets the full download list to find its own record.
                combine(db.getTalkResourceDao().getTalkResources(sessionId, talkId), itemsFlow) { handouts, downloads ->
                    handouts.map { HandoutsItemViewModel(context, it, downloads, onClick) }
                }
            } else {
                combine(db.getSessionMaterialDao().observeBySessionId(sessionId, talkId), itemsFlow) { handouts, downloads ->
                    handouts.map { HandoutsItemViewModel(context, it, downloads, onClick) }
                }
            }
            ).distinctUntilChanged().flowOn(Dispatchers.IO)

        // distinctUntilChanged and flowOn(IO) above move the queries and row building off the main
        // thread. This collection runs on the main thread, where the binding and adapter are
        // touched.
        handoutsJob = flow
            .onEach {
                if (DebugFlags.enabled) {
                    try {
                        ShowTimeViewer.analytics.logDebug(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "getHandoutItems() count: ${it.size}"
                        )
                    } catch (e: Exception) {
                    }
                }
                // Publishes the count through the activity-scoped view model, so other screens
                // sharing it can see it.
                viewModel.itemCount.value = it.size
                if (it.isNotEmpty()) {
                    binding.handoutsDescription.show()
                } else binding.handoutsDescription.hide()
                // The whole list is replaced, so every row is rebound; download progress is
                // layered on by the second collector.
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)

        // Follows jobs tagged with the talk id while the view exists. sample(500) passes at most
        // the latest list every 500 ms.
        val flow2 = WorkManager.getInstance(ShowTimeViewer.appContext)
            .getWorkInfosByTagLiveData(talkId)
            .asFlow(viewLifecycleOwner)
            .sample(500)
            .map { workInfos ->
                workInfos
                    .filter { it.state == WorkInfo.State.RUNNING || it.state.isFinished }
                    .mapNotNull { workInfo ->
                        // Position of the handout whose work tag belongs to this work
                        val index = adapter.items.indexOfFirst { item ->
                            item.workTag != null && workInfo.tags.any { tag -> tag == item.workTag }
                        }
                        // Works without a handout row in the current list are dropped.
                        if (index == -1) return@mapNotNull null
                        // SUCCEEDED maps to Finished, FAILED and CANCELLED map to
                        // FailedOrCancelled, and the only remaining case, RUNNING, reports
                        // progress.
                        when (workInfo.state) {
                            WorkInfo.State.SUCCEEDED -> HandoutAdapter.DownloadState.Finished(index)
                            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED ->
                                HandoutAdapter.DownloadState.FailedOrCancelled(index)
                            else -> {
                                // Progress is rounded, so 42.6 becomes 43. A missing key yields -1
                                // and the work is skipped for this sample.
                                val progress =
                                    workInfo.progress.getFloat("KEY_PROGRESS", -1f).roundToInt()
                                if (progress == -1) null
                                else HandoutAdapter.DownloadState.Progress(index, progress)
                            }
                        }
                    }
            }
            .filter { it.isNotEmpty() }
            .conflate()
            .flowOn(Dispatchers.Main.immediate)

        // flowOn(Main.immediate) keeps the map step on the main thread, so it reads adapter.items
        // on the same thread that assigns it.
        workInfoJob = flow2
            .onEach {
                // Passing the state as payload lets the adapter update just the progress part of a
                // row instead of a full rebind.
                it.forEach { state -> adapter.notifyItemChanged(state.index, state) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onItemClick(item: HandoutsItemViewModel) {
        // Handling is suspended until the view is at least STARTED and is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            handleHandoutClick(item)
        }
    }

    /**
     * Suspends until the user finishes the picker. It returns the chosen Uri with persistable
     * access taken, or null on cancel or when no Uri comes back.
     */
    suspend fun createDocumentUri(item: HandoutsItemViewModel): Uri? {
        val context = requireContext()
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val extension = item.extension()
        val name = "${item.title}.$extension"
        // The MIME type is looked up from the extension, with "application/<extension>" as the
        // fallback for unknown extensions, such as "application/xyz" for "xyz".
        intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/$extension"
        intent.putExtra(Intent.EXTRA_TITLE, name)
        intent.addFlags(
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true)
        intent.putExtra("android.content.extra.FANCY", true)
        intent.putExtra("android.content.extra.SHOW_FILESIZE", true)
        // EXTRA_INITIAL_URI only exists from API 26, so older versions open the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                Uri.fromFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                )
            )
        }
        // The picker is launched from the main thread.
        val result = withContext(Dispatchers.Main) {
            ActivityResultFetcher(context, intent, 321, ActivityResultHelper.instance).fetch()
        }
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                // Uses the application context so that the grant does not depend on this
                // fragment's host.
                ShowTimeViewer.appContext
                    .contentResolver
                    .takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                return it
            }
        }
        return null
    }
}
