package app.linkedmap;

import java.util.HashMap;
import java.util.Map.Entry;

/**
 * Represents an entry list that provides indexed mapping of keys to entries.
 *
 * @param <K> Object type representing keys.
 * @param <V> Object type representing values.
 */
public class IndexedLinkedMap<K, V> extends EntryLinkedList<K, V> {

    /**
     * Maps each key to its list node so lookups skip the linear scan. put and remove keep it in
     * step with the list.
     */
    private HashMap<K, EntryLinkedList.Node<K, V>> index = new HashMap<>();

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    protected EntryLinkedList.Node<K, V> findNode(K key) {
        return index.get(key);
    }

    @Override
    public V put(K key, V value) {
        EntryLinkedList.Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }

        EntryLinkedList.Node<K, V> node = addNode(key, value);
        index.put(key, node);
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove finds the node through the overridden findNode, so the index entry may only
        // be dropped after this call.
        V retVal = super.remove(key);
        index.remove(key);
        return retVal;
    }

    /**
     * Returns the entry that precedes the one assigned to the given key,
     * {@code null} if the key is absent or its entry is the first one.
     */
    public Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            return index.get(key).prev;
        }
        return null;
    }

}
