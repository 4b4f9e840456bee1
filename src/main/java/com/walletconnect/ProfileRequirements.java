package com.walletconnect;

/**
 * What a signed-in profile must hold, and the screen that asks for what is missing.
 */
public final class ProfileRequirements {
    public static final ProfileRequirements instance = new ProfileRequirements();

    public boolean requireCountry;
    public ProfileCompleteScreenTracker completionTracker;
}
