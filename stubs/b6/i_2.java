// Stand-in for Room's RoomSQLiteQuery under its obfuscated name (b6.i_2): d(n, sql) makes a query
// with n arguments, h(i) binds NULL and i(i, text) a string to argument i (1-based), l() releases
// the bound arguments.
package b6;

public final class i_2 {
    public final String sql;
    public final Object[] args;

    private i_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static i_2 d(int argCount, String sql) {
        return new i_2(argCount, sql);
    }

    public void h(int index) {
        args[index - 1] = null;
    }

    public void i(int index, String value) {
        args[index - 1] = value;
    }

    public void l() {
        java.util.Arrays.fill(args, null);
    }
}
