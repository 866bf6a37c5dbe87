/*
 * Maps each key to the node made by the inherited createNode, so lookups go through the map and
 * removals clear both the base cache and the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LruMapCache<K, V> extends BaseCache<K, V> {

    public HashMap<K, BaseCache.Node<K, V>> map = new HashMap<K, BaseCache.Node<K, V>>();

    public LruMapCache() {}

    public boolean contains(K key) {
        return this.map.containsKey(key);
    }

    @Override
    public BaseCache.Node<K, V> getNode(K key) {
        return this.map.get(key);
    }

    /**
     * An existing key is not overwritten: its stored value is returned and the new value is
     * dropped. Null means the key was added.
     */
    @Override
    public V put(K key, V value) {
        BaseCache.Node<K, V> node = this.getNode(key);
        if (node != null) {
            return node.value;
        }
        this.map.put(key, this.createNode(key, value));
        return null;
    }

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        this.map.remove(key);
        return value;
    }

    public Map.Entry<K, V> getEntry(K key) {
        return this.contains(key) ? (Map.Entry)this.map.get(key).neighbor : null;
    }
}
