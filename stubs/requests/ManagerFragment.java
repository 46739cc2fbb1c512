// Stand-in for Glide's request manager fragment under the decompiler's name.
package requests;

public class ManagerFragment {
}
