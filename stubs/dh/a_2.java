// Stand-in for kotlinx.serialization's KSerializer under its obfuscated name (dh.a_2): its
// descriptor's a() is the serial name. kotlinx.serialization is not part of this build.
package dh;

public interface a_2 {
    Descriptor getDescriptor();

    interface Descriptor {
        String a();
    }
}
