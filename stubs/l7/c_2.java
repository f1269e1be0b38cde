// Stand-in for a WorkManager table row under its obfuscated name (l7.c_2).
package l7;

public abstract class c_2 {
}
