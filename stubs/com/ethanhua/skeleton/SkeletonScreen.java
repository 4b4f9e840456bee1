// Stand-in for the skeleton library (com.ethanhua.skeleton), which no registry serves: grey
// placeholder rows or views shown while data loads, with a shimmer from io.supercharge ShimmerLayout.
// Only what the wallet screens call, written from those callers.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
