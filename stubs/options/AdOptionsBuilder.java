// Stand-in for the Google Mobile Ads SDK's VideoOptions.Builder under the name ShortcutAdapter uses:
// enabled is "start muted".
package options;

public final class AdOptionsBuilder {
    public boolean enabled;
}
