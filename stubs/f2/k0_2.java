// Stand-in for Jetpack Compose's MeasurePolicy under its obfuscated name (f2.k0_2). This app has no
// Compose UI.
package f2;

public interface k0_2 {
}
