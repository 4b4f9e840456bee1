package com.walletconnect;

/**
 * Resources swapped into an animation before it plays (an AnimationPlayerView holds none).
 */
public interface ResourceReplacement {
}
