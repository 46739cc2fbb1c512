// Stand-in for Glide's request manager fragment.
package requests;

public class ManagerFragment {
}
