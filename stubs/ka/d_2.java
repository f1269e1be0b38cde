// Stand-in for the Google Mobile Ads SDK's internal URL pinger interface under its obfuscated name
// (ka.d_2): zza(url) pings the url.
package ka;

public interface d_2 {
    m_2 zza(String url);
}
