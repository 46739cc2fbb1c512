// Stand-in for Glide's request manager tree node.
package requests;

public interface ManagerNode {
}
