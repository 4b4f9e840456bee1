package androidx.biometric;

/**
 * Two of the Boolean observers BiometricFragment keeps on its view model, named for the flag each
 * handles and called by the app's merged observers (FragmentObserver2/3, case 0); in the served
 * library they are anonymous classes of BiometricFragment and do the same.
 */
public final class BiometricFragmentObservers {

    private BiometricFragmentObservers() {
    }

    /** A failed attempt is pending: the fragment reports it, then clears the flag. */
    public static void onAuthenticationFailurePending(BiometricFragment fragment, Boolean pending) {
        if (pending) {
            fragment.onAuthenticationFailed();
            fragment.mViewModel.setAuthenticationFailurePending(false);
        }
    }

    /** The fingerprint dialog's cancel is pending: the user cancelled, the prompt closes. */
    public static void onFingerprintDialogCancelPending(BiometricFragment fragment, Boolean pending) {
        if (pending) {
            fragment.cancelAuthentication(BiometricFragment.CANCELED_FROM_USER);
            fragment.dismiss();
            fragment.mViewModel.setFingerprintDialogCancelPending(false);
        }
    }
}
