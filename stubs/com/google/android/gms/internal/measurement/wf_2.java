// Stand-in for an obfuscated Google Play services class (wf_2) that the code uses as a plain
// holder: a kind and five open slots. Each user puts its own values in them (the interstitial
// holder of SettingShortcutActivity, the preference-backed queue of TaskRunnable 25, the
// serializer registry of ObjectHolder).
package com.google.android.gms.internal.measurement;

public final class wf_2 {
    public final int kind;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
    public Object B;

    public wf_2(int kind) {
        this.kind = kind;
    }
}
