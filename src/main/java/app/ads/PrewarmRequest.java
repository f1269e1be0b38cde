/*
 * Holds a prewarm request's target package, referrer, extra query parameters and optional window
 * token in final fields, with value-based equals, hashCode and toString. Equality and hashing
 * cover all four fields in the same order and treat a missing token as a value of its own. The
 * first three fields are dereferenced without checks, so they must be non-null.
 */
package app.ads;

import android.os.IBinder;

import java.util.HashMap;

import text.StringHelpers;

public final class PrewarmRequest {

    public final String targetAppPackageName;
    public final String referrer;
    public final HashMap extraQueryParams;
    public final IBinder windowToken;

    public PrewarmRequest(String targetAppPackageName, String referrer, HashMap extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrewarmRequest) {
            PrewarmRequest other = (PrewarmRequest)obj;
            // Package name, referrer and map are compared with equals. A null field in the other
            // object just compares unequal.
            if (this.targetAppPackageName.equals(other.targetAppPackageName) && this.referrer.equals(other.referrer) && this.extraQueryParams.equals(other.extraQueryParams)) {
                IBinder iBinder = this.windowToken;
                if (iBinder == null) {
                    // A null token matches only another null token; otherwise the method falls
                    // through to false.
                    if (other.windowToken == null) return true;
                } else {
                    IBinder iBinder2 = other.windowToken;
                    return iBinder.equals(iBinder2);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        IBinder iBinder;
        // Fields are mixed in the same order with multiplier 1000003, so objects that are equal
        // under equals get equal hashes. The map's hash depends on its contents, so changing the
        // map changes the hash.
        int prefixHash = ((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003 ^ this.referrer.hashCode()) * 1000003;
        int paramsHash = this.extraQueryParams.hashCode();
        int hash = prefixHash ^ paramsHash;
        if (this.windowToken == null) {
            // A null token contributes 0.
            return hash * 1000003 ^ 0;
        }
        iBinder = this.windowToken;
        return hash * 1000003 ^ iBinder.hashCode();
    }

    @Override
    public final String toString() {
        String paramsText = this.extraQueryParams.toString();
        // String.valueOf prints null for a missing token instead of throwing.
        String tokenText = String.valueOf(this.windowToken);
        StringBuilder stringBuilder = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        stringBuilder.append(this.targetAppPackageName);
        stringBuilder.append(", referrer=");
        StringHelpers.appendAll(stringBuilder, this.referrer, ", extraQueryParams=", paramsText, ", windowToken=");
        return builders.BuilderHelpers.appendAndBuild(stringBuilder, tokenText, "}");
    }
}
