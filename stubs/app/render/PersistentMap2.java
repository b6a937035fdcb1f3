// Stand-in for kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap (renamed): an immutable
// hash map over a TreeNode trie. put returns a new map; node and root name the same trie.
package app.render;

public class PersistentMap2 {
    public static final PersistentMap2 EMPTY = new PersistentMap2(TreeNode.EMPTY, 0);

    public final TreeNode root;
    public final TreeNode node;
    public final int size;

    public PersistentMap2(TreeNode root, int size) {
        this.root = root;
        this.node = root;
        this.size = size;
    }

    private static int hashOf(Object key) {
        return key != null ? key.hashCode() : 0;
    }

    public Object get(Object key) {
        return root.get(hashOf(key), 0, key);
    }

    public PersistentMap2 put(Object key, Object value) {
        int hash = hashOf(key);
        boolean existed = root.containsKey(hash, 0, key);
        TreeNode newRoot = root.put(hash, key, value, 0);
        if (newRoot == root) {
            return this;
        }
        return new PersistentMap2(newRoot, existed ? size : size + 1);
    }
}
