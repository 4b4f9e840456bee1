// Stand-in for the skeleton library (com.ethanhua.skeleton), which no registry serves: grey
// placeholder rows or views shown while data loads, with a shimmer from io.supercharge ShimmerLayout.
// Only what the wallet screens call, written from those callers.
package com.ethanhua.skeleton;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/** Puts a placeholder in the view's place in its parent until hide(). */
public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final Builder builder;
    private View placeholder;

    ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.builder = builder;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || placeholder != null) {
            return;
        }
        placeholder = Skeleton.inflate(parent, builder.layout, builder.shimmer, builder.color, builder.duration, builder.angle);
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(placeholder, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        if (placeholder == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(placeholder);
            parent.removeView(placeholder);
            parent.addView(view, index, placeholder.getLayoutParams());
        }
        placeholder = null;
    }

    public static class Builder {
        final View view;
        int layout;
        boolean shimmer = true;
        int color = Color.parseColor("#a3f4f4f4");
        int duration = 1000;
        int angle = 20;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
