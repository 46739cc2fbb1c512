// Stand-in for Glide's request manager tree node under the decompiler's name.
package requests;

public interface ManagerNode {
}
