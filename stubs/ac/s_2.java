// Stand-in for Play services' Task under its obfuscated name (ac.s_2): here a finished task with
// its result.
package ac;

public class s_2<T> {
    public final T result;

    public s_2(T result) {
        this.result = result;
    }
}
