// Stand-in for a Google Mobile Ads SDK internal pinger configuration under its obfuscated name
// (ka.e_2). The stand-in SDK pings nothing, so none is ever made.
package ka;

public abstract class e_2 {
}
