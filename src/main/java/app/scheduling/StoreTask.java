/*
 * Database work item for one job, run through d(), where mode selects the query. Mode 0 reports
 * whether any events row exists for the job: inside a transaction it looks up an id with h_2.c and
 * returns false when that lookup gives null. Any other mode returns the Iterable that store.d
 * produces for an r_2 built with 11, the store and the job.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import be.r_2;

import l7.k;

import m9.i_2;

import t9.h_2;

public final class StoreTask implements u9.b_2 {
    public final int mode;
    public final k context;
    public final i_2 job;

    public StoreTask(k context, i_2 job, int mode) {
        this.context = context;
        this.job = job;
        this.mode = mode;
    }

    @Override
    public final Object d() {
        SQLiteDatabase db;
        Boolean result;
        switch (mode) {
            case 0:
                h_2 store = (h_2)(t9.d_2)this.context.c;
                db = store.a();
                db.beginTransaction();

                try {
                    Long l = h_2.c(db, job);
                    if (l == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 means moveToNext is true exactly when at least one events row
                        // has this context_id.
                        Cursor c = store.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l.toString()});
                        try {
                            result = c.moveToNext();
                        } finally {
                            // The cursor is closed even if moveToNext throws, and the surrounding
                            // finally then ends the transaction.
                            c.close();
                        }
                    }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return result;
            default:
                h_2 queryStore = (h_2)(t9.d_2)this.context.c;
                r_2 query = new r_2(11, queryStore, this.job);
                return (Iterable)queryStore.d(query);
        }
    }
}
