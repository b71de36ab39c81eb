/*
 * Binds a list of session details to talk cards in a RecyclerView, with a throttled tap callback
 * and a long-press callback that both report the row's position. Each bind also sets the divider
 * under a row by looking at the next session. If the next session falls on another calendar day,
 * the divider is shown at full width. If it falls on the same day, the divider is hidden with a 70
 * dp inset. The decision is stored on the next session, so later binds can reuse it. The companion
 * helper applies a left margin given in dp.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse
import java.util.Calendar
import unnamed.ViewerSessionManager as AppDatabase2

class RegisteredTalkAdapter(
    private val sessions: List<SessionDetailsResponse>,
    private val onClickListener: (position: Int) -> Unit,
    private val onLongClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<RegisteredTalkAdapter.RegisteredTalkViewHolder>() {

    class RegisteredTalkViewHolder(val binding: RegisteredTalkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredTalkViewHolder =
        RegisteredTalkViewHolder(
            RegisteredTalkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RegisteredTalkViewHolder, position: Int) {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logDebug(
                    RegisteredTalkAdapter::class.java.simpleName + ":" + System.identityHashCode(this),
                    "onBindViewHolder() called with: position = [" + position + "]"
                )
            } catch (exception: Exception) {
            }

        val session = sessions[position]
        val binding = holder.binding
        val context = holder.itemView.context
        val cn = TalkCardInfo(context, session)
        binding.cardViewModel = cn
        /**
         * The position is read when the click happens, not captured at bind time, so the index
         * stays current after items move.
         */
        binding.actionContainer.setOnClickListener(ThrottledClickListener { onClickListener(holder.adapterPosition) })
        binding.actionContainer.setOnLongClickListener {
            onLongClickListener(holder.adapterPosition)
            true
        }
        loadImage(binding.thumbnailUserImg, cn.presenterImageUrl)

        binding.listDivider.apply {
            // This value is in dp. setLeftMargin converts it to pixels.
            var leftMargin = 0f
            if (position < itemCount - 1) {
                val nextSession = sessions[position + 1]
                // A decision stored by an earlier bind wins. False hides the divider with a 70 dp
                // inset, and true shows it with no inset. The date check below is skipped.
                if (nextSession.showingDateRequired != null) {
                    if (!nextSession.showingDateRequired!!) {
                        leftMargin = 70f
                    }
                    if (nextSession.showingDateRequired!!) {
                        show()
                    } else {
                        hide()
                    }
                    ViewMarginHelper.setLeftMargin(this, leftMargin)
                    return
                }

                // On-demand sessions are compared by start time and others by scheduled time. With
                // no talk or no time, the divider stays visible, and nothing is stored.
                val nextSessionTime: Long? =
                    if (nextSession.isOnDemandSession) nextSession.talk?.startTime
                    else nextSession.talk?.scheduledTime
                if (nextSessionTime != null) {
                    val calendar1 = Calendar.getInstance().apply {
                        timeInMillis = cn.startTime
                    }
                    val calendar2 = Calendar.getInstance().apply {
                        timeInMillis = nextSessionTime
                    }

                    // Day, month and year are each compared in the default time zone. For example,
                    // 23:30 on 1 March against 00:10 on 2 March differ in day of month, so the
                    // divider shows.
                    if (calendar1.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH) ||
                        calendar1.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH) ||
                        calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
                    ) {
                        // This writes into the list's own session object, so binding this row
                        // again takes the stored branch above.
                        nextSession.showingDateRequired = true
                        visibility = View.VISIBLE
                    } else {
                        nextSession.showingDateRequired = false
                        visibility = View.GONE
                        // The return skips the reset to a zero margin below.
                        ViewMarginHelper.setLeftMargin(this, 70f)
                        return
                    }
                } else {
                    visibility = View.VISIBLE
                }
            } else {
                // The last row has no following session, so it gets no divider.
                visibility = View.GONE
            }
            ViewMarginHelper.setLeftMargin(this, 0f)
        }
    }

    override fun getItemCount(): Int = sessions.size

    companion object ViewMarginHelper {
        fun setLeftMargin(view: View, left: Float) {
            // Views whose layout params carry no margins are left unchanged.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    if (left == -1f) layoutParams.leftMargin else AppDatabase2.INSTANCE.dpToPx(view.context, left),
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                view.requestLayout()
            }
        }
    }
}
