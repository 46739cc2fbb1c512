// Stand-in for Kotlin's function marker interface (kotlin.Function) under the decompiler's name.
package functional;

public interface FunctionType {
}
