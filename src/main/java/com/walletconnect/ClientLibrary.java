/*
 * Lists eight named client library constants and declares no other members.
 */
package com.walletconnect;

public enum ClientLibrary {
   MOSHI,
   INTERCEPTOR,
   OK_HTTP,
   RELAY_SERVICE,
   SCARLET,
   MSG_ADAPTER,
   MANUAL_CONNECTION_CONTROLLER,
   MANUAL_LIFECYCLE;
}
