// Stand-in for a Google Mobile Ads SDK internal load callback under its obfuscated name (ja.u_2):
// zzc(result) ends the load.
package ja;

public abstract class u_2 {
    public abstract void zzc(Object result);
}
