// Stand-in for Room's RoomDatabase under its obfuscated name (b6.h_2): b() checks the thread,
// g(query) runs a query, c()/h()/f() begin, mark successful and end a transaction. This app has
// no Room database, so none is ever made.
package b6;

import android.database.Cursor;

public abstract class h_2 {
    public abstract void b();

    public abstract Cursor g(i_2 query);

    public abstract void c();

    public abstract void h();

    public abstract void f();
}
