/*
 * Runtime exception that carries an integer code; the two static factories build messages showing
 * the failing part of the input and use code 2, for which no stack trace is captured.
 */
package app.protocol;

public class ParseException extends RuntimeException {
    /**
     * Set by every constructor: the cause-only constructor uses 4 and both factories use 2.
     */
    public final int code;

    public ParseException(int code) {
        this.code = code;
    }

    public ParseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ParseException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public ParseException(Throwable cause) {
        super(cause);
        this.code = 4;
    }

    public static ParseException fromRange(int startIndex, int endIndex, String errorMessage, String input) {
        return new ParseException(formatContext(startIndex, endIndex, errorMessage, input), 2);
    }

    public static ParseException fromIndex(int index, String errorMessage, String input) {
        // A single index becomes the one-character range from index to index + 1.
        return new ParseException(formatContext(index, index + 1, errorMessage, input), 2);
    }

    // Shows the input around the failing range, with the range itself in brackets.
    public static String formatContext(int startIndex, int endIndex, String errorMessage, String input) {
        // A negative end means the range runs to the end of the input.
        if (endIndex < 0) {
            endIndex = input.length();
        }

        StringBuilder sb = new StringBuilder(errorMessage);
        sb.append(": ");
        // Once more than eight characters lie before the range, the context is cut to five
        // characters with an ellipsis, and the same happens after it; for input abcdefghijklmnop,
        // range 10 to 11 and message Bad, the result is Bad: ...fghij[k]lmnop.
        if (startIndex > 8) {
            sb.append("...");
            sb.append(input, startIndex - 5, startIndex);
        }
        else {
            sb.append(input, 0, startIndex);
        }
        sb.append('[');
        sb.append(input.substring(startIndex, endIndex));
        sb.append(']');
        if (input.length() - endIndex > 8) {
            sb.append(input, endIndex, endIndex + 5);
            sb.append("...");
        }
        else {
            sb.append(input, endIndex, input.length());
        }
        return sb.toString();
    }

    @Override
    public Throwable fillInStackTrace() {
        // Code 2 skips capturing the stack trace, so exceptions built by the factories are cheaper
        // to create; other codes record the trace as usual.
        switch (code) {
            case 2:
                synchronized (this) {}
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
