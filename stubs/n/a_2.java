// Stand-in for AppCompat's ActionMode under its obfuscated name (n.a_2): a() finishes it.
package n;

public abstract class a_2 {
    public abstract void a();
}
