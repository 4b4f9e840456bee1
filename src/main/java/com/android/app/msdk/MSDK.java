/*
 * Declares native methods whose bodies live in a shared library. The static initializer loads that
 * library when the class is first initialized, before INSTANCE exists.
 */
package com.android.app.msdk;

import android.util.Base64;

public class MSDK {
	public native int buildAEV(int rq, boolean useP, boolean useB, boolean useT, boolean useM, boolean useQ, int type);
	public native int buildHEV(int rq, boolean useP, boolean useB, boolean useT, boolean useM, boolean useQ, boolean useS);
	public native String buildRequestSid(int rq, String data);
	public native int getVersion();
	public native String getRandomNonce();
	public native String signRequest(String key, String iv, int sz, String data);
	public native String encrypt(String data, String param);
	public native String decrypt(String data, String param);

	static {
		// The library name is kept Base64-encoded and decoded here; if loading fails, an error is
		// thrown and the class cannot be initialized.
		String name = new String(Base64.decode("bXNkaw==", Base64.DEFAULT));
		System.loadLibrary(name);
	}

	/**
	 * Declared after the static block, so the library is already loaded when this instance is
	 * created.
	 */
	public static final MSDK INSTANCE = new MSDK();
}
