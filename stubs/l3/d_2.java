// Stand-in for ConstraintLayout's PriorityGoalRow under its obfuscated name (l3.d_2).
package l3;

public abstract class d_2 {
}
