/*
 * Watches the owner's progress animation and invalidates the owner's drawable only when the done
 * flag changes. The flag is true only while progress equals exactly 1.0f, so progress frames that
 * leave the flag unchanged cause no redraw.
 */
package com.walletconnect;

public final class ProgressObserver implements KeyframeAnimation.Listener {

    public final ProgressDrawable owner;

    public ProgressObserver(ProgressDrawable owner) {
        this.owner = owner;
    }

    @Override // com.walletconnect.KeyframeAnimation.Listener
    public final void onProgressChanged() {
        boolean isDone = this.owner.progressAnimation.getProgress() == 1.0f;
        if (isDone != this.owner.done) {
            this.owner.done = isDone;
            this.owner.drawable.invalidateSelf();
        }
    }
}
