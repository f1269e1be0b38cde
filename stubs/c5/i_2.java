// Stand-in for an obfuscated Runnable (c5.i_2) that reports a failure code to a callback; kind 3
// tells a font request callback (i4.a_2) why the font could not be fetched.
package c5;

import i4.a_2;

public final class i_2 implements Runnable {
    public final Object target;
    public final int code;
    public final int kind;

    public i_2(Object target, int code, int kind) {
        this.target = target;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((a_2) target).b(code);
    }
}
