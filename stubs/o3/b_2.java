// Stand-in for ConstraintLayout's CLContainer under its obfuscated name (o3.b_2): w(name, element)
// puts a named element, replacing one of the same name.
package o3;

import java.util.LinkedHashMap;

public class b_2 extends c_2 {
    public final LinkedHashMap<String, c_2> entries = new LinkedHashMap<>();

    public void w(String name, c_2 element) {
        entries.put(name, element);
    }
}
