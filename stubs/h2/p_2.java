// Stand-in for Jetpack Compose's GlobalPositionAwareModifierNode under its obfuscated name
// (h2.p_2): u(coordinates) is told the node's new position.
package h2;

public interface p_2 {
    void u(Object coordinates);
}
