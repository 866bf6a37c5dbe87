package unnamed;

import java.util.List;

/**
 * A named node whose contents are given as two separate lists of child nodes.
 */
public interface TreeNode {

    /**
     * Gets the name of this node
     *
     * @return the name of this node
     */
    public abstract String getName();

    /**
     * Sets the contents of this node.
     *
     * @param children the first list of nodes
     * @param others   the second list of nodes
     */
    public abstract void setContents(List<TreeNode> children, List<TreeNode> others);

}
