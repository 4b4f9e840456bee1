package com.walletconnect;

/**
 * The presenter of a platform sign-in (see BaseLoginPresenter).
 */
public final class LoginHelper extends BaseLoginPresenter {
}
