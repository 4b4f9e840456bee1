/*
 * Deprecated DialogBase for LikeContent, with a static REQUEST_CODE set to 0 in its static block.
 */
package com.walletconnect;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.internal.LikeContent;

@Deprecated
public final class LikeDialogContract extends DialogBase<LikeContent, Object> {
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
        CallbackManagerImpl.b.Like.toRequestCode();
    }

    public LikeDialogContract() {
    }
}
