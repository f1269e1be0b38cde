// Stand-in for androidx.fragment's FragmentManager under its obfuscated name (h5.g0_2), with the
// members ObjectHolder's lifecycle dispatch reads: w the parent fragment, u the host, m the
// lifecycle-callbacks dispatcher.
package h5;

import androidx.appcompat.app.AppCompatActivity;

import app.support.ObjectHolder;

public abstract class g0_2 {
    public Parent w;
    public Host u;
    public ObjectHolder m;

    /** The parent fragment: i() is its FragmentManager. */
    public abstract static class Parent {
        public abstract g0_2 i();
    }

    /** The fragment host: A its activity. */
    public static final class Host {
        public AppCompatActivity A;
    }
}
