/*
 * An image-load target for an ImageView that passes each loaded resource to the subclass's
 * setResource and, when that resource is Animatable, keeps it and starts it. Load start, failure
 * and clearing all pass null to setResource, drop the kept animation and show the given
 * placeholder or error drawable. onStart and onStop restart and stop the kept animation, tying it
 * to the target's lifecycle.
 */
package com.walletconnect;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 定义一个抽象类 AnimatableImageTarget，继承自 BaseImageTarget
public abstract class AnimatableImageTarget<Z> extends BaseImageTarget<ImageView, Z> {
    // 定义一个 Animatable 类型的变量 animatable
    @Nullable
    public Animatable animatable;

    // 构造函数，初始化 ImageView
    public AnimatableImageTarget(ImageView view) {
        super(view);
    }
    
    /**
     * Called with null on load start, failure and clearing, so implementations must accept null.
     */
    public abstract void setResource(@Nullable Z var1);
    // 重写 onLoadCleared 方法，当资源加载清除时调用
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // 调用父类的 onLoadCleared 方法
        super.onLoadCleared(placeholder);
        // 如果 animatable 不为空，则停止动画
        Animatable animatable = this.animatable;
        // Stopping before the reference is dropped keeps a cleared animation from running on.
        if (animatable != null) {
            animatable.stop();
        }

        this.setResource(null);
        // 将 animatable 设置为 null
        this.animatable = null;
        // 将占位符 Drawable 设置到 ImageView
        ((ImageView)this.view).setImageDrawable(placeholder);
    }

    // 重写 onResourceReady 方法，当资源加载完成时调用
    @Override
    public final void onResourceReady(@NonNull Object resource) {
        // 调用 setResource 方法设置资源
        this.setResource((Z) resource);
        // 如果资源是 Animatable 类型，则开始动画
        if (resource instanceof Animatable) {
            // Stored before starting, so later onStop and onStart calls can stop and restart the
            // same animation.
            this.animatable = (Animatable)resource;
            animatable.start();
        } else {
            // 否则将 animatable 设置为 null
            this.animatable = null;
        }

    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        this.setResource(null);
        this.animatable = null;
        // 将错误 Drawable 设置到 ImageView
        ((ImageView)this.view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholderDrawable) {
        this.setResource(null);
        this.animatable = null;
        ((ImageView)this.view).setImageDrawable(placeholderDrawable);
    }
    
    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }

    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }

    }
}
