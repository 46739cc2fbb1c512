package common;

/**
 * Type of SplashActivity's loadingDialog field, which the splash never sets; it has no members.
 */
public final class LoadingDialog {
}
