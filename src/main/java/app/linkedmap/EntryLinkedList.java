/*
 * Keeps key/value entries in insertion order in a doubly linked chain; put never replaces an
 * existing key, and remove unlinks one node in place. Every iterator handed out is registered in a
 * weak map. Before unlinking a node, remove tells each registered iterator about it, so the
 * iterators skip or step back around the node instead of following cleared links. Lookups walk the
 * chain linearly through findNode, which IndexedLinkedMap overrides with a hash index.
 */
package app.linkedmap;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * Represents an {@link Entry} list which supports
 * <ul>
 * <li>Containing the same value for multiple keys.</li>
 * <li>Supporting multiple independent iterators</li>
 * <li>Ascending and descending traversal</li>
 * </ul>
 *
 * @param <K> Object type representing keys.
 * @param <V> Object type representing values.
 */
public class EntryLinkedList<K, V> implements Iterable<Entry<K, V>> {

    /**
     * head and tail are both null exactly when the list is empty, since addNode sets both on the
     * first entry and remove clears both when the last node goes.
     */
    Node<K, V> head;
    private Node<K, V> tail;
    /**
     * Weak keys: an iterator no longer referenced elsewhere can be dropped after garbage
     * collection, and it then stops receiving removal callbacks.
     */
    private WeakHashMap<NodeListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    private int size = 0;

    public Entry<K, V> firstEntry() {
        return head;
    }

