// Stand-in for an SDK-internal component type under the decompiler's name.
package components;

public class Component {
}
