package unnamed

import java.util.Objects

abstract class TaskLoop : Dispatcher() {

    // Unconfined uses count as 1 shl 32, all other uses as 1
    private var useCount: Long = 0L

    private var taskQueue: ArrayQueue<Task>? = null

    private var shutdownRequested = false

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        // shutdown if `use` if no longer needed by anyone
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    fun enqueue(task: Task) {
        val queue = taskQueue ?: ArrayQueue<Task>().also { taskQueue = it }
        // Ring buffer add: a holds the elements, b is the head index, c the tail index
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps the tail only if the array length is a power of two. With 16 slots, tail
        // 15 wraps to 0.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // Tail reaching head here means full, not empty. The buffer grows at once, so head == tail
        // otherwise always means empty.
        if (queue.c == head) {
            // Full: double the capacity and unroll the ring starting at head
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            // Slots before head go after the unrolled part. With 8 slots and head 3, slots 3..7
            // move to 0..4 and slots 0..2 to 5..7.
            queue.a.copyInto(newElements, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        // Any non-unconfined use arms shutdown for when the count drops to zero or below.
        if (!unconfined) shutdownRequested = true
    }

    final override fun limitedParallelism(parallelism: Int): Dispatcher {
        checkParallelism(1)
        return this
    }

    open fun shutdown(): Unit = Unit

    fun useCountDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    /**
     * Unconfined uses add 1 shl 32, so this is true only while at least one unconfined use is
     * counted. One unconfined use plus three others gives 4294967299.
     */
    fun hasActiveUseCount() = useCount >= useCountDelta(true)
    open fun nextTaskDelay(): Long {
        val hasTasks = processNextTask()

        // 0 means more tasks may be waiting, Long.MAX_VALUE means nothing was processed
        return if (hasTasks) 0 else Long.MAX_VALUE
    }

    /**
     * Returns `true` if there was an actual task in the queue.
     */
    fun processNextTask(): Boolean {
        val queue = this.taskQueue ?: return false
        val head = queue.b
        var element: Any? = null
        if (head != queue.c) {
            val elements = queue.a
            element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            Objects.requireNonNull(
                element,
                "null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue"
            )
        }
        // An empty queue leaves element null and returns false without running anything.
        val task = element as Task? ?: return false
        task.run()
        return true
    }

    companion object {
        const val ZERO_COUNT = 0
    }
}
