package com.walletconnect;

/**
 * Sign-in state shared by screens; a sign-in clears a.
 */
public final class SignInState {
    public static final SignInState instance = new SignInState();
    public boolean a;
}
