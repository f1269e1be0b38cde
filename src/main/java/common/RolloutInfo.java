/*
 * Parcelable value describing a named rollout with a version and a fully-rolled-out flag. The
 * stored version may come from either a long versionCode or an int version; getVersion picks the
 * effective one, and equals, hashCode, toString and writeToParcel all use it, so objects with the
 * same name, flag and effective version compare equal. Field ids 1 to 4 written to the parcel must
 * stay in step with the creator used to read it back.
 */
package common;

import support.ParcelCreator;
import support.ToStringHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.b0_2;

import java.util.Arrays;

import parcel.BaseParcelable;
import parcelio.ParcelWriter;

public final class RolloutInfo extends BaseParcelable {

    public static final Parcelable.Creator<RolloutInfo> CREATOR = new ParcelCreator(9);
    public final boolean fullyRolledOut;
    public final String name;
    public final int version;
    public final long versionCode;

    public RolloutInfo(String name, long versionCode) {
        // The short form leaves version at -1 and sets fullyRolledOut to false, so getVersion
        // returns versionCode.
        this(name, false, versionCode, -1);
    }

    public RolloutInfo(String name, boolean fullyRolledOut, long versionCode, int version) {
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.fullyRolledOut = fullyRolledOut;
    }

    /** Returns the version code, falling back to the int version when it is unset (-1). */
    public final long getVersion() {
        long versionCode = this.versionCode;
        // For example, versionCode 7 with version -1 gives 7, while versionCode -1 with version 3
        // gives 3.
        return versionCode == -1 ? this.version : versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RolloutInfo)) {
            return false;
        }
        RolloutInfo rolloutInfo = (RolloutInfo) obj;
        // Comparing the effective version rather than the raw fields keeps equals consistent with
        // hashCode below.
        return b0_2.l(this.name, rolloutInfo.name) && getVersion() == rolloutInfo.getVersion() && this.fullyRolledOut == rolloutInfo.fullyRolledOut;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override
    public final String toString() {
        ToStringHelper ysInfo = new ToStringHelper(this);
        ysInfo.add(this.name, "name");
        ysInfo.add(Long.valueOf(getVersion()), "version");
        ysInfo.add(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return ysInfo.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is needed by finishHeader to fill in the total length after
        // all fields are written.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name);
        // Each header gives the field id and its byte size: 4 for an int, 8 for a long.
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Field 2 carries the raw int version, while field 3 carries the effective version from
        // getVersion.
        parcel.writeInt(this.version);
        long version = getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The boolean is written as an int, 1 for true and 0 for false.
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
