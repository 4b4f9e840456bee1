// Stand-in for the skeleton library (com.ethanhua.skeleton), which no registry serves: grey
// placeholder rows or views shown while data loads, with a shimmer from io.supercharge ShimmerLayout.
// Only what the wallet screens call, written from those callers.
package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    /** The placeholder view: the layout, wrapped in a running shimmer when asked. */
    static View inflate(android.view.ViewGroup parent, int layout, boolean shimmer, int color, int duration, int angle) {
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(parent.getContext());
        if (!shimmer) {
            return inflater.inflate(layout, parent, false);
        }
        final io.supercharge.shimmerlayout.ShimmerLayout shimmerLayout = new io.supercharge.shimmerlayout.ShimmerLayout(parent.getContext());
        shimmerLayout.setShimmerColor(color);
        shimmerLayout.setShimmerAngle(angle);
        shimmerLayout.setShimmerAnimationDuration(duration);
        View inner = inflater.inflate(layout, shimmerLayout, false);
        android.view.ViewGroup.LayoutParams lp = inner.getLayoutParams();
        if (lp != null) {
            shimmerLayout.setLayoutParams(lp);
        }
        shimmerLayout.addView(inner);
        shimmerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shimmerLayout.startShimmerAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shimmerLayout.stopShimmerAnimation();
            }
        });
        return shimmerLayout;
    }
}
