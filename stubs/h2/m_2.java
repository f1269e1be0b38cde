// Stand-in for Jetpack Compose's DelegatingNode under its obfuscated name (h2.m_2): x the first
// node it delegates to.
package h2;

import i1.q_2;

public abstract class m_2 extends q_2 {
    public q_2 x;
}
