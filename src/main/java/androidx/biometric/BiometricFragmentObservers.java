package androidx.biometric;

/**
 * Two of the Boolean observers BiometricFragment keeps on its view model, by the names the app's
 * merged observers (FragmentObserver2/3, case 0) call them; in the served library they are
 * anonymous classes of BiometricFragment and do the same.
 */
public final class BiometricFragmentObservers {

    private BiometricFragmentObservers() {
    }

    /** A failed attempt is pending: the fragment reports it, then clears the flag. */
    public static void j0(BiometricFragment fragment, Boolean pending) {
        if (pending) {
            fragment.onAuthenticationFailed();
            fragment.mViewModel.setAuthenticationFailurePending(false);
        }
    }

    /** The fingerprint dialog's cancel is pending: the user cancelled, the prompt closes. */
    public static void l0(BiometricFragment fragment, Boolean pending) {
        if (pending) {
            fragment.cancelAuthentication(BiometricFragment.CANCELED_FROM_USER);
            fragment.dismiss();
            fragment.mViewModel.setFingerprintDialogCancelPending(false);
        }
    }
}
