/*
 * Checks that registered components form no cycle through their required dependencies. buildGraph
 * makes one node per component, files it under every interface the component provides, and links
 * each node to the providers of its required dependencies. checkDependencyCycles then repeatedly
 * takes a node that nothing depends on and detaches it from its dependencies, peeling the graph
 * from the top. If fewer nodes are peeled than there are components, the components still linked
 * both ways are reported in a DependencyCycleException.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class which builds and checks the runtime dependency graph between {@link RegisteredComponent} instances.
 */
public class ComponentGraph {

    /**
     * Example: if A depends on B, A is the only root; visiting A drops B's last dependent, so B
     * becomes a root, and 2 visits equal 2 components. If A and B depend on each other, neither is
     * ever a root, so 0 visits differ from 2 and both are thrown.
     */
    public static void checkDependencyCycles(List<RegisteredComponent<?>> components) {
        Set<ComponentNode> graph = buildGraph(components);

        Set<ComponentNode> roots = getRootNodes(graph);
        int visitedCount = 0;
        while (!roots.isEmpty()) {
            // Any root may be taken next, because only the count of visits decides the result.
            ComponentNode current = roots.iterator().next();
            roots.remove(current);
            visitedCount++;

            for (ComponentNode dep : current.getDependencies()) {
                // Removing the edge lets a dependency become a root once its last dependent has
                // been visited.
                dep.removeDependent(current);
                if (dep.hasNoDependents()) {
                    roots.add(dep);
                }
            }
        }

        // If we visited all the nodes, then we have not found a cycle.
        if (visitedCount != components.size()) {
            // Visited nodes have lost all dependents, so only unvisited nodes pass the first test,
            // and the second test drops those with no dependencies.
            List<RegisteredComponent<?>> cyclicComponents = new ArrayList<>();
            for (ComponentNode node : graph) {
                if (!node.hasNoDependents() && !node.hasNoDependencies()) {
                    cyclicComponents.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(cyclicComponents);
        }
    }

    /**
     * Roots are nodes that no other node depends on, and they are where the peel starts.
     */
    public static Set<ComponentNode> getRootNodes(Set<ComponentNode> graph) {
        Set<ComponentNode> roots = new HashSet<>();
        for (ComponentNode node : graph) {
            if (node.hasNoDependents()) {
                roots.add(node);
            }
        }

        return roots;
    }

    public static Set<ComponentNode> buildGraph(List<RegisteredComponent<?>> components) {
        Map<ComponentKey, Set<ComponentNode>> keyToNodeMap = new HashMap<>(components.size());

        for (RegisteredComponent<?> component : components) {
            ComponentNode node = new ComponentNode(component);
            for (Class<?> iface : component.getProvidedInterfaces()) {
                // Value components get a key with the direct flag false, and all other components
                // get true.
                ComponentKey key = new ComponentKey(iface, !component.isValue());
                if (!keyToNodeMap.containsKey(key)) {
                    keyToNodeMap.put(key, new HashSet<ComponentNode>());
                }

                Set<ComponentNode> nodes = keyToNodeMap.get(key);
                // A second provider of the same key is allowed only for direct keys. The check
                // runs before the add, so the first provider always passes. For example, two value
                // components that both provide X throw on the second one.
                if (!nodes.isEmpty() && !ComponentKey.isDirect(key)) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", iface));
                }

                nodes.add(node);
            }
        }

        for (Set<ComponentNode> nodes : keyToNodeMap.values()) {
            for (ComponentNode node : nodes) {
                for (ComponentDependency dependency : node.getComponent().getDependencies()) {
                    Set<ComponentNode> dependencyNodes;
                    // Optional dependencies, and required ones that nothing provides, add no
                    // edges, so they can never take part in a cycle.
                    if (dependency.isRequired()) {
                        Set<ComponentNode> c = keyToNodeMap.get(new ComponentKey(dependency.getInterface(), dependency.isDirect()));
                        if (c == null) {
                            continue;
                        }
                        dependencyNodes = c;
                    } else {
                        continue;
                    }

                    for (ComponentNode dependencyNode : dependencyNodes) {
                        // Edges are kept in both directions: dependents drive the root peel, and
                        // dependencies are used for the cycle report.
                        node.addDependency(dependencyNode);
                        dependencyNode.addDependent(node);
                    }
                }
            }
        }

        // A component that provides several interfaces sits in several key sets, and merging them
        // into one set yields its node once.
        Set<ComponentNode> nodes = new HashSet<>();
        for (Set<ComponentNode> componentNodes : keyToNodeMap.values()) {
            nodes.addAll(componentNodes);
        }

        return nodes;
    }

    /**
     * Node which represents a component during cycle detection.
     */
    public static class ComponentNode {
        public final RegisteredComponent<?> component;
        /**
         * Nodes this node needs.
         */
        public final Set<ComponentNode> dependencies = new HashSet<>();
        /**
         * Nodes that need this node; checkDependencyCycles empties this as it visits them.
         */
        public final Set<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(RegisteredComponent<?> component) {
            this.component = component;
        }

        public void addDependency(ComponentNode node) {
            this.dependencies.add(node);
        }

        public void addDependent(ComponentNode node) {
            dependents.add(node);
        }

        public RegisteredComponent<?> getComponent() {
            return component;
        }

        public Set<ComponentNode> getDependencies() {
            return dependencies;
        }

        public boolean hasNoDependencies() {
            return dependencies.isEmpty();
        }

        public boolean hasNoDependents() {
            return dependents.isEmpty();
        }

        public void removeDependent(ComponentNode node) {
            dependents.remove(node);
        }
    }

    /**
     * Key for uniquely representing a dependency in the graph.
     */
    public static class ComponentKey {
        public final Class<?> type;
        /**
         * Part of equality, so the same type with different flags gives two distinct keys.
         */
        public final boolean direct;

        public ComponentKey(Class<?> qualified, boolean direct) {
            this.type = qualified;
            this.direct = direct;
        }

        public static boolean isDirect(ComponentKey key) {
            return key.direct;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof ComponentKey) {
                ComponentKey otherKey = (ComponentKey) other;
                // Compares the same two fields that hashCode mixes, so equal keys share a hash.
                return otherKey.type.equals(type) && otherKey.direct == direct;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Multiplies by 1000003 and XORs in each field in turn, so the type and the flag both
            // affect the hash.
            int h = 1;
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(direct).hashCode();
            return h;
        }

    }

}
