/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package b8;

public final class l extends RuntimeException {
    public l(String detailMessage) {
        super(detailMessage);
    }
}
