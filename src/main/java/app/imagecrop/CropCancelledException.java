package app.imagecrop;

/**
 * درصورتی که عملیات برش پیکربندی شود و توسط کاربر لغو شود
 */
public final class CropCancelledException extends CropException {
    /**
     * The serial version id.
     */
    private static final long serialVersionUID = -6896269134508601990L;


    /**
     * The message is fixed; no constructor accepts a custom message.
     */
    public CropCancelledException() {
        super("crop: cropping has been cancelled by the user");
    }
}
