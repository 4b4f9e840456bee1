/*
 * Carries no data; receivers act on its type alone.
 */
package com.pridadex.ui.main.airdrop.domain;

public class FetchTaskEvent {
    public FetchTaskEvent(){}
}
