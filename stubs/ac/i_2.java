// Stand-in for Play services' SuccessContinuation under its obfuscated name (ac.i_2): f(result)
// gives the next task.
package ac;

public interface i_2<T, R> {
    s_2<R> f(T result);
}
