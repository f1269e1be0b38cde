// Stand-in for an obfuscated library dialog (nb.e_2) whose button MultiClickListener kind 5 wires
// to F(). Nothing in this app creates one.
package nb;

public abstract class e_2 {
    public abstract void F();
}
