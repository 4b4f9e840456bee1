/*
 * A protocol-buffer lite message with an int32 version (field 1, default 6), a repeated
 * ItemMessage list (field 2), a repeated int32 code list (field 31), extensions and kept unknown
 * bytes. PARSER builds instances through the stream constructor, Builder.buildPartial builds them
 * through the builder constructor, and the int constructor plus the static block make the default
 * instance. Bit 1 of bitField0_ records that a version was present, and only then is version
 * written or sized. The serialized size and the initialization result are cached in the memoized
 * fields.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppConfigMessage extends GeneratedLiteMessage.ExtendableLiteMessage<AppConfigMessage> {
    public static final AbstractLiteParser PARSER = new AbstractLiteParser() {
        @Override
        public final Object parsePartialFrom(CodedInput input, ExtensionLookup extensionRegistry) throws ProtoParseException {
            return new AppConfigMessage(input, extensionRegistry);
        }
    };
    public static final AppConfigMessage DEFAULT_INSTANCE = new AppConfigMessage(0);

    /**
     * -1 means not yet checked, 0 means not initialized, 1 means initialized; isInitialized fills
     * it in.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize stores the computed size; nothing resets it afterwards.
     */
    public int memoizedSerializedSize;
    public final ImmutableBytes unknownFields;
    public int version_;
    public List<ItemMessage> items_;
    public List<Integer> codes_;
    /**
     * On a built or parsed message, only bit 1 (version present) is read.
     */
    public int bitField0_;

    static {
        // The int constructor leaves these fields unset, so the default instance gets its values
        // here.
        DEFAULT_INSTANCE.version_ = 6;
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
        DEFAULT_INSTANCE.codes_ = Collections.emptyList();
    }

    /**
     * The value fields are left for buildPartial to assign after this returns.
     */
    public AppConfigMessage(GeneratedLiteMessage.ExtendableLiteBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    // Always fails; instances come from the other constructors.
    public AppConfigMessage() {
        throw null;
    }

    /**
     * The lists stay null here; only the default instance uses this constructor, and the static
     * block fills it in.
     */
    public AppConfigMessage(int unused) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ImmutableBytes.EMPTY;
    }

    public AppConfigMessage(CodedInput input, ExtensionLookup extensionRegistry) throws ProtoParseException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.version_ = 6;
        this.items_ = Collections.emptyList();
        this.codes_ = Collections.emptyList();
        // Local bits 2 and 4 record that items_ or codes_ now point to a fresh ArrayList. This
        // keeps the shared empty list from being written to, and it tells finally which lists to
        // seal.
        int mutable_bitField0_ = 0;
        ImmutableBytes.Output unknownFieldsOutput = new ImmutableBytes.Output();
        // Tags this message does not know are copied here, so they survive a re-serialization.
        CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by 3, ORed with the wire type: 8 =
                // 1<<3|0, 18 = 2<<3|2, 248 = 31<<3|0 and 250 = 31<<3|2.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is used up.
                    case 0:
                        done = true;
                        break;
                    // field 1: version
                    case 8:
                        this.bitField0_ |= 1;
                        this.version_ = input.readVarint32();
                        break;
                    // field 2: items
                    case 18:
                        if ((mutable_bitField0_ & 2) != 2) {
                            this.items_ = new ArrayList<>();
                            mutable_bitField0_ |= 2;
                        }
                        this.items_.add((ItemMessage) input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        break;
                    // field 31: codes, one value
                    case 248:
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.codes_ = new ArrayList<>();
                            mutable_bitField0_ |= 4;
                        }
                        this.codes_.add(input.readVarint32());
                        break;
                    // field 31: codes, packed
                    case 250:
                        // The limit bounds reads to the packed length, and the returned previous
                        // limit is put back by popLimit.
                        int length = input.pushLimit(input.readVarint32());
                        // A zero-length packed run leaves codes_ as it was.
                        if (((mutable_bitField0_ & 4) != 4) && input.getBytesUntilLimit() > 0) {
                            this.codes_ = new ArrayList<>();
                            mutable_bitField0_ |= 4;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            // Packed and unpacked values for field 31 both add to the same list,
                            // in the order they are read.
                            this.codes_.add(Integer.valueOf(input.readVarint32()));
                        }
                        input.popLimit(length);
                        break;
                    default:
                        // A false return ends the loop, just as tag 0 does.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (ProtoParseException e) {
            // The partly filled message rides on the exception so that Builder.mergeFromInput can
            // still merge it.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            ProtoParseException ex = new ProtoParseException(e.getMessage());
            ex.unfinishedMessage = this;
            throw ex;
        } finally {
            // Because this is in finally, lists are sealed read-only even when parsing fails
            // partway.
            if ((mutable_bitField0_ & 2) == 2) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.codes_ = Collections.unmodifiableList(this.codes_);
            }
            try {
                // A flush failure is ignored, and unknownFields is still set from whatever bytes
                // were gathered.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toBytes();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final LiteMessage.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Only nested items and extensions can fail the check, because this message's own fields
        // have no required parts.
        for (int i = 0; i < this.items_.size(); i++) {
            if (!this.items_.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called only so the size cache is filled before any bytes are written.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.version_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, this.items_.get(i));
        }
        for (int i2 = 0; i2 < this.codes_.size(); i2++) {
            // Codes are always written unpacked, one field-31 tag per value, even when they were
            // read packed.
            output.writeInt32(31, this.codes_.get(i2).intValue());
        }
        // Writes the extensions with field numbers below 19000.
        extensionWriter.writeUntil(19000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutput.computeInt32Size(1, this.version_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            size2 += CodedOutput.computeMessageSize(2, this.items_.get(i));
        }
        int dataSize = 0;
        for (int i2 = 0; i2 < this.codes_.size(); i2++) {
            dataSize += CodedOutput.computeInt32SizeNoTag(this.codes_.get(i2).intValue());
        }
        // each field-31 tag takes two bytes
        int size3 = size2 + dataSize + (this.codes_.size() * 2) + extensionsSerializedSize() + this.unknownFields.size();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final LiteMessage.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Bit 1 means a version was set. Bits 2 and 4 mean items_ or codes_ is a mutable list owned by
     * this builder, which must be copied before it is handed out.
     */
    public static final class Builder extends GeneratedLiteMessage.ExtendableLiteBuilder {

        public int bitField0_;
        /**
         * Starts at the message's default of 6, so building without a version still gives 6.
         */
        public int version_ = 6;
        public List<ItemMessage> items_ = Collections.emptyList();
        public List<Integer> codes_ = Collections.emptyList();

        @Override
        public final LiteMessage build() {
            AppConfigMessage result = buildPartial();
            // Fails when any item or extension is not initialized.
            if (result.isInitialized()) {
                return result;
            }
            throw new MessageNotInitializedException();
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            // Copies the state by building a partial message and merging it into a new builder.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedLiteMessage.LiteBuilder copyBuilder() {
            Builder builder2 = new Builder();
            builder2.mergeFrom(buildPartial());
            return builder2;
        }

        public final AppConfigMessage buildPartial() {
            AppConfigMessage result = new AppConfigMessage(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            // Only the version-present bit is carried over to the message.
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ = 0 | 1;
            }
            result.version_ = this.version_;
            // Sealing the list and clearing bit 2 lets the message share it. A later add in this
            // builder then copies it first, so the built message never changes.
            if ((this.bitField0_ & 2) == 2) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0_ &= -3;
            }
            result.items_ = this.items_;

            if ((this.bitField0_ & 4) == 4) {
                this.codes_ = Collections.unmodifiableList(this.codes_);
                this.bitField0_ &= -5;
            }
            result.codes_ = this.codes_;

            result.bitField0_ = to_bitField0_;
            return result;
        }

        @Override
        public final GeneratedLiteMessage.LiteBuilder mergeMessage(GeneratedLiteMessage other) {
            mergeFrom((AppConfigMessage) other);
            return this;
        }

        public final void mergeFrom(AppConfigMessage other) {
            // The default instance adds nothing, so merging it is skipped.
            if (other == AppConfigMessage.DEFAULT_INSTANCE) {
                return;
            }
            if ((other.bitField0_ & 1) == 1) {
                int i = other.version_;
                this.bitField0_ |= 1;
                this.version_ = i;
            }
            if (!other.items_.isEmpty()) {
                // An empty list here simply adopts other's list without copying, and bit 2 is
                // cleared so that a later add copies it first.
                if (this.items_.isEmpty()) {
                    this.items_ = other.items_;
                    this.bitField0_ &= -3;
                } else {
                    // A list not yet owned is copied into a new ArrayList before appending, so
                    // shared or read-only lists are never changed.
                    if ((this.bitField0_ & 2) != 2) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField0_ |= 2;
                    }
                    this.items_.addAll(other.items_);
                }
            }

            if (!other.codes_.isEmpty()) {
                if (this.codes_.isEmpty()) {
                    this.codes_ = other.codes_;
                    this.bitField0_ &= -5;
                } else {
                    if ((this.bitField0_ & 4) != 4) {
                        this.codes_ = new ArrayList<>(this.codes_);
                        this.bitField0_ |= 4;
                    }
                    this.codes_.addAll(other.codes_);
                }
            }

            mergeExtensionFields(other);
            // Other's unknown bytes are appended after this builder's, so both sets are kept.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        // Merges the parsed message; on a parse error merges what was read so far, then rethrows.
        public final void mergeFromInput(CodedInput input, ExtensionLookup extensionRegistry) throws ProtoParseException {
            AppConfigMessage parsedMessage = null;
            try {
                parsedMessage = (AppConfigMessage) AppConfigMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (ProtoParseException e) {
                parsedMessage = (AppConfigMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }

        @Override
        public final LiteMessage.Builder mergeInput(CodedInput input, ExtensionLookup extensionRegistry) throws ProtoParseException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractLiteMessage.Builder mergeStream(CodedInput input, ExtensionLookup extensionRegistry) throws ProtoParseException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }
    }
}
