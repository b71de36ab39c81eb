/*
 * Runs one of several actions on target, selected by kind, casting target to the type that case
 * expects. The largest case walks the current semantics nodes against the previous snapshot held
 * in the delegate's t map. For each changed property it sends events through the delegate, then
 * rebuilds the snapshot, the titled-id set and the scroll entries for the next pass. Other cases
 * load an emoji font and report the result to a callback under its lock, reset a trigger state
 * under two nested locks, and reflow a toolbar's children between two containers by width. The
 * remaining cases update a popup, video control insets, a deferred action, a frame's position,
 * and, for every other kind, a star rating's message or labels.
 */
package unnamed
import com.google.android.exoplayer2.C

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.work.CoroutineWorker
import com.zoho.showtime.viewer.modules.home.presentation.view.VideoMaterialView
import com.zoho.showtime.viewer.view.PresentationFrameLayout
import com.zoho.showtime.viewer.view.custom.StarRatingView
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import java.util.Objects

/**
 * The kinds of DispatchRunnable5 that nothing in the app constructs: copies of library lambdas
 * (compose's accessibility delegate, emoji2, WorkManager's workers and system alarm dispatcher, a
 * toolbar's overflow controller, a popup) and app lambdas whose screens now post their own (the
 * video controls' insets, a deferred action, the presentation frame's position, the star rating's
 * message). Left out of the build (README).
 */
