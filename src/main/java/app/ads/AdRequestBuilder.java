/*
 * Builds and carries ad-related state through one untyped delegate whose kind is fixed by the
 * constructor: ad request data, shimmer parameters, a callback delegate or an ad controller.
 * Request methods record parameters, network extras and content URLs into the request data.
 * readAttributes copies styled attribute values into the shimmer parameters and checks their
 * ranges, and getShimmerParams derives gradient colors and stop positions from them. The event
 * methods forward to the callback delegate, and show displays the controller's container, while
 * subclasses supply the listener, the defaults hook, the ad unit and the instance that builder
 * steps return.
 */
package app.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.Preconditions;

import listeners.AdListener;
import adrequest.AdRequestData;
import callbacks.AdCallbackDelegate;
import formats.AdFormat;
import logging.Logger;
import params.AdParams;
import shimmer.ShimmerParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import text.StringHelpers;

import display.AdContainer;
import display.AdController;
import display.AdEventSource;
import display.AdSize;

public abstract class AdRequestBuilder implements AdRequestSource, AdEventSource {

    /**
     * Set by the constructor. Its run-time type decides which methods work, since each method
     * casts it to the one type it needs; the no-argument constructor leaves it null.
     */
    public Object delegate;

    // Kind 3 holds ad request data, any other kind holds shimmer parameters.
    public AdRequestBuilder(int kind) {
        // Example: kind 3 gives an AdRequestData whose test device set starts with one fixed id,
        // while kind 0 or any other value gives a fresh ShimmerParams.
        switch (kind) {
            case 3: {
                AdRequestData data = new AdRequestData();
                delegate = data;
                ((HashSet) data.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            default:
                delegate = new ShimmerParams();
                return;
        }
    }

    public AdRequestBuilder(AdCallbackDelegate delegate) {
        this.delegate = delegate;
    }

    public AdRequestBuilder(AdController delegate) {
        // Fails at once on a null controller, so show() can rely on the controller being set.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public AdRequestBuilder() {
    }

    public void addParameter(String str, String str2) {
        // A comma only triggers a log warning, and the value is still stored unchanged below. Null
        // or empty values skip the check and are stored as given.
        if (!TextUtils.isEmpty(str2) && str2.contains(",")) {
            StringBuilder sb = new StringBuilder(str2.length() + 108);
            sb.append("Value ");
            sb.append(str2);
            sb.append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
            Logger.log(sb.toString());
        }
        ((Bundle) ((AdRequestData) delegate).parameters).putString(str, str2);
    }

    public AdRequestBuilder addNetworkExtras(Bundle bundle) {
        AdRequestData data = ((AdRequestData) delegate);
        ((Bundle) data.networkExtras).putBundle(AdMobAdapter.class.getName(), bundle);
        // getBoolean yields false when the key is absent, so the test device id stays unless the
        // flag is set to true.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) data.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return getSelf();
    }

    public abstract void setListener(AdListener adListener);

    // Fills the gradient colors and stop positions for the current orientation.
    public ShimmerParams getShimmerParams() {
        // The colors and positions arrays are filled in place, so each needs at least four slots,
        // and the returned object is the same one held as the delegate.
        ShimmerParams shimmerParams = (ShimmerParams) this.delegate;
        int[] iArr = shimmerParams.colors;
        int i = shimmerParams.orientation;
        // Orientation 1 gives start, start, end, end. Any other value gives end, start, start,
        // end, which puts the start color in the middle band.
        if (i != 1) {
            iArr[0] = shimmerParams.endColor;
            iArr[1] = shimmerParams.startColor;
            iArr[2] = iArr[1];
            iArr[3] = iArr[0];
        } else {
            iArr[0] = shimmerParams.startColor;
            iArr[1] = iArr[0];
            iArr[2] = shimmerParams.endColor;
            iArr[3] = iArr[2];
        }
        float[] fArr = shimmerParams.positions;
        if (i != 1) {
            // Example for orientation 0 with intensity 0 and dropoff 0.5: the positions come out
            // as 0.25, 0.4995, 0.5005 and 0.75, centred on 0.5 and clamped to 0..1.
            fArr[0] = Math.max(((1.0f - shimmerParams.intensity) - shimmerParams.dropoff) / 2.0f, 0.0f);
            fArr[1] = Math.max(((1.0f - shimmerParams.intensity) - 0.001f) / 2.0f, 0.0f);
            fArr[2] = Math.min((shimmerParams.intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
            fArr[3] = Math.min((shimmerParams.intensity + 1.0f + shimmerParams.dropoff) / 2.0f, 1.0f);
        } else {
            // Example with intensity 0.2 and dropoff 0.5: the positions are 0, 0.2, 0.7 and 1, and
            // any sum above 1 is clamped to 1.
            fArr[0] = 0.0f;
            fArr[1] = Math.min(shimmerParams.intensity, 1.0f);
            fArr[2] = Math.min(shimmerParams.intensity + shimmerParams.dropoff, 1.0f);
            fArr[3] = 1.0f;
        }
        return shimmerParams;
    }

    public AdRequestBuilder readAttributes(TypedArray typedArray) {
        // Only indexes present in the array overwrite fields, and the others keep their current
        // values. A negative value throws and leaves the fields set by earlier steps already
        // changed.
        ShimmerParams shimmerParams = (ShimmerParams) this.delegate;
        if (typedArray.hasValue(3)) {
            shimmerParams.autoStart = typedArray.getBoolean(3, shimmerParams.autoStart);
        }
        if (typedArray.hasValue(0)) {
            shimmerParams.alphaShimmer = typedArray.getBoolean(0, shimmerParams.alphaShimmer);
        }
        if (typedArray.hasValue(1)) {
            // The float is clamped to 0..1, scaled to 0..255 and placed in the top byte, while the
            // low 24 bits keep the color. For example, 0.3 gives alpha 76.
            shimmerParams.endColor = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(1, 0.3f))) * 255.0f)) << 24 | (shimmerParams.endColor & 16777215);
        }
        if (typedArray.hasValue(11)) {
            shimmerParams.startColor = ((int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(11, 1.0f))) * 255.0f)) << 24 | (shimmerParams.startColor & 16777215);
        }
        if (typedArray.hasValue(7)) {
            long j = typedArray.getInt(7, (int) shimmerParams.duration);
            if (j < 0) {
                throw new IllegalArgumentException("Given a negative duration: " + j);
            }
            shimmerParams.duration = j;
        }
        if (typedArray.hasValue(14)) {
            shimmerParams.repeatCount = typedArray.getInt(14, shimmerParams.repeatCount);
        }
        if (typedArray.hasValue(15)) {
            long j2 = typedArray.getInt(15, (int) shimmerParams.repeatDelay);
            if (j2 < 0) {
                throw new IllegalArgumentException("Given a negative repeat delay: " + j2);
            }
            shimmerParams.repeatDelay = j2;
        }
        if (typedArray.hasValue(16)) {
            shimmerParams.repeatMode = typedArray.getInt(16, shimmerParams.repeatMode);
        }
        if (typedArray.hasValue(5)) {
            int i = typedArray.getInt(5, shimmerParams.direction);
            // Only 1, 2 and 3 are kept; any other value, including a negative one, becomes 0.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        shimmerParams.direction = 0;
                    } else {
                        shimmerParams.direction = 3;
                    }
                } else {
                    shimmerParams.direction = 2;
                }
            } else {
                shimmerParams.direction = 1;
            }
        }
        if (typedArray.hasValue(17)) {
            int i2 = typedArray.getInt(17, shimmerParams.orientation);
            // Any value other than 1 becomes orientation 0.
            if (i2 != 1) {
                shimmerParams.orientation = 0;
            } else {
                shimmerParams.orientation = 1;
            }
        }
        if (typedArray.hasValue(6)) {
            float f = typedArray.getFloat(6, shimmerParams.dropoff);
            if (f < 0) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + f);
            }
            shimmerParams.dropoff = f;
        }
        if (typedArray.hasValue(9)) {
            // getDimensionPixelSize converts the dimension to whole pixels before the negative
            // check.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(9, shimmerParams.width);
            if (dimensionPixelSize < 0) {
                throw new IllegalArgumentException(StringHelpers.concat(dimensionPixelSize, "Given invalid width: "));
            }
            shimmerParams.width = dimensionPixelSize;
        }
        if (typedArray.hasValue(8)) {
            int dimensionPixelSize2 = typedArray.getDimensionPixelSize(8, shimmerParams.height);
            if (dimensionPixelSize2 < 0) {
                throw new IllegalArgumentException(StringHelpers.concat(dimensionPixelSize2, "Given invalid height: "));
            }
            shimmerParams.height = dimensionPixelSize2;
        }
        if (typedArray.hasValue(13)) {
            float f2 = typedArray.getFloat(13, shimmerParams.intensity);
            if (f2 < 0) {
                throw new IllegalArgumentException("Given invalid intensity value: " + f2);
            }
            shimmerParams.intensity = f2;
        }
        if (typedArray.hasValue(19)) {
            float f3 = typedArray.getFloat(19, shimmerParams.widthRatio);
            if (f3 < 0) {
                throw new IllegalArgumentException("Given invalid width ratio: " + f3);
            }
            shimmerParams.widthRatio = f3;
        }
        if (typedArray.hasValue(10)) {
            float f4 = typedArray.getFloat(10, shimmerParams.heightRatio);
            if (f4 < 0) {
                throw new IllegalArgumentException("Given invalid height ratio: " + f4);
            }
            shimmerParams.heightRatio = f4;
        }
        if (typedArray.hasValue(18)) {
            // Tilt is stored without any range check.
            shimmerParams.tilt = typedArray.getFloat(18, shimmerParams.tilt);
        }
        // The result comes from the subclass's withDefaults(), not necessarily this object.
        return withDefaults();
    }

    public abstract AdRequestBuilder withDefaults();

    public abstract String getAdUnit();

    public abstract AdRequestBuilder getSelf();

    public void setContentUrl(String str) {
        Preconditions.checkNotNull(str, "Content URL must be non-null.");
        Preconditions.checkNotEmpty(str, "Content URL must be non-empty.");
        int length = str.length();
        // The format arguments are built before the check but are only used in the exception
        // message.
        Object[] objArr = {512, Integer.valueOf(str.length())};
        // Exactly 512 characters is accepted. A length of 513 or more throws and leaves the stored
        // URL unchanged.
        if ((length <= 512)) {
            ((AdRequestData) this.delegate).contentUrl = str;
        } else {
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.", objArr));
        }
    }

    public void setNeighboringContentUrls(List list) {
        // A null list only logs and keeps the current URLs. A non-null list replaces them, so a
        // list holding only empty strings leaves none.
        if (list == null) {
            Logger.log("neighboring content URLs list should not be null");
            return;
        }
        ArrayList arrayList = (ArrayList) ((AdRequestData) this.delegate).neighboringContentUrls;
        arrayList.clear();

        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element is cast to String, so a non-string element throws ClassCastException
            // partway through, after the list was already cleared.
            String str = (String) it.next();
            if (TextUtils.isEmpty(str)) {
                Logger.log("neighboring content URL should not be null or empty");
            } else {
                arrayList.add(str);
            }
        }
    }

    /**
     * The three event methods forward unchanged to the delegate, which must be the
     * AdCallbackDelegate from that constructor. ActivityAdCallback calls them after posting its
     * UI-thread work.
     */
    @Override
    public void onDismissed(Bundle bundle) {
        ((AdCallbackDelegate) this.delegate).onDismissed(bundle);
    }

    @Override
    public void onError(Bundle bundle) {
        ((AdCallbackDelegate) this.delegate).onError(bundle);
    }

    @Override
    public void onShown(Bundle bundle) {
        ((AdCallbackDelegate) this.delegate).onShown(bundle);
    }

    public void show() {
        // Requires the AdController constructor. The container is detached through AdController
        // before it is displayed.
        AdContainer c = ((AdController) this.delegate).container;

        AdController.detach(c);

        c.display();
    }

    @Override
    public AdFormat getFormat() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public AdParams getRequestOptions() {
        throw null;
    }

    @Override
    public AdSize getSize() {
        throw null;
    }

    @Override
    public AdContainer getContainer() {
        throw null;
    }
}
