package com.walletconnect;

/**
 * Sign-in state shared by screens; a sign-in clears signedOut.
 */
public final class SignInState {
    public static final SignInState instance = new SignInState();
    public boolean signedOut;
}
