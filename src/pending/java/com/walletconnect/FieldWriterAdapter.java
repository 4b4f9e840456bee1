/*
 * Maps a field-number-and-value write API onto an ArrayCodedWriter in protobuf wire form. The
 * constructor stores this adapter in output.a, so writeGroup and writeMessage pass nested messages
 * to a SchemaAccessor that writes them back through the same adapter. Signed variants are
 * zigzag-encoded before writing, float and double go out as raw bits, and several methods share
 * one writer call.
 */
package com.walletconnect;

import com.google.android.gms.internal.measurement.zzio;
import com.google.android.gms.internal.measurement.zzje;
import com.google.android.gms.internal.measurement.zzjm;
import com.google.android.gms.internal.measurement.zzkn;
import com.google.android.gms.internal.measurement.zzlm;

import java.nio.charset.Charset;

public final class FieldWriterAdapter {
    public final zzjm writer;

    public FieldWriterAdapter(ArrayCodedWriter output) {
        Charset charset = zzkn.a;
        this.writer = output;
        output.a = this;
    }

    /**
     * Zigzag form (n >> 31) ^ (n * 2) keeps small negatives small: -1 gives -1 ^ -2 = 1, and 1
     * gives 0 ^ 2 = 2; writeSInt64 does the same with 63.
     */
    public final void writeSInt32(int i, int i2) {
        this.writer.n(i, (i2 >> 31) ^ (i2 + i2));
    }

    public final void writeSInt64(int i, long j) {
        this.writer.p(i, (j >> 63) ^ (j + j));
    }

    public final void writeInt32(int i, int i2) {
        this.writer.n(i, i2);
    }

    public final void writeInt64(int i, long j) {
        this.writer.p(i, j);
    }

    public final void writeBool(int i, boolean z) {
        this.writer.d(i, z);
    }

    public final void writeBytes(int i, zzje bytes) {
        this.writer.e(i, bytes);
    }

    /**
     * The value comes before the field number here and in writeFloat, unlike the other methods.
     */
    public final void writeDouble(double d, int i) {
        this.writer.h(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFixed32(int i, int i2) {
        this.writer.f(i, i2);
    }

    public final void writeSFixed32(int i, int i2) {
        this.writer.f(i, i2);
    }

    public final void writeFixed64(int i, long j) {
        this.writer.h(i, j);
    }

    public final void writeFloat(float f, int i) {
        this.writer.f(i, Float.floatToRawIntBits(f));
    }

    /**
     * The body is written between two m calls that use the same field number, with 3 before it and
     * 4 after.
     */
    public final void writeGroup(int i, SchemaAccessor schemaAccessor, Object obj) {
        zzlm message = (zzlm) obj;
        zzjm output = this.writer;
        output.m(i, 3);
        schemaAccessor.writeTo(message, output.a);
        output.m(i, 4);
    }

    public final void writeEnum(int i, int i2) {
        this.writer.j(i, i2);
    }

    public final void writeUInt64(int i, long j) {
        this.writer.p(i, j);
    }

    public final void writeMessage(int i, SchemaAccessor schemaAccessor, Object obj) {
        zzlm message = (zzlm) obj;
        ArrayCodedWriter output = (ArrayCodedWriter) this.writer;
        // The tag packs the field number above wire type 2, so field 5 gives (5 << 3) | 2 = 42;
        // the message's c value follows as a varint and then the body.
        output.writeVarint32((i << 3) | 2);
        output.writeVarint32(((zzio) message).c(schemaAccessor));
        schemaAccessor.writeTo(message, output.a);
    }

    public final void writeUInt32(int i, int i2) {
        this.writer.n(i, i2);
    }

    public final void writeSFixed64(int i, long j) {
        this.writer.h(i, j);
    }
}
