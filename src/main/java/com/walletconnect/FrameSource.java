/*
 * Describes a frame: readable and writable flags, format, end-of-stream and key-frame markers, and
 * data buffer.
 */
package com.walletconnect;

import java.nio.ByteBuffer;

public interface FrameSource
{
    boolean isReadable();
    
    boolean isWritable();
    
    FrameOpcode getFormat();
    
    boolean isEndOfStream();
    
    boolean isKeyFrame();
    
    ByteBuffer getBuffer();
}
