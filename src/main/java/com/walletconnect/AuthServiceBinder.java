package com.walletconnect;

import android.os.Binder;

/**
 * The binder that the app's account service (com.pridadex.service.AuthService) hands to a client
 * that binds it; the service's AuthBinder extends it.
 */
public class AuthServiceBinder extends Binder {
}
