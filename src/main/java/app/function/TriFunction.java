package app.function;

import functional.FunctionType;

/**
 * 3 つの引数を受け取り、結果を返す関数。
 *
 * @param <T> 最初の引数の型
 * @param <U> 2番目の引数の型
 * @param <V> 3番目の引数の型
 * @param <R> 結果の型
 */
public interface TriFunction<T, U, V, R> extends FunctionType {
    /**
     * 関数を適用します。
     */
    R invoke(T t, U u, V v);
}
