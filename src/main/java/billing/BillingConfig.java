package billing;

/**
 * Play Billing settings of the app.
 */
public final class BillingConfig {
    /** Base64 X.509 RSA public key of the app's Play licence, used to check purchase signatures. */
    public static final String licenseKey = "MIIBIjANBgkqhkiG9w0YQCXLQYDNPO2LJECFAhTERFIBnl6jsnqyICfayuBo9brLrRI5vw2yR6/a5Zk7kBhzoc2vvuIwo45+nvP0/k8PtadzxDokLbIaStB38CS+hFwofc7158v0xWH8/TcdNyG5blAdSRCPSQ7o26i4JI4aBB8X5LYyNqRm0avVRTbRHe6qw94cKSfcKtI5E8lnbxtJgSZ87yMlcOd22gd/K7+CwgD0Y0PpvD+SygMJqaO9sAXtmRXvvy/WLVq2ziWgjFITQQmVmLGcQyqLD2Posbb8Cg2mykmCow7Vt2uEHhs5pANJK1rmcIDEZuR09PfAhkYlQws/BkpCPHuubRmY39FIiJ92I5okJIhFCqP70GW9sf724qKXLSPB";

    /**
     * Constants only; the private constructor prevents instances.
     */
    private BillingConfig() {
    }
}
