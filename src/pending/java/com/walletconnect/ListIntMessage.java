/*
 * Protocol-buffer message with a repeated message field 1 of ListItem and an optional int32 field
 * 2 whose default is -1. Bytes are read through PARSER, which runs the stream constructor, or
 * merged into a Builder that copies lists only when it must append. build and buildPartial move
 * the builder's data into a new message. writeTo and getSerializedSize emit field 1, then field 2
 * when its presence bit is set, then the unknown fields kept from parsing. Both the initialization
 * result and the size are cached on first use, so a message must not be changed after either is
 * read.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListIntMessage extends GeneratedMessage implements MessageOrBuilder {
    public static final ListIntMessage DEFAULT_INSTANCE;
    public static final ParserBase PARSER;
    /**
     * Bit 1 marks field 2 as present, and only then is sequence2_ written or counted in the size.
     */
    public int bitField0;
    public List<ListItem> items1_;
    public int sequence2_;
    public final ByteString2 unknownFields;
    /**
     * -1 means not yet computed, 0 means some item is uninitialized, and 1 means all items are
     * initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs; after that the cached value is never reset.
     */
    public int memoizedSerializedSize = -1;

    public static Builder builderFor(ListIntMessage message) {
        Builder builder = new Builder();
        builder.mergeFrom(message);
        return builder;
    }

    static {
        PARSER = new ParserBase() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ListIntMessage(input, extensionRegistry);
            }
        };
        // The default instance has an empty list, sequence -1 and no presence bits;
        // Builder.mergeFrom recognises it by identity and does nothing.
        ListIntMessage instance = new ListIntMessage();
        DEFAULT_INSTANCE = instance;
        instance.items1_ = Collections.emptyList();
        instance.sequence2_ = -1;
    }

    /**
     * Only unknownFields is set here; Builder.buildPartial fills in the other fields afterwards.
     */
    public ListIntMessage(GeneratedMessage.BuilderType builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    public ListIntMessage() {
        this.unknownFields = ByteString2.EMPTY;
    }

    // Reads field 1 (repeated items) and field 2 (int32); other fields are kept as unknown fields.
    public ListIntMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.items1_ = Collections.emptyList();
        this.sequence2_ = -1;
        ByteString2.Output unknownFieldsOutput = new ByteString2.Output();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        int mutableBitField0 = 0;
        try {
            while (!done) {
                // Tags pack the field number and wire type as (field << 3) | type. So 10 is field
                // 1, length-delimited; 16 is field 2, varint; and 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Bit 1 of mutableBitField0 records that items1_ is already a private
                        // ArrayList, so the first item replaces the shared empty list.
                        if ((mutableBitField0 & 1) != 1) {
                            this.items1_ = new ArrayList<>();
                            mutableBitField0 |= 1;
                        }
                        this.items1_.add((ListItem) input.readMessage(ListItem.PARSER, extensionRegistry));
                        break;
                    case 16:
                        this.bitField0 |= 1;
                        this.sequence2_ = input.readInt32();
                        break;
                    default:
                        // skipField copies the unknown field into the output. It returns false on
                        // an end-group tag, which also ends the loop.
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so that Builder.mergeFromInput can keep what
            // was read before the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // This runs even after a failure. The list handed out is therefore unmodifiable, and
            // unknownFields holds whatever was skipped so far; an error from flush is ignored.
            if ((mutableBitField0 & 1) == 1) {
                this.items1_ = Collections.unmodifiableList(this.items1_);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    public final Builder toMessageBuilder() {
        return builderFor(this);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        return builderFor(this);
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
        // An empty list counts as initialized. The first uninitialized item stops the scan and
        // caches 0.
        for (int i = 0; i < this.items1_.size(); i++) {
            if (!this.items1_.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Sizes are computed and cached before any bytes are written.
        getSerializedSize();
        // Fields go out in field-number order: each item as field 1, then field 2 if present, then
        // the unknown bytes verbatim.
        for (int i = 0; i < this.items1_.size(); i++) {
            output.writeMessage(1, this.items1_.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(2, this.sequence2_);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items1_.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(1, this.items1_.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            size2 += CodedOutputStream.computeInt32Size(2, this.sequence2_);
        }
        // Example: with no items, sequence 5 present and no unknown bytes, the size is 2. That is
        // one tag byte for field 2 plus one varint byte.
        int size3 = size2 + this.unknownFields.size();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public static final class Builder extends GeneratedMessage.BuilderType implements MessageOrBuilder {
        /**
         * Bit 1 (value 1) means items is this builder's own mutable ArrayList. Bit 2 (value 2)
         * means sequence was set from a merged message.
         */
        public int bitField0;
        public List<ListItem> items = Collections.emptyList();
        public int sequence = -1;

        @Override
        public final GeneratedMessage.BuilderType mergeFromMessage(GeneratedMessage message) {
            mergeFrom((ListIntMessage) message);
            return this;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public final Object clone() {
            // Goes through buildPartial, so the list is frozen and shared rather than deep-copied.
            // A later append on either builder copies it first.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessage.BuilderType copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final MessageLite build() {
            ListIntMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            // Thrown when any item reports itself uninitialized; buildPartial skips this check.
            throw new UninitializedMessageException();
        }

        public final ListIntMessage buildPartial() {
            ListIntMessage result = new ListIntMessage(this);
            int fromBitField = this.bitField0;
            if ((fromBitField & 1) == 1) {
                // The list is frozen and shared with the result. Clearing bit 1 (& -2) makes the
                // next append copy the list instead of changing the built message.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.items1_ = this.items;
            int toBitField = 0;
            // Builder bit 2 becomes message bit 1. So a sequence that was never merged in is still
            // copied as -1, but it is not serialized.
            if ((fromBitField & 2) == 2) {
                toBitField = 1;
            }
            result.sequence2_ = this.sequence;
            result.bitField0 = toBitField;
            return result;
        }

        public final void mergeFrom(ListIntMessage other) {
            if (other == ListIntMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!other.items1_.isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears bit
                // 1. Otherwise the list is copied once into an ArrayList before appending, so
                // lists owned by messages are not modified. Example: merging [a] and then [b]
                // gives a new list [a, b].
                if (this.items.isEmpty()) {
                    this.items = other.items1_;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(other.items1_);
                }
            }
            // A present sequence overwrites any earlier value, so the last merged value wins.
            // Unknown fields are appended in merge order.
            if ((other.bitField0 & 1) == 1) {
                int otherSequence = other.sequence2_;
                this.bitField0 |= 2;
                this.sequence = otherSequence;
            }
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // message stays null unless the parser failed with an InvalidProtocolBufferException
            // that carries a partial message.
            ListIntMessage message = null;
            ListIntMessage parsedMessage;
            try {
                try {
                    parsedMessage = (ListIntMessage) ListIntMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    message = (ListIntMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                // Whatever was parsed before a failure is merged before the exception is rethrown,
                // so the builder keeps the partial data.
                if (message != null) {
                    mergeFrom(message);
                }
                throw e;
            }
            mergeFrom(parsedMessage);
        }
    }
}
