/*
 * A BaseBuffer that starts on a ResizableBuffer of 256 and gives each clone its own
 * ResizableBuffer.
 */
package com.walletconnect;

public final class DeepCopyBuffer extends BaseBuffer implements Cloneable {
    public DeepCopyBuffer() {
        super(new ResizableBuffer(256));
    }

    public final Object deepCopy() throws CloneNotSupportedException {
        BaseBuffer copy = (BaseBuffer) super.clone();
        // Without this replacement, the field-for-field copy from super.clone would leave both
        // objects sharing one ResizableBuffer.
        copy.buffer = new ResizableBuffer((ResizableBuffer) this.buffer);
        return copy;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }
}
