// Stand-in for ConstraintLayout's SolverVariable under its obfuscated name (l3.e_2): D its nine
// strength values.
package l3;

public final class e_2 {
    public final float[] D = new float[9];
}
