/*
 * Holds a wf_2 and a ServiceListener together in two final fields set once in the constructor.
 */
package app.protocol;

import com.google.android.gms.internal.measurement.wf_2;

public final class ServicePair {
    public final wf_2 config;
    public final ServiceListener listener;

    public ServicePair(wf_2 connectionConfig, ServiceListener listener) {
        this.config = connectionConfig;
        this.listener = listener;
    }
}
