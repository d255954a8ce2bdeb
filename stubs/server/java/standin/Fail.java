package standin;

/** Thrown by a handler: the answer is the error envelope with this code and message. */
public final class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }
}
