// Stand-in for a Crashlytics continuation under its obfuscated name (a5.a_2) that sends the cached
// reports. Crashlytics is not part of this build, so there is nothing to send.
package a5;

import ac.i_2;
import ac.s_2;

public final class a_2 implements i_2<Object, Object> {
    public final Object owner;

    public a_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public s_2<Object> f(Object result) {
        throw new UnsupportedOperationException("Crashlytics is not part of this build.");
    }
}