class DispatchRunnable5Copies(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Compares the new semantics nodes with the last snapshot and sends
                // accessibility events for everything that changed.
                val delegate = target as y8
                // The delegate's fields carry state between runs. t holds the previous per-node
                // snapshots, x the scroll entries, s the ids announced with a title, and u the
                // root snapshot. All of them are rebuilt at the end of this case.
                val composeView = delegate.d_3
                val undefinedChangeType = 0
                b14.a
                composeView.b(true)
                delegate.F(delegate.d_3.semanticsOwner.a(), delegate.u)
                val newSemanticsNodes = delegate.p()
                // The previous scroll entries are copied before x is cleared, so a node that still
                // has scroll keys reuses its old entry and only new ones are created.
                val oldEntries = ArrayList(delegate.x)
                delegate.x.clear()
                for (number in newSemanticsNodes.keys) {
                    val id = number.toInt()
                    // Ids with no snapshot in t are skipped, so a node seen for the first time
                    // produces no change events in this loop.
                    val oldNode = delegate.t[id] ?: continue
                    val info = newSemanticsNodes[id]
                    val newNode: sb5? = info?.a
                    // Every id from the new map is expected to have an entry with a node, or this
                    // assertion throws.
                    val node = newNode!!
                    var changed = 0
                    for (entry in node.f) {
                        val key = entry.key
                        val scrollRangeKey = vb5.n
                        val isNewEntry: Int
                        // Only the two scroll-range keys take part in the scroll entry
                        // bookkeeping. For any other key isNewEntry stays 0.
                        if (key != scrollRangeKey && entry.key != vb5.o) {
                            isNewEntry = 0
                        } else {
                            val existing = z8.f(oldEntries, id)
                            val scrollEntry: j95
                            if (existing != null) {
                                scrollEntry = existing
                                isNewEntry = 0
                            } else {
                                scrollEntry = j95(id, delegate.x)
                                isNewEntry = 1
                            }
                            delegate.x.add(scrollEntry)
                        }
                        // A property is processed when its scroll entry was just created or when
                        // its value differs from what mb5.a yields for the same key on the old
                        // node. Unchanged properties fall through to the final changed check.
                        if (isNewEntry != 0 || entry.value != mb5.a(oldNode.a, entry.key as ac5<*>)) {
                            val propertyKey = entry.key as ac5<*>
                            val titleKey = vb5.e_2
                            if (propertyKey == titleKey) {
                                val value = entry.value
                                val title = value as String
                                // A title change is passed on only when the old configuration
                                // already had the title key. A first-time title is handled by the
                                // titled-id pass below.
                                if (oldNode.a.e(titleKey)) {
                                    delegate.C(id, 8, title)
                                }
                            } else if (propertyKey == vb5.c_3 || propertyKey == vb5.y) {
                                y8.B(delegate, delegate.y(id), 2048, 64, 8)
                                y8.B(delegate, delegate.y(id), 2048, undefinedChangeType, 8)
                            } else if (propertyKey == vb5.d_3) {
                                y8.B(delegate, delegate.y(id), 2048, 64, 8)
                                y8.B(delegate, delegate.y(id), 2048, undefinedChangeType, 8)
                            } else {
                                val selectedKey = vb5.x
                                if (propertyKey == selectedKey) {
                                    val role = mb5.a(node.f(), vb5.r)
                                    // Only a node whose role value has a equal to 4 gets the
                                    // selected-specific handling. Other roles fall back to the
                                    // pair of window content calls.
                                    if (role != null && role.a == 4) {
                                        if (mb5.a(node.f(), selectedKey) == true) {
                                            val event: AccessibilityEvent = delegate.l(delegate.y(id), 4)
                                            // The merged copy of the node is built so its
                                            // description and text lists feed the event. Each is
                                            // set on the event only when present.
                                            val mergedNode = sb5(node.a, true)
                                            val descriptions = mb5.a(mergedNode.f(), vb5.b_3)
                                            val description: String? = if (descriptions != null) l21.f(descriptions) else null
                                            val texts = mb5.a(mergedNode.f(), vb5.t)
                                            val text: String? = if (texts != null) l21.f(texts) else null
                                            if (description != null) {
                                                event.contentDescription = description
                                            }
                                            if (text != null) {
                                                event.text.add(text)
                                            }
                                            delegate.z(event)
                                        } else {
                                            y8.B(delegate, delegate.y(id), 2048, undefinedChangeType, 8)
                                        }
                                    } else {
                                        y8.B(delegate, delegate.y(id), 2048, 64, 8)
                                        y8.B(delegate, delegate.y(id), 2048, undefinedChangeType, 8)
                                    }
                                } else if (propertyKey == vb5.b_3) {
                                    val virtualId = delegate.y(id)
                                    val descriptionChangeType = 4
                                    val value = entry.value
                                    // A description change passes the new description list itself
                                    // to delegate.A along with the content type 4.
                                    delegate.A(virtualId, 2048, descriptionChangeType, value as List<String>)
                                } else {
                                    val isTextKey = propertyKey == vb5.u
                                    var newText: CharSequence = ""
                                    if (isTextKey) {
                                        // When z8.d accepts the node, a text-change event with the
                                        // exact changed span is sent and the continue skips the
                                        // generic call below. Otherwise only that generic call is
                                        // made.
                                        if (z8.d(node)) {
                                            var oldText: CharSequence? = delegate.r(oldNode.a)
                                            if (oldText == null) {
                                                oldText = ""
                                            }
                                            val currentText = delegate.r(node.f)
                                            if (currentText != null) {
                                                newText = currentText
                                            }
                                            val oldLength = oldText.length
                                            val newLength = newText.length
                                            val minLength = if (oldLength > newLength) newLength else oldLength
                                            // Length of the common prefix
                                            var start = 0
                                            // For example, old "hello" and new "help" share the
                                            // prefix "hel", so start is 3. The suffix loop may
                                            // compare at most minLength minus start characters,
                                            // which is 1 here: 'o' against 'p' fails, so end is 0.
                                            // That gives removedCount 2 and addedCount 1 from
                                            // index 3.
                                            while (start < minLength && oldText[start] == newText[start]) {
                                                start++
                                            }
                                            // Length of the common suffix after the prefix
                                            var end = 0
                                            // Bounding the suffix by minLength minus start keeps
                                            // it from overlapping the prefix. For example, old
                                            // "aa" and new "aaa" give start 2, end 0, nothing
                                            // removed and one added.
                                            while (end < minLength - start && oldText[oldLength - 1 - end] == newText[newLength - 1 - end]) {
                                                end++
                                            }
                                            val removedCount = oldLength - end - start
                                            val addedCount = newLength - end - start
                                            val event: AccessibilityEvent = delegate.l(delegate.y(id), 16)
                                            event.fromIndex = start
                                            event.removedCount = removedCount
                                            event.addedCount = addedCount
                                            event.beforeText = oldText
                                            event.text.add(delegate.I(newText))
                                            delegate.z(event)
                                            continue
                                        }
                                        y8.B(delegate, delegate.y(id), 2048, 2, 8)
                                    } else {
                                        val selectionKey = vb5.v
                                        if (propertyKey == selectionKey) {
                                            val annotatedText = delegate.r(node.f)
                                            var plainText: CharSequence = ""
                                            var eventText: CharSequence = ""
                                            if (annotatedText != null) {
                                                val value = annotatedText.o
                                                if (value != null) {
                                                    plainText = value
                                                    eventText = plainText
                                                }
                                            }
                                            val range = node.f.h(selectionKey).a
                                            // The high 32 bits of the packed selection value give
                                            // the first index, and ia6.d supplies the second. The
                                            // event also carries the plain text's length and the
                                            // text itself.
                                            delegate.z(delegate.m(delegate.y(id), (range shr 32).toInt(), ia6.d(range), plainText.length,
                                                delegate.I(eventText) as String))
                                            delegate.D(node.g)
                                        } else if (propertyKey == scrollRangeKey || propertyKey == vb5.o) {
                                            delegate.t(node.c)
                                            // The entry for this id was always added to x earlier
                                            // in this loop for these same two keys, which is what
                                            // the assertion relies on. Both scroll values are then
                                            // refreshed from the current node before delegate.E
                                            // receives it.
                                            val scrollEntry = z8.f(delegate.x, id)!!
                                            scrollEntry.s = mb5.a(node.f, scrollRangeKey)
                                            scrollEntry.t = mb5.a(node.f, vb5.o)
                                            delegate.E(scrollEntry)
                                        } else if (propertyKey == vb5.l) {
                                            val value = entry.value
                                            // A true value first sends an event built with 8 for
                                            // the node. The content change call follows in both
                                            // cases.
                                            if (value as Boolean) {
                                                delegate.z(delegate.l(delegate.y(node.g), 8))
                                            }
                                            y8.B(delegate, delegate.y(node.g), 2048, undefinedChangeType, 8)
                                        } else {
                                            val customActionsKey = kb5.q
                                            if (propertyKey == customActionsKey) {
                                                val newActions = node.f.h(customActionsKey) as List<*>
                                                val oldActions = mb5.a(oldNode.a, customActionsKey) as List<*>?
                                                if (oldActions != null) {
                                                    val newLabels = LinkedHashSet<Any?>()
                                                    val size = newActions.size
                                                    for (index in 0 until size) {
                                                        Objects.requireNonNull(newActions[index] as xu0?)
                                                        newLabels.add(null)
                                                    }
                                                    val oldLabels = LinkedHashSet<Any?>()
                                                    val oldSize = oldActions.size
                                                    for (index in 0 until oldSize) {
                                                        Objects.requireNonNull(oldActions[index] as xu0?)
                                                        oldLabels.add(null)
                                                    }
                                                    // Each action adds null to its set, and the
                                                    // comparison result overwrites changed before moving
                                                    // on to the next entry.
                                                    changed = if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) 0 else 1
                                                    continue
                                                }
                                                // When there is no old action list, an empty new
                                                // list is not treated as a change. A non-empty one
                                                // falls through to set changed to 1.
                                                if (newActions.isEmpty()) {
                                                    continue
                                                }
                                            } else if (entry.value is j1) {
                                                val action = entry.value as j1
                                                val oldValue = mb5.a(oldNode.a, entry.key as ac5<*>)
                                                val same: Int
                                                // same is 1 when the old value is the very same
                                                // object, or a j1 with an equal a whose b is null on
                                                // both sides or non-null on both. changed is set to
                                                // its inverse.
                                                if (action !== oldValue) {
                                                    if (oldValue is j1) {
                                                        val label = action.a
                                                        val oldAction = oldValue
                                                        if (label == oldAction.a) {
                                                            val handler = action.b
                                                            same = if ((handler != null || oldAction.b == null) && (handler == null || oldAction.b != null)) 1 else 0
                                                        } else {
                                                            same = 0
                                                        }
                                                    } else {
                                                        same = 0
                                                    }
                                                } else {
                                                    same = 1
                                                }
                                                changed = same xor 1
                                                continue
                                            }
                                            // Any other key whose value differed marks the node as
                                            // changed, so it receives the single content call
                                            // after the loop.
                                            changed = 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (changed == 0) {
                        // Even if no property changed, a key present on the old node but missing
                        // from the new one still counts as a change.
                        changed = if (oldNode.a.any { !node.f().e(it.key as ac5<*>) }) 1 else 0
                    }
                    if (changed != 0) {
                        y8.B(delegate, delegate.y(id), 2048, undefinedChangeType, 8)
                    }
                }
                // Ids in s whose node is gone or no longer carries the title key are dropped from
                // s and reported with 32 and the title from the old snapshot, which can be null.
                val titledIds = delegate.s
                val iterator = titledIds.a()
                while (iterator.hasNext()) {
                    val nodeId = iterator.next() as Int
                    val info = delegate.p()[nodeId]
                    val currentNode = info?.a
                    if (currentNode != null) {
                        val config = currentNode.f()
                        if (config.e(vb5.e_2)) {
                            continue
                        }
                    }
                    delegate.s.remove(nodeId)
                    val intValue = nodeId
                    val snapshot = delegate.t[nodeId]
                    val oldConfig = snapshot?.a
                    val title: String? = if (oldConfig != null) mb5.a(oldConfig, vb5.e_2) else null
                    delegate.C(intValue, 32, title)
                }
                // The snapshot map is rebuilt from the current nodes, and the next run compares
                // against it.
                delegate.t.clear()
                for (entry in delegate.p().entries) {
                    val config = entry.value.a.f()
                    val titleKey = vb5.e_2
                    // add returns true only for an id not yet in s, so each titled node is
                    // reported with 16 once, until its title disappears and the pass above removes
                    // it.
                    if (config.e(titleKey) && (delegate.s as MutableSet<Any?>).add(entry.key)) {
                        delegate.C((entry.key as Number).toInt(), 16, entry.value.a.f.h(titleKey) as String?)
                    }
                    delegate.t[entry.key] = y8.f(entry.value.a, delegate.p())
                }
                // The root snapshot saved here is what F receives at the start of the next run. v
                // is cleared once the pass completes.
                delegate.u = y8.f(delegate.d_3.semanticsOwner.a(), delegate.p())
                delegate.v = false
            }
            1 -> {
                // Loads the font, builds its metadata and reports the result to the callback.
                val loader = target as androidx.emoji2.text.e.b
                // When no callback is set, checked under lock d, nothing is loaded.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.e
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any result code other than 0 is thrown as an exception and reported through
                    // the callback in the outer catch.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo: androidx.emoji2.text.g
                    try {
                        je6.a
                        je6.a.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val helper = loader.c
                        val context = loader.a
                        Objects.requireNonNull(helper)
                        val fonts = arrayOf(fontInfo)
                        val typeface: Typeface? = aj6.a.b(context, fonts, 0)
                        val buffer: ByteBuffer? = jj6.e(loader.a, fontInfo.a)
                        // A missing buffer or typeface is treated as a failure, and the metadata
                        // is never built from partial input.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            je6.a.a("EmojiCompat.MetadataRepo.create")
                            metadataRepo = androidx.emoji2.text.g(typeface, dk3.a(buffer))
                        } catch (e: Throwable) {
                            je6.a
                            je6.a.b()
                            throw e
                        }
                        je6.a.b()
                    } catch (e: Throwable) {
                        je6.a
                        je6.a.b()
                        throw e
                    }
                    je6.a.b()
                    // The callback is read and called under lock d, the same lock used for the
                    // null check above. loader.b() follows on both the success and the failure
                    // path.
                    synchronized(loader.d) {
                        val callback = loader.h
                        callback?.b(metadataRepo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        callback?.a(e)
                    }
                    loader.b()
                }
            }
            2 -> {
                x8.a(target)
                throw NullPointerException()
            }
            3 -> resetBuffer()
            // This case only delegates to o.a() on the owner and holds no state of its own.
            4 -> {
                val owner = target as an4
                owner.o.a()
            }
            5 -> {
                val worker = target as CoroutineWorker
                // s.i(null) is called only when t.o is an e0.b. Any other state leaves the worker
                // untouched.
                if (worker.t.o is e0.b) {
                    worker.s.i(null)
                }
            }
            6 -> androidx.work.impl.background.systemalarm.c.d(target as androidx.work.impl.background.systemalarm.c)
            7 -> (target as j11).c(null)
            8 -> {
                // Moves children between the two containers so that they fit in the available width.
                val controller = target as hy5
                if (controller.f != null && controller.g != null) {
                    val availableWidth = controller.a.width - controller.a.paddingLeft - controller.a.paddingRight
                    // Every child of g except its last is moved back to the front of f. Taking
                    // index childCount minus 2 and inserting at 0 each time keeps their original
                    // order.
                    while (controller.g.childCount > 1) {
                        val index = controller.g.childCount - 2
                        val child = controller.g.getChildAt(index)
                        controller.g.removeViewAt(index)
                        controller.f.addView(child, 0)
                    }
                    val overflowView = controller.k
                    // Visibility 8 is View.GONE, so the overflow view starts out hidden before the
                    // widths are measured.
                    overflowView?.visibility = 8
                    var totalWidth = hy5.e(controller.i)
                    val lastIndex = controller.f.childCount - 1
                    // The sum covers i and every child of f except its last one.
                    for (index in 0 until lastIndex) {
                        totalWidth += hy5.e(controller.f.getChildAt(index))
                    }
                    // For example, with 300 available, i at 50 and three 100-wide children before
                    // the last, the total is 350. Showing k at 40 makes it 390. Moving the first
                    // child brings it to 290, which fits, so exactly one child moves into g before
                    // g's last child, and the return skips the animation.
                    if (totalWidth > availableWidth) {
                        val overflow = controller.k
                        if (overflow != null) {
                            overflow.visibility = 0
                            totalWidth += hy5.e(controller.k)
                        }
                        val moved = ArrayList<View>()
                        for (index in 0 until lastIndex) {
                            val child = controller.f.getChildAt(index)
                            totalWidth -= hy5.e(child)
                            moved.add(child)
                            if (totalWidth <= availableWidth) {
                                break
                            }
                        }
                        if (moved.isNotEmpty()) {
                            controller.f.removeViews(0, moved.size)
                            for (i in moved.indices) {
                                val insertIndex = controller.g.childCount - 1
                                controller.g.addView(moved[i], insertIndex)
                            }
                        }
                        return
                    }
                    val animatedView = controller.h
                    // When everything fits, the animation on h is started only if h is visible and
                    // r is not already running, cancelling q first.
                    if (animatedView != null && animatedView.visibility == 0 && !controller.r.isStarted) {
                        controller.q.cancel()
                        controller.r.start()
                    }
                }
            }
            9 -> {
                val popupOwner = target as tc1
                // The popup's showing state is passed to v and also kept in j.
                val popupShowing = popupOwner.e.isPopupShowing
                popupOwner.v(popupShowing)
                popupOwner.j = popupShowing
            }
            10 -> ue7.b(target as ue7)
            16 -> {
                val materialView = target as VideoMaterialView
                var controlView: View? = null
                // The first child that is an ExoPlayer ui.d becomes the control view. If none is
                // found, the assertion below throws.
                val iterator = bz6.a(materialView).iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val child = iterator.next()
                    if (child is com.google.android.exoplayer2.ui.d) {
                        controlView = child
                        break
                    }
                }
                val view = controlView!!
                view.setFitsSystemWindows(true)
                view.requestApplyInsets()
            }
            17 -> {
                val action = target as DeferredAction
                action.perform()
            }
            19 -> {
                val frameLayout = target as PresentationFrameLayout
                // The bounds are refreshed before being read, so the applied and dispatched
                // position is the updated left and top.
                frameLayout.updateBounds()
                val bounds: Rect = frameLayout.bounds
                val left = bounds.left
                val top = bounds.top
                frameLayout.applyPosition(left, top)
                frameLayout.dispatchPosition(left, top)
            }
            else -> {
                // Every kind without its own case, such as 11 or 18, lands here and needs a
                // StarRatingView target.
                val ratingView = target as StarRatingView
                val message: CharSequence? = ratingView.message
                // With a non-empty message, both labels become invisible (4), the message is shown
                // (0) and the parent is asked to focus the rating view. Otherwise both labels are
                // shown with their own gravity and the message is hidden.
                if (!message.isNullOrEmpty()) {
                    ratingView.setViewVisibility(ratingView.startLabelView, 4)
                    ratingView.setViewVisibility(ratingView.endLabelView, 4)
                    ratingView.messageView.text = ratingView.message
                    ratingView.setViewVisibility(ratingView.messageView, 0)
                    ratingView.parent.requestChildFocus(ratingView, ratingView)
                } else {
                    val startLabel = ratingView.startLabel
                    val startView: TextView = ratingView.startLabelView
                    ratingView.showLabel(startLabel, startView, startView.gravity)
                    val endLabel = ratingView.endLabel
                    val endView: TextView = ratingView.endLabelView
                    ratingView.showLabel(endLabel, endView, endView.gravity)
                    ratingView.setViewVisibility(ratingView.messageView, 4)
                }
            }
        }
    }

    private fun resetBuffer() {
        val owner = target as yk2
        // The locks are taken in the order n and then j. Inside them h is cleared, every flag in b
        // is set to false, and d is set to true.
        synchronized(owner.n) {
            owner.h = false
            val triggerState = owner.j
            synchronized(triggerState) {
                triggerState.b.fill(false)
                triggerState.d = true
            }
        }
    }
}
