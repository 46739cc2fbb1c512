// Stand-in for Kotlin's function marker interface (kotlin.Function).
package functional;

public interface FunctionType {
}
