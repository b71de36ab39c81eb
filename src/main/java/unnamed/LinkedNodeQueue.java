/*
 * Unbounded queue of linked nodes that starts with one empty sentinel shared by producerNode and
 * consumerNode. offer swaps in a new tail atomically and then links the old tail to it, so several
 * threads may offer at once. poll reads and advances consumerNode without compare-and-set, so it
 * expects one polling thread at a time.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNodeQueue<T> implements ValueQueue<T> {
    public final AtomicReference<Node<T>> producerNode = new AtomicReference<>();
    public final AtomicReference<Node<T>> consumerNode = new AtomicReference<>();

    public LinkedNodeQueue() {
        Node<T> node = new Node<>();
        setConsumerNode(node);
        producerNode.getAndSet(node);
    }

    @Override
    public final boolean offer(T t) {
        // Null is refused because poll returns null to mean empty.
        Objects.requireNonNull(t, "Null is not a valid element");
        Node<T> node = new Node<>(t);
        // Between the swap and the link, the tail has moved but the old tail's next is still null;
        // the spin in poll covers this window.
        producerNode.getAndSet(node).lazySet(node);
        return true;
    }

    @Override
    public final T poll() {
        Node<T> node = this.consumerNode.get();
        Node<T> node2 = node.get();
        if (node2 != null) {
            T t2 = node2.value;
            // Clearing the value lets the taken node serve as the new empty sentinel without
            // holding on to the element.
            node2.value = null;
            setConsumerNode(node2);
            return t2;
        }
        if (node == this.producerNode.get()) {
            return null;
        }
        // the producer has linked a node that is not yet visible; wait for it
        Node<T> node3;
        do {
            node3 = node.get();
        } while (node3 == null);
        T t3 = node3.value;
        node3.value = null;
        setConsumerNode(node3);
        return t3;
    }

    @Override
    public final boolean isEmpty() {
        return this.consumerNode.get() == this.producerNode.get();
    }

    @Override
    public final void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    public final void setConsumerNode(Node<T> node) {
        this.consumerNode.lazySet(node);
    }

    public static final class Node<E> extends AtomicReference<Node<E>> {
        public E value;

        public Node() {
        }

        public Node(E e) {
            this.value = e;
        }
    }
}
