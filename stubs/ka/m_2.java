// Stand-in for a Google Mobile Ads SDK internal result code under its obfuscated name (ka.m_2).
package ka;

public enum m_2 {
    SUCCESS
}
