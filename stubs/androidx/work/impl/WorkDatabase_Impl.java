// Stand-in for WorkManager's generated database class. WorkManager is not a dependency of this
// build, so no instance is ever made.
package androidx.work.impl;

import b6.h_2;

public abstract class WorkDatabase_Impl extends h_2 {
}
