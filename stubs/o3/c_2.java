// Stand-in for ConstraintLayout's CLElement (its JSON-like layout description) under its obfuscated
// name (o3.c_2).
package o3;

public abstract class c_2 {
}
