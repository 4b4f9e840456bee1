/*
 * Implements a protobuf-style schema for message-set messages, whose content lives in unknown
 * fields and extensions. Extension support is detected once in the constructor and stored in
 * hasExtensions. Sizing, hashing, equality and merging then go through the unknown-field schema,
 * and new instances come from the message info. parseFieldsFrom reads tags from a FieldReader. It
 * sends message-set items and length-delimited fields to an extension when the registry knows the
 * number, and to the unknown-field builder otherwise. It writes the builder back into the message
 * when it finishes and before an exception leaves.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzpy;
import com.google.android.gms.internal.recaptcha.zzqr;
import com.google.android.gms.internal.recaptcha.zzre;
import com.google.android.gms.internal.recaptcha.zzrr;
import com.google.android.gms.internal.recaptcha.zzsn;
import com.google.android.gms.internal.recaptcha.zzts;

import java.io.IOException;

public final class MessageSchema<T> implements Schema<T>
{
    /**
     * Computed once from the message info at construction. When false, size, hash, equality and
     * merge consult only unknown fields.
     */
    public final boolean hasExtensions;
    public final zzsn messageInfo;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    public final ExtensionSchema<?> extensionSchema;


    @Override
    public final int getSerializedSize(T message)
    {
        int length = 0;
        UnknownFieldSchema<?, ?> instance = this.unknownFieldSchema;
        Object unknowns = instance.getFromMessage(message);
        // Unknown fields are sized in message-set encoding, where each entry is written as an item
        // group rather than as a plain field.
        length += ((UnknownFieldSchema) instance).getSerializedSizeAsMessageSet(unknowns);
        if (this.hasExtensions)
        {
            ExtensionSchema<?> instance2 = this.extensionSchema;
            instance2.getExtensions(message);
            throw null;
        }
        return length;
    }

    @Override
    public final T newInstance()
    {
        zzsn messageInfo = this.messageInfo;
        return (T) messageInfo.b().i();
    }


    @Override
    public final int hashCodeOf(T message)
    {
        UnknownFieldSchema<?, ?> instance = this.unknownFieldSchema;
        int hashCode = instance.getFromMessage(message).hashCode();
        if (this.hasExtensions)
        {
            ExtensionSchema<?> instance2 = this.extensionSchema;
            instance2.getExtensions(message);
            throw null;
        }
        return hashCode;
    }

    @Override
    public final void makeImmutable(T message)
    {
        UnknownFieldSchema<?, ?> instance = this.unknownFieldSchema;
        // Both the unknown fields and the extensions are frozen, whatever the value of
        // hasExtensions.
        instance.makeImmutable(message);
        ExtensionSchema<?> instance1 = this.extensionSchema;
        instance1.makeImmutable(message);
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so any checked exception escapes unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    public MessageSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, zzsn messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        // hasExtensions is fixed here and never updated, so the schema must be built for the
        // message type it will serve.
        hasExtensions = extensionSchema.hasExtensions(messageInfo);
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final boolean isEqual(T message, T other)
    {
        UnknownFieldSchema<?, ?> instance = this.unknownFieldSchema;
        // Unknown fields are compared first, and a mismatch returns false without looking at
        // extensions.
        if (!instance.getFromMessage(message).equals(instance.getFromMessage(other)))
        {
            return false;
        }
        if (this.hasExtensions)
        {
            ExtensionSchema<?> instance1 = this.extensionSchema;
            instance1.getExtensions(message);
            instance1.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isInitialized(T message)
    {
        ExtensionSchema<?> instance = this.extensionSchema;
        instance.getExtensions(message);
        throw null;
    }

    @Override
    public final void mergeFrom(T message, T other)
    {
        // reading the field makes sure SchemaUtil is initialized
        Class<?> cls = SchemaUtil.MESSAGE_CLASS;
        UnknownFieldSchema<?, ?> instance = this.unknownFieldSchema;
        Object first = instance.getFromMessage(message);
        Object second = instance.getFromMessage(other);
        ((UnknownFieldSchema) instance).setToMessage(message, ((UnknownFieldSchema) instance).merge(first, second));
        if (this.hasExtensions)
        {
            ExtensionSchema<?> instance1 = this.extensionSchema;
            instance1.getExtensions(other);
            throw null;
        }
    }


    @Override
    public final void parseFieldsFrom(T message, FieldReader reader, zzqr extensionRegistry) throws IOException
    {
        try
        {
            UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
            // Fields are gathered into this builder while reading. It is stored back into the
            // message on normal exit and before any exception propagates, so fields read before a
            // failure are kept.
            zzts unknownFields = unknownFieldSchema.getBuilderFromMessage(message);
            ExtensionSchema<?> extensionSchema = this.extensionSchema;
            extensionSchema.getMutableExtensions(message);
            while (true)
            {
                int tag;
                Throwable error;
                try
                {
                    // A field number of Integer.MAX_VALUE marks the end of input and ends the loop
                    // normally.
                    if (reader.getFieldNumber() == Integer.MAX_VALUE)
                    {
                        break;
                    }
                    tag = reader.tag;
                }
                catch (Throwable ex)
                {
                    error = ex;
                    ((UnknownFieldSchema) unknownFieldSchema).setBuilderToMessage(message, unknownFields);
                    throw error;
                }
                zzsn messageInfo = this.messageInfo;
                try
                {
                    // a message set item group holds the type id (tag 16) and the message bytes (tag 26)
                    if (tag == 11)
                    {
                        // Tag 11 is field 1 with wire type 3, start group: (1 << 3) | 3 = 11.
                        // Inside the item, 16 is field 2 as a varint and 26 is field 3 as
                        // length-delimited.
                        zzre extension = null;
                        int typeId = 0;
                        zzpy rawBytes = null;
                        // Reads the item's fields until the group ends. The type id and the
                        // message bytes may come in either order, so the bytes are kept raw while
                        // no extension is known.
                        while (reader.getFieldNumber() != Integer.MAX_VALUE)
                        {
                            int itemTag = reader.tag;
                            if (itemTag == 16)
                            {
                                reader.requireWireType(0);
                                // The type id is read as a varint after wire type 0 is checked,
                                // and the registry lookup gives null for an unregistered id.
                                typeId = reader.input.readUInt32();
                                extension = extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, typeId);
                                continue;
                            }
                            if (itemTag == 26)
                            {
                                if (extension != null)
                                {
                                    extensionSchema.parseMessageSetItem();
                                    continue;
                                }
                                rawBytes = reader.readBytes();
                                continue;
                            }
                            // Other fields inside the item are skipped, and a false result from
                            // skipField stops the item loop before the end-group check.
                            if (!reader.skipField())
                            {
                                break;
                            }
                        }
                        // The current tag must now be 12, the end group for field 1: (1 << 3) | 4
                        // = 12. Anything else is rejected as malformed.
                        if (reader.tag != 12)
                        {
                            throw new zzrr("Protocol message end-group tag did not match expected tag.");
                        }
                        // An item without message bytes adds nothing, and raw bytes with an
                        // unregistered type id are stored as a length-delimited unknown field
                        // under typeId.
                        if (rawBytes != null)
                        {
                            if (extension != null)
                            {
                                extensionSchema.parseLengthPrefixedMessageSetItem();
                                continue;
                            }
                            ((UnknownFieldSchema) unknownFieldSchema).addLengthDelimited(unknownFields, typeId, rawBytes);
                        }
                        continue;
                    }
                    boolean keepReading;
                    // The wire type is the low three bits, where 2 means length-delimited, and the
                    // field number is tag >>> 3; for example, tag 26 gives field 3.
                    if ((tag & 7) == 2)
                    {
                        if (extensionSchema.findExtensionByNumber(extensionRegistry, messageInfo, tag >>> 3) != null)
                        {
                            extensionSchema.parseMessageSetItem();
                            continue;
                        }
                        keepReading = ((UnknownFieldSchema) unknownFieldSchema).mergeOneFieldFrom(unknownFields, reader);
                    }
                    else
                    {
                        // Fields of any other wire type are skipped rather than kept.
                        keepReading = reader.skipField();
                    }
                    // A false result from merging or skipping ends parsing: the builder is stored
                    // back and the method returns.
                    if (keepReading)
                    {
                        continue;
                    }
                }
                catch (Throwable ex)
                {
                    error = ex;
                    ((UnknownFieldSchema) unknownFieldSchema).setBuilderToMessage(message, unknownFields);
                    throw error;
                }
                ((UnknownFieldSchema) unknownFieldSchema).setBuilderToMessage(message, unknownFields);
                return;
            }
            ((UnknownFieldSchema) unknownFieldSchema).setBuilderToMessage(message, unknownFields);
        }
        catch (Throwable th)
        {
            // Checked IOExceptions and unchecked errors alike go out unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer)
    {
        this.extensionSchema.getExtensions(message);
        throw null;
    }
}
