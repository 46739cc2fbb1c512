/*
 * Base checked exception for crop failures; each subclass supplies its message through the
 * constructor.
 */
package app.imagecrop;

public abstract class CropException extends Exception {
    /**
     * The serial version id.
     */
    private static final long serialVersionUID = 4933890872862969613L;

    public CropException(String message) {
        super(message);
    }
}
