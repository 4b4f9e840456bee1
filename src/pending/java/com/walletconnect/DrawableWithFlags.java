/*
 * An immutable value that pairs a drawable with a visibility flag and a DataSourceType. Equality
 * and hashing cover all three fields.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;

public final class DrawableWithFlags extends ValueHolder {
    public final DataSourceType config;
    public final Drawable drawable;
    public final boolean visible;

    public DrawableWithFlags(Drawable drawable, boolean z, DataSourceType dataSourceType) {
        this.drawable = drawable;
        this.visible = z;
        this.config = dataSourceType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableWithFlags)) {
            return false;
        }
        DrawableWithFlags drawableWithFlags = (DrawableWithFlags) obj;
        // The drawable is compared null-safely through equals, and config by reference.
        return Intrinsics.areEqual(this.drawable, drawableWithFlags.drawable) && this.visible == drawableWithFlags.visible && this.config == drawableWithFlags.config;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Needs a non-null drawable and config. For example, a drawable hash of 1, visible true
        // (1231) and a config hash of 0 gives (31 + 1231) * 31 = 39122.
        return this.config.hashCode() + (Boolean.hashCode(this.visible) + this.drawable.hashCode() * 31) * 31;
    }
}
