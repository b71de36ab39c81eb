/*
 * Array-backed binary min-heap in which each node records its own array index, so a node can be
 * removed from the middle. add() appends a node and sifts it up. removeAt() moves the last node
 * into the hole and sifts it whichever way restores order. swap() keeps each node's stored index
 * in step with its slot. Only poll() locks on the heap.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class MinHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    private volatile int _size = 0;

    public final void add(T node) {
        // add requires node to be an EventLoopBase.ScheduledTask; other HeapNode types fail this
        // cast.
        EventLoopBase.ScheduledTask task = (EventLoopBase.ScheduledTask) node;
        task.setHeap(this);
        T[] arr = this.items;
        if (arr == null) {
            // Capacity starts at 4 and doubles whenever the array is full: 4, 8, 16 and so on.
            arr = (T[]) new HeapNode[4];
            items = arr;
        } else if (_size >= arr.length) {
            arr = Arrays.copyOf(arr, _size * 2);
            Intrinsics.checkNotNullExpressionValue(arr, "copyOf(this, newSize)");
            items = arr;
        }
        int idx = _size++;
        arr[idx] = node;
        task.heapIndex = idx;
        siftUp(idx);
    }

    public final T removeAt(int index) {
        T[] items = (T[]) this.items;
        Intrinsics.checkNotNull(items);
        _size--;
        // If the removed slot was the last one, no reordering is needed.
        if (index < _size) {
            swap(index, _size);
            int j = (index - 1) / 2;
            // The moved node sifts down when it is at the root or not smaller than its parent;
            // otherwise it sifts up. Example: with size 5, removing index 1 moves the node at
            // index 4 into slot 1 and compares it with slot 0.
            if (index <= 0 || items[index].compareTo(items[j]) >= 0) {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= _size) break;
                    T[] arr = this.items;
                    Intrinsics.checkNotNull(arr);
                    int right = left + 1;
                    // Picks the smaller child; on a tie the left child is used.
                    if (right < _size && arr[right].compareTo(arr[left]) < 0) {
                        left = right;
                    }
                    if (arr[index].compareTo(arr[left]) <= 0) break;
                    swap(index, left);
                    index = left;
                }
            } else {
                swap(index, j);
                siftUp(j);
            }
        }
        T result = items[_size];
        Intrinsics.checkNotNull(result);
        // The removed node is detached: its heap is null and its index is -1.
        result.setHeap(null);
        result.setIndex(-1);
        // Clearing the slot lets peek return null once the heap is empty.
        items[_size] = null;
        return result;
    }

    public final T poll() {
        synchronized (this) {
            return _size > 0 ? removeAt(0) : null;
        }
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] frameLayer = items;
            Intrinsics.checkNotNull(frameLayer);
            int parent = (index - 1) / 2;
            // Equal keys stop the climb, so a node never moves above an equal parent.
            if (frameLayer[parent].compareTo(frameLayer[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] arr = (HeapNode[]) items;
        HeapNode a = arr[j];
        HeapNode b = arr[i];
        a.setIndex(i);
        b.setIndex(j);
        arr[i] = a;
        arr[j] = b;
    }

    public final T peek() {
        // Reads slot 0 without locking or checking the size.
        return items != null ? items[0] : null;
    }

    public final boolean isEmpty() {
        return _size == 0;
    }
}
