package core;

/**
 * Carries the smart-correction listener from the OCR answer to CorrectionCallback. owner is the
 * object that asked for the correction, listener the ResultCallback that hears the answer.
 */
public final class CallbackHolder {
    public final Object owner;
    public final Object listener;
    public final int kind;

    public CallbackHolder(Object owner, Object listener, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * In the one-argument form the owner also serves as the listener, and kind is 0.
     */
    public CallbackHolder(Object owner) {
        this(owner, owner, 0);
    }
}
