/*
 * Listener that also reports readiness and exposes its configuration.
 */
package com.walletconnect;

public interface ResultSource2 extends Listener {

	boolean isReady();

	SourceConfig getConfig();

}