    /**
     * Passes tail as the start and head as the end bound, so the walk runs backwards and stops
     * after the first entry.
     */
    public Iterator<Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof EntryLinkedList)) {
            return false;
        }

        EntryLinkedList<Object, Object> other = (EntryLinkedList<Object, Object>) o;
        if (size() != other.size()) {
            return false;
        }

        Iterator<Entry<K, V>> ours = iterator();
        Iterator<Entry<Object, Object>> theirs = other.iterator();

        while (ours.hasNext() && theirs.hasNext()) {
            Entry<K, V> thisNext = ours.next();
            Entry<Object, Object> thatNext = theirs.next();

            if ((thisNext == null && thatNext != null) ||
                    (thisNext != null && !thisNext.equals(thatNext))) {
                return false;
            }
        }

        return !ours.hasNext() && !theirs.hasNext();
    }

    /**
     * Linear scan from head using each stored key's equals. Since put refuses keys already
     * present, at most one node can match, and null means the key is absent.
     */
    protected Node<K, V> findNode(K key) {
        Node<K, V> node = head;
        while(node != null && !node.getKey().equals(key)) {
            node = node.next;
        }

        return node;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Entry<K, V> entry: this) {
            hash += entry.hashCode();
        }

        return hash;
    }

    /**
     * Reads head and the next links live on every call, so entries appended after this iterator
     * was created are still visited.
     */
    public ListIterator2 listIterator() {
        ListIterator2 iterator = new ListIterator2();
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        // The bound is the tail at creation time, so entries appended afterwards are not reached
        // by this iterator.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Finds the last entry in tha list.
     */
    public Entry<K, V> lastEntry() {
        return tail;
    }

    /**
     * Appends without any duplicate check; put performs that check before calling it.
     */
    protected Node<K, V> addNode(K key, V value) {
        Node<K, V> newNode = new Node<>(key, value);
        ++size;
        if (tail == null) {
            head = tail = newNode;
            return newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
            return newNode;
        }
    }

    /**
     * Inserts the given value under the given key unless the key is already in the list.
     *
     * @return The value already assigned to the key, {@code null} if the key wasn't in the list.
     */
    public V put(K key, V value) {
        // An existing key keeps its old value: put("a", 1) followed by put("a", 2) returns 1, and
        // the list still holds a=1 with size 1.
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }

        addNode(key, value);
        return null;
    }

    /**
     * Removes the value assigned to the key of the list.
     *
     * @return The previously assigned value, {@code null} if the key isn't assigned to a value in the list.
     */
    public V remove(K key) {
        Node<K, V> node = findNode(key);
        if (node == null) {
            return null;
        }

        --size;
        // Listeners run before any link changes, because they step to node.prev or node.next, and
        // those links are cleared at the end of this method.
        if (!iterators.isEmpty()) {
            for (NodeListener<K, V> iterator : iterators.keySet()) {
                iterator.onNodeRemoved(node);
            }
        }

        // Bypasses the node from both sides; a missing neighbour means the node was head or tail,
        // so that end of the list moves instead.
        Node<K, V> tempNode = node.prev;
        if (tempNode != null) {
            tempNode.next = node.next;
        } else {
            head = node.next;
        }

        tempNode = node.next;
        if (tempNode != null) {
            tempNode.prev = node.prev;
        } else {
            tail = node.prev;
        }

        node.next = node.prev = null;
        return node.value;
    }

    /**
     * Gives the size of the list.
     *
     * @return The number of entries in the list.
     */
    public int size() {
        return size;
    }

    @Override
    public String toString() {
        // Writes entries as key=value separated by commas, for example [a=1, b=2], and gives []
        // when the list is empty.
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        Iterator<Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }

        builder.append("]");
        return builder.toString();
    }

    /**
     * Entries are immutable: key and value are final and setValue throws.
     */
    static class Node<K, V> implements Entry<K, V> {

        final K key;
        final V value;
        Node<K, V> prev;
        Node<K, V> next;

        Node(K k, V v) {
            key = k;
            value = v;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof Node)) {
                return false;
            }

            // Only another Node can be equal; a plain Map.Entry with the same key and value is
            // not.
            Node<Object, Object> other = (Node<Object, Object>) o;
            return key.equals(other.key) && value.equals(other.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // Uses the key-xor-value formula that Map.Entry specifies, so equal nodes hash alike.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

    }

    interface NodeListener<K, V> {

        void onNodeRemoved(Node<K, V> node);

    }

    /**
     * current is the entry last returned; first means the walk has not started yet or must restart
     * from head.
     */
    private class ListIterator2 implements Iterator<Entry<K, V>>, NodeListener<K, V> {

        private Node<K, V> current;
        private boolean first = true;

        ListIterator2() {

        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // If the returned entry is removed, step back to its predecessor so the next call
            // lands on the removed node's successor; with no predecessor, restart from head. Over
            // a, b, c after next() returned b, removing b sets current to a, and next() then
            // returns c.
            if (node == current) {
                first = (current = current.prev) == null;
            }
        }

        @Override
        public Entry<K, V> next() {
            if (first) {
                current = head;
                first = false;
            } else {
                current = (current != null) ? current.next : null;
            }

            return current;
        }

        @Override
        public boolean hasNext() {
            if (first) {
                return head != null;
            }

            // Once started, it reports another entry only while the current node has a successor.
            return current != null && current.next != null;
        }

    }

    /**
     * Walks prev links; the constructor parameter named head receives the list's tail.
     */
    private static class DescendingIterator<K, V> extends LinkedNodeIterator<K, V> {

        DescendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        Node<K, V> retreat(Node<K, V> node) {
            return node.next;
        }

        @Override
        Node<K, V> advance(Node<K, V> node) {
            return node.prev;
        }

    }

    static class AscendingIterator<K, V> extends LinkedNodeIterator<K, V> {

        AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        Node<K, V> retreat(Node<K, V> node) {
            return node.prev;
        }

        @Override
        Node<K, V> advance(Node<K, V> node) {
            return node.next;
        }

    }

    /**
     * cursor is the node next() will return, and last is the bound at which the walk stops. Both
     * are null once the walk is over or when the list was empty at creation.
     */
    private abstract static class LinkedNodeIterator<K, V> implements
            Iterator<Entry<K, V>>, NodeListener<K, V> {

        Node<K, V> last;
        Node<K, V> cursor;

        LinkedNodeIterator(Node<K, V> head, Node<K, V> tail) {
            this.last = tail;
            this.cursor = head;
        }

        private Node<K, V> computeNext() {
            // Returns null once cursor has reached the bound, which ends the walk after last is
            // returned.
            return cursor != last && last != null ? advance(cursor) : null;
        }

        /**
         * Retreating direction.
         */
        abstract Node<K, V> retreat(Node<K, V> node);

        /**
         * Advancing direction.
         */
        abstract Node<K, V> advance(Node<K, V> node);

        @Override
        public void onNodeRemoved(EntryLinkedList.Node<K, V> node) {
            // Removing the only node still ahead ends the walk.
            if (last == node && node == cursor) {
                last = cursor = null;
            }

            // When the bound is removed it moves one step back so it stays on the chain. Ascending
            // over a, b, c with cursor b, removing c moves last to b, and the walk ends after b.
            if (last == node) {
                last = retreat(last);
            }

            // When the cursor node is removed it moves on to the successor while the links are
            // still intact. Over a, b, c with cursor b and last c, removing b moves cursor to c.
            if (cursor == node) {
                cursor = computeNext();
            }
        }

        @Override
        public Entry<K, V> next() {
            // Past the end this returns null instead of throwing.
            Node<K, V> next = cursor;
            cursor = computeNext();
            return next;
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

    }

}
