/*
 * Lets a transformation written for Bitmap resources act on Drawable resources. The drawable is
 * converted to a bitmap resource, the wrapped transformation runs on it, and the result is wrapped
 * back as a drawable resource. Cache identity (digest, equals and hashCode) comes only from the
 * wrapped transformation.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class BitmapDrawableTransformation implements ResourceTransformation<Drawable> {
    public final boolean required;
    public final ResourceTransformation<Bitmap> bitmapTransformation;


    public BitmapDrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation, boolean required) {
        this.bitmapTransformation = bitmapTransformation;
        this.required = required;
    }

    @Override
    @NonNull
    public Resource transform(@NonNull com.bumptech.glide.c context, @NonNull Resource resource, int width, int height) {
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).a_5;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapRes = BitmapConverter.toBitmapResource(bitmapPool, drawable, width, height);
        // A null result means the drawable could not be converted. required decides between
        // throwing and returning the input untouched.
        if (bitmapRes == null) {
            if (this.required) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        } else {
            Resource bitmap = this.bitmapTransformation.transform(context, bitmapRes, width, height);
            // An equal result means the wrapped transformation changed nothing, so the
            // intermediate bitmap is recycled and the original drawable resource is kept.
            if (bitmap.equals(bitmapRes)) {
                bitmap.recycle();
                return resource;
            }
            Resources res = context.getResources();
            return new DrawableResource(res, bitmap);
        }
    }

    @Override
    public void updateDigest(@NonNull MessageDigest digest) {
        this.bitmapTransformation.updateDigest(digest);
    }

    @Override
    public boolean equals(Object paramObject) {
        // The required flag is not compared, which matches hashCode and updateDigest.
        if (paramObject instanceof BitmapDrawableTransformation) {
            BitmapDrawableTransformation bitmapDrawableTran = (BitmapDrawableTransformation) paramObject;
            return this.bitmapTransformation.equals(bitmapDrawableTran.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

}
