// Stand-in for Room's EntityInsertionAdapter of a WorkManager table under its obfuscated name
// (l7.b_2). WorkManager is not part of this build, so e(row) can't insert anything.
package l7;

public final class b_2 {
    public final Object database;
    public final int kind;

    public b_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /**
     * Always throws here; Room's insertion adapter inserts the row.
     */
    public void e(c_2 row) {
        throw new UnsupportedOperationException("WorkManager is not part of this build.");
    }
}
