/*
 * Holds a log record of five scalar fields (type, messageId, body, confirm, timestamp) as a
 * protobuf-lite message that outside code can only read. Values are set through Builder, whose
 * setters call copyOnWrite before changing the wrapped instance, and then delegate to the private
 * setters here. writeTo and getSerializedSize both leave out any field at its default value (zero,
 * empty string or false), and the computed size is cached. The protobuf runtime drives
 * construction, merging, stream parsing and parser lookup through dynamicMethod, with the
 * immutable DEFAULT_INSTANCE as the template.
 */
package com.bralevex.library.log.message3;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class LogMessage extends
        com.google.protobuf.GeneratedMessageLite<
                LogMessage, LogMessage.Builder> implements
        LogMessageOrBuilder {
    /**
     * Strings start empty rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and VISIT never meet null; the numeric and boolean fields keep Java's defaults of 0 and
     * false.
     */
    private LogMessage() {
        messageId_ = "";
        body_ = "";
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * A value of zero counts as unset: it is neither written nor sized.
     */
    private int type_;

    /**
     * <code>int32 type = 1;</code>
     */
    public int getType() {
        return type_;
    }

    /**
     * The private setters can only be reached through Builder, which calls them on its own copy of
     * the message.
     */
    private void setType(int value) {

        type_ = value;
    }


    public static final int MESSAGEID_FIELD_NUMBER = 2;
    private String messageId_;

    /**
     * <code>string messageId = 2;</code>
     */
    public String getMessageId() {
        return messageId_;
    }

    /**
     * Rejecting null keeps the rule that both string fields are never null, which every isEmpty
     * call in this class depends on.
     */
    private void setMessageId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        messageId_ = value;
    }


    public static final int BODY_FIELD_NUMBER = 3;
    private String body_;

    /**
     * <code>string body = 3;</code>
     */
    public String getBody() {
        return body_;
    }

    private void setBody(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        body_ = value;
    }


    public static final int CONFIRM_FIELD_NUMBER = 4;
    private boolean confirm_;

    /**
     * <code>bool confirm = 4;</code>
     */
    public boolean getConfirm() {
        return confirm_;
    }

    private void setConfirm(boolean value) {

        confirm_ = value;
    }


    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private long timestamp_;

    /**
     * <code>int64 timestamp = 5;</code>
     */
    public long getTimestamp() {
        return timestamp_;
    }

    private void setTimestamp(long value) {

        timestamp_ = value;
    }


    /**
     * Fields are emitted in field-number order, and any field at its default is skipped. For
     * example, type 0 and messageId "a" produce only tag 18, length 1 and the byte for "a".
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (type_ != 0) {
            output.writeInt32(1, type_);
        }
        if (!messageId_.isEmpty()) {
            output.writeString(2, getMessageId());
        }
        if (!body_.isEmpty()) {
            output.writeString(3, getBody());
        }
        if (confirm_) {
            output.writeBool(4, confirm_);
        }
        if (timestamp_ != 0L) {
            output.writeInt64(5, timestamp_);
        }
    }

    /**
     * A memoizedSerializedSize of -1 means the size has not been computed yet. Once it is stored,
     * later calls return it without recounting, which relies on the fields not changing after the
     * message is built.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (type_ != 0) {
            // The size is one tag byte plus the varint. For example, type_ 5 gives 1 + 1 = 2
            // bytes, and timestamp_ 300 gives 1 + 2 = 3 bytes.
            size += CodedOutputStream.computeInt32Size(1, type_);
        }
        if (!messageId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getMessageId());
        }
        if (!body_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getBody());
        }
        if (confirm_) {
            size += CodedOutputStream.computeBoolSize(4, confirm_);
        }
        if (timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, timestamp_);
        }
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Starting from the default instance means every field in a new builder begins at zero, empty
     * or false.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LogMessage, Builder> implements
            LogMessageOrBuilder {
        // Construct using com.bralevex.library.log.message3.LogMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 type = 1;</code>
         */
        public Builder setType(int value) {
            // copyOnWrite makes instance a copy that belongs to this builder before it is changed,
            // so messages that were already built are not touched.
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>string messageId = 2;</code>
         */
        public Builder setMessageId(
                String value) {
            copyOnWrite();
            instance.setMessageId(value);
            return this;
        }


        /**
         * <code>string body = 3;</code>
         */
        public Builder setBody(
                String value) {
            copyOnWrite();
            instance.setBody(value);
            return this;
        }


        /**
         * <code>bool confirm = 4;</code>
         */
        public Builder setConfirm(boolean value) {
            copyOnWrite();
            instance.setConfirm(value);
            return this;
        }

        /**
         * <code>int64 timestamp = 5;</code>
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LogMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                LogMessage other = (LogMessage) arg1;
                // The visitor receives presence flags worked out as "is not the default value".
                // When merging, the other message's value is taken only where its flag is true.
                // For confirm, the value itself serves as its flag.
                type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                messageId_ = visitor.visitString(!messageId_.isEmpty(), messageId_,
                        !other.messageId_.isEmpty(), other.messageId_);
                body_ = visitor.visitString(!body_.isEmpty(), body_,
                        !other.body_.isEmpty(), other.body_);
                confirm_ = visitor.visitBoolean(confirm_, confirm_, other.confirm_, other.confirm_);
                timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left by three, combined with the wire
                        // type. So 8 is field 1 as a varint, 18 (2<<3|2) is field 2
                        // length-delimited, 26 is field 3, and 32 and 40 are fields 4 and 5 as
                        // varints. A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped so that data from other schemas still
                                // parses; skipField returns false on an end-group tag, which also
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                type_ = input.readInt32();
                                break;
                            }
                            case 18: {
                                // readStringRequireUtf8 fails with InvalidProtocolBufferException
                                // on bytes that are not valid UTF-8.
                                String s = input.readStringRequireUtf8();

                                messageId_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                body_ = s;
                                break;
                            }
                            case 32: {

                                confirm_ = input.readBool();
                                break;
                            }
                            case 40: {

                                timestamp_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so callers can
                    // inspect what was read before the failure.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking builds the parser once, on first request, even when
                // several threads ask at the same time.
                if (PARSER == null) {
                    synchronized (LogMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<LogMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    /**
     * The default instance is made immutable in the static block and serves as the template for
     * newBuilder, the parser and getDefaultInstance.
     */
    private static final LogMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LogMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static LogMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes the double-checked initialization in GET_PARSER publish a fully constructed
     * parser to other threads.
     */
    private static volatile Parser<LogMessage> PARSER;
}
