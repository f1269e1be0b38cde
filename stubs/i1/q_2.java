// Stand-in for Jetpack Compose's Modifier.Node under its obfuscated name (i1.q_2): its kind bits,
// the kind bits of all nodes after it, and the next node.
package i1;

public abstract class q_2 {
    public int kindSet;
    public int aggregateChildKindSet;
    public q_2 child;
}
