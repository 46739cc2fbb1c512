// Stand-in for an SDK-internal component type.
package components;

public class Component {
}
