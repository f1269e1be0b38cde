// Stand-in for an obfuscated Runnable (qd.j0_2) that hands a value to a callback; kind 18 gives a
// fetched Typeface to a font request callback (i4.a_2).
package qd;

import android.graphics.Typeface;

import i4.a_2;

public final class j0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public j0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((a_2) target).a((Typeface) value);
    }
}
