// Stand-in for a Google Mobile Ads SDK internal HTML loader under its obfuscated name (ja.w_2). The
// stand-in SDK loads no HTML.
package ja;

public abstract class w_2 {
}
