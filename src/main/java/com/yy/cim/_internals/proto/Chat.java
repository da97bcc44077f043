/*
 * Defines two immutable protobuf-lite messages, a chat request and its response, with
 * hand-readable field access and the wire encoding for each. Reads go through a shared OrBuilder
 * interface, so a message and its builder expose the same getters. A builder starts from the
 * shared immutable default instance and copies it before its first change. Writing, sizing and
 * parsing all follow proto3 rules: a zero or empty field is left off the wire, and each field is
 * keyed by its number. The runtime reaches parsing, merging and builder creation through
 * dynamicMethod, switching on the requested operation.
 */
package com.yy.cim._internals.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Chat {

    /**
     * Read-only view shared by ChatRequest and its builder, so callers can read fields without
     * caring which one they hold.
     */
    public interface ChatRequestOrBuilder
            extends MessageLiteOrBuilder {
        long getLogId();

        long getAppId();

        long getSenderId();

        long getReceiverId();

        int getMsgType();

        ByteString getContent();

        /**
         * Distinguishes a missing push message from one that is present but empty, which
         * getOsPushMsg alone cannot show.
         */
        boolean hasOsPushMsg();

        Im.OsPushMsg getOsPushMsg();

        String getUuid();

        /**
         * UTF-8 encoding of the uuid, as sent on the wire under field 8.
         */
        ByteString
        getUuidBytes();
    }

    public interface ChatResponseOrBuilder
            extends MessageLiteOrBuilder {
        long getLogId();

        int getCode();

        String getMsg();

        ByteString
        getMsgBytes();

        long getTimestamp();
    }

    /**
     * Immutable once built; a field holding its zero or empty value counts as absent and is not
     * encoded, so a round trip cannot tell an explicit 0 from an unset field.
     */
    public static final class ChatRequest
            extends GeneratedMessageLite<ChatRequest, ChatRequest.ChatRequestBuilder>
            implements ChatRequestOrBuilder {
        public static final class ChatRequestBuilder
                extends Builder<ChatRequest, ChatRequestBuilder>
                implements ChatRequestOrBuilder {
            private ChatRequestBuilder() {
                // Starts from the shared default instance; the first setter call copies it, so the
                // default is never changed.
                super(ChatRequest.DEFAULT_INSTANCE);
            }


            @Override
            public long getLogId() {
                return ((ChatRequest) instance).getLogId();
            }


            public ChatRequestBuilder setLogId(long value) {
                // Copies the wrapped instance before writing, so messages built earlier from this
                // builder keep their values.
                copyOnWrite();
                ((ChatRequest) instance).setLogId(value);
                return this;
            }


            @Override
            public long getAppId() {
                return ((ChatRequest) instance).getAppId();
            }


            public ChatRequestBuilder setAppId(long value) {
                copyOnWrite();
                ((ChatRequest) instance).setAppId(value);
                return this;
            }


            @Override
            public long getSenderId() {
                return ((ChatRequest) instance).getSenderId();
            }


            public ChatRequestBuilder setSenderId(long value) {
                copyOnWrite();
                ((ChatRequest) instance).setSenderId(value);
                return this;
            }


            @Override
            public long getReceiverId() {
                return ((ChatRequest) instance).getReceiverId();
            }


            public ChatRequestBuilder setReceiverId(long value) {
                copyOnWrite();
                ((ChatRequest) instance).setReceiverId(value);
                return this;
            }


            @Override
            public int getMsgType() {
                return ((ChatRequest) instance).getMsgType();
            }


            public ChatRequestBuilder setMsgType(int value) {
                copyOnWrite();
                ((ChatRequest) instance).setMsgType(value);
                return this;
            }


            @Override
            public ByteString getContent() {
                return ((ChatRequest) instance).getContent();
            }


            public ChatRequestBuilder setContent(ByteString value) {
                copyOnWrite();
                ((ChatRequest) instance).setContent(value);
                return this;
            }


            @Override
            public boolean hasOsPushMsg() {
                return ((ChatRequest) instance).hasOsPushMsg();
            }


            @Override
            public Im.OsPushMsg getOsPushMsg() {
                return ((ChatRequest) instance).getOsPushMsg();
            }


            public ChatRequestBuilder setOsPushMsg(Im.OsPushMsg value) {
                copyOnWrite();
                ((ChatRequest) instance).setOsPushMsg(value);
                return this;
            }


            @Override
            public String getUuid() {
                return ((ChatRequest) instance).getUuid();
            }


            @Override
            public ByteString
            getUuidBytes() {
                return ((ChatRequest) instance).getUuidBytes();
            }


            public ChatRequestBuilder setUuid(String value) {
                copyOnWrite();
                ((ChatRequest) instance).setUuid(value);
                return this;
            }


        }


        /**
         * Private so instances come only from the default instance, builders or parsing.
         */
        private ChatRequest() {
        }


        /**
         * Field 1; 0 means not set and is skipped when writing.
         */
        private long logId_;


        @Override
        public long getLogId() {
            return logId_;
        }

        private void setLogId(long value) {

            logId_ = value;
        }


        private long appId_;


        @Override
        public long getAppId() {
            return appId_;
        }

        private void setAppId(long value) {

            appId_ = value;
        }


        private long senderId_;


        @Override
        public long getSenderId() {
            return senderId_;
        }

        private void setSenderId(long value) {

            senderId_ = value;
        }


        private long receiverId_;


        @Override
        public long getReceiverId() {
            return receiverId_;
        }

        private void setReceiverId(long value) {

            receiverId_ = value;
        }


        private int msgType_;


        @Override
        public int getMsgType() {
            return msgType_;
        }

        private void setMsgType(int value) {

            msgType_ = value;
        }


        /**
         * Field 6; starts as the shared empty ByteString, so an unset message writes no bytes for
         * it.
         */
        private com.google.protobuf.ByteString content_ = ByteString.EMPTY;


        @Override
        public ByteString getContent() {
            return content_;
        }

        private void setContent(ByteString value) {
            // The message never holds a null field, so the writing and sizing code need no null
            // checks.
            if (value == null) {
                throw new NullPointerException();
            }

            content_ = value;
        }


        /**
         * Field 7; null means absent, which is what hasOsPushMsg and writeTo test.
         */
        private Im.OsPushMsg osPushMsg_;


        @Override
        public boolean hasOsPushMsg() {
            return osPushMsg_ != null;
        }

        @Override
        public Im.OsPushMsg getOsPushMsg() {
            // Never returns null: an absent field reads as the empty default push message.
            return osPushMsg_ == null ? Im.OsPushMsg.getDefaultInstance() : osPushMsg_;
        }

        private void setOsPushMsg(Im.OsPushMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }

            osPushMsg_ = value;
        }


        /**
         * Field 8; the empty string means not set.
         */
        private String uuid_ = "";


        @Override
        public String getUuid() {
            return uuid_;
        }


        @Override
        public ByteString
        getUuidBytes() {
            // Builds a fresh UTF-8 ByteString on every call, so repeated callers should keep the
            // result.
            return ByteString.copyFromUtf8(uuid_);
        }

        private void setUuid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            uuid_ = value;
        }


        /**
         * Emits fields in ascending number order, omitting any holding its default, so an
         * all-default request writes zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId_ != 0L) {
                output.writeInt64(1, logId_);
            }
            if (appId_ != 0L) {
                output.writeInt64(2, appId_);
            }
            if (senderId_ != 0L) {
                output.writeInt64(3, senderId_);
            }
            if (receiverId_ != 0L) {
                output.writeInt64(4, receiverId_);
            }
            if (msgType_ != 0) {
                output.writeInt32(5, msgType_);
            }
            if (!content_.isEmpty()) {
                output.writeBytes(6, content_);
            }
            // Presence is the null check, so a push message that is present but empty is still
            // written, as a zero-length sub-message.
            if (osPushMsg_ != null) {
                output.writeMessage(7, getOsPushMsg());
            }
            if (!uuid_.isEmpty()) {
                output.writeString(8, getUuid());
            }
        }


        /**
         * Must skip exactly the fields that writeTo skips, or callers that size a buffer from this
         * value will mismatch the bytes written.
         */
        public int getSerializedSize() {
            // A cached value of -1 means not yet computed; caching is valid because the fields no
            // longer change once built.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (logId_ != 0L) {
                // Each field costs a one-byte tag plus a varint; logId_ = 300 needs 9 bits, so two
                // varint bytes, three bytes in all.
                size += CodedOutputStream
                        .computeInt64Size(1, logId_);
            }
            if (appId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, appId_);
            }
            if (senderId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(3, senderId_);
            }
            if (receiverId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, receiverId_);
            }
            if (msgType_ != 0) {
                // A negative int32 is sign-extended to 64 bits on the wire, so msgType_ = -1 costs
                // 1 tag byte plus 10 varint bytes.
                size += CodedOutputStream
                        .computeInt32Size(5, msgType_);
            }
            if (!content_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(6, content_);
            }
            if (osPushMsg_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(7, getOsPushMsg());
            }
            if (!uuid_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getUuid());
            }
            // Stored only after the full sum, so a later call returns it without walking the
            // fields.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Goes through toBuilder on the default instance, which asks dynamicMethod for
         * NEW_BUILDER.
         */
        public static ChatRequestBuilder newBuilder() {
            return (ChatRequestBuilder) DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Single entry point the protobuf-lite runtime calls for creation, merging, parsing and
         * parser lookup; an operation not handled here throws UnsupportedOperationException.
         */
        protected final Object dynamicMethod(MethodToInvoke method , Object arg0 , Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatRequest();
                }
                case IS_INITIALIZED: {
                    // Any non-null result reports the message as initialized, since it has no
                    // required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so making a message immutable
                    // needs no work here.
                    return null;
                }
                case NEW_BUILDER: {
                    return new ChatRequestBuilder();
                }
                // Copies fields from other into this instance through the visitor; for a merge, a
                // field that is set in other replaces ours and a default field in other leaves
                // ours as is.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChatRequest other = (ChatRequest) arg1;
                    logId_ = visitor.visitLong(logId_ != 0L, logId_,
                            other.logId_ != 0L, other.logId_);
                    appId_ = visitor.visitLong(appId_ != 0L, appId_,
                            other.appId_ != 0L, other.appId_);
                    senderId_ = visitor.visitLong(senderId_ != 0L, senderId_,
                            other.senderId_ != 0L, other.senderId_);
                    receiverId_ = visitor.visitLong(receiverId_ != 0L, receiverId_,
                            other.receiverId_ != 0L, other.receiverId_);
                    msgType_ = visitor.visitInt(msgType_ != 0, msgType_,
                            other.msgType_ != 0, other.msgType_);
                    // Presence here is judged by identity with ByteString.EMPTY rather than by
                    // length.
                    content_ = visitor.visitByteString(content_ != ByteString.EMPTY, content_,
                            other.content_ != ByteString.EMPTY, other.content_);
                    // For merging, two present push messages are merged field by field rather than
                    // one replacing the other.
                    osPushMsg_ = (Im.OsPushMsg) visitor.visitMessage(osPushMsg_, other.osPushMsg_);
                    uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_,
                            !other.uuid_.isEmpty(), other.uuid_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Reads tagged fields until the end of input; a field seen twice keeps its last
                // value, except the push message, which merges.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left three bits, with the wire
                            // type in the low bits; readTag returns 0 at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and not kept, so serializing
                                    // again drops them; skipField returns false on an end-group
                                    // tag, which also stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = field 1 << 3 with wire type 0 (varint); 16, 24, 32 and 40
                                // are fields 2 to 5 the same way.
                                case 8: {

                                    logId_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    appId_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    senderId_ = input.readInt64();
                                    break;
                                }
                                case 32: {

                                    receiverId_ = input.readInt64();
                                    break;
                                }
                                case 40: {

                                    msgType_ = input.readInt32();
                                    break;
                                }
                                // 50 = field 6 << 3 with wire type 2 (length-delimited).
                                case 50: {

                                    content_ = input.readBytes();
                                    break;
                                }
                                // 58 = field 7, length-delimited; if a push message was already
                                // read, the new one is merged into it, so data split over repeated
                                // occurrences combines.
                                case 58: {
                                    Im.OsPushMsg.OsPushMsgBuilder subBuilder = null;
                                    if (osPushMsg_ != null) {
                                        subBuilder = osPushMsg_.toBuilder();
                                    }
                                    osPushMsg_ = (Im.OsPushMsg) input.readMessage(Im.OsPushMsg.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(osPushMsg_);
                                        osPushMsg_ = (Im.OsPushMsg) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // 66 = field 8, length-delimited; readStringRequireUtf8 throws on
                                // invalid UTF-8 instead of storing a garbled string.
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    uuid_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the checked exception, carrying the partly filled message, so it
                        // can pass out of dynamicMethod, which declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage((com.google.protobuf.MessageLite) this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(
                                e.getMessage())).setUnfinishedMessage((com.google.protobuf.MessageLite) this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to here, so after a
                // successful parse this also returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile field builds only one parser, even
                    // when several threads ask at once.
                    if (PARSER == null) {
                        synchronized (ChatRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable instance that backs getDefaultInstance-style lookups, new builders and
         * the parser.
         */
        private static final ChatRequest DEFAULT_INSTANCE = new ChatRequest();

        static {
            // Runs once when the class loads, before any builder can wrap this instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Created lazily on the first GET_PARSER request.
         */
        private static volatile Parser<ChatRequest> PARSER;
    }

    /**
     * Same encoding rules as ChatRequest; no setters are shown, so its field values come only from
     * parsing or merging.
     */
    public static final class ChatResponse
            extends GeneratedMessageLite<ChatResponse, ChatResponse.ChatResponseBuilder>
            implements ChatResponseOrBuilder {
        /**
         * Exposes getters only, mirroring the wrapped instance.
         */
        public static final class ChatResponseBuilder
                extends Builder<ChatResponse, ChatResponseBuilder>
                implements ChatResponseOrBuilder {
            private ChatResponseBuilder() {
                super(ChatResponse.DEFAULT_INSTANCE);
            }


            @Override
            public long getLogId() {
                return ((ChatResponse) instance).getLogId();
            }


            @Override
            public int getCode() {
                return ((ChatResponse) instance).getCode();
            }


            @Override
            public String getMsg() {
                return ((ChatResponse) instance).getMsg();
            }


            @Override
            public ByteString
            getMsgBytes() {
                return ((ChatResponse) instance).getMsgBytes();
            }


            @Override
            public long getTimestamp() {
                return ((ChatResponse) instance).getTimestamp();
            }


        }


        private ChatResponse() {
        }


        private long logId_;


        @Override
        public long getLogId() {
            return logId_;
        }


        private int code_;


        @Override
        public int getCode() {
            return code_;
        }


        /**
         * Field 3; the empty string means not set and is not written.
         */
        private String msg_ = "";


        @Override
        public String getMsg() {
            return msg_;
        }


        @Override
        public ByteString
        getMsgBytes() {
            // Encodes the message text to UTF-8 anew on each call.
            return ByteString.copyFromUtf8(msg_);
        }


        private long timestamp_;


        @Override
        public long getTimestamp() {
            return timestamp_;
        }


        /**
         * Writes fields 1 to 4 in order, skipping any still at 0 or empty.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId_ != 0L) {
                output.writeInt64(1, logId_);
            }
            if (code_ != 0) {
                output.writeInt32(2, code_);
            }
            if (!msg_.isEmpty()) {
                output.writeString(3, getMsg());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(4, timestamp_);
            }
        }


        /**
         * Memoized like ChatRequest's size, with -1 marking a value not yet computed, and it must
         * skip the same fields as writeTo.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (logId_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, logId_);
            }
            if (code_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, code_);
            }
            if (!msg_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getMsg());
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }


        public static ChatResponseBuilder newBuilder() {
            return (ChatResponseBuilder) DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Same dispatch as in ChatRequest, over four scalar fields and no sub-message.
         */
        protected final Object dynamicMethod(MethodToInvoke method , Object arg0 , Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new ChatResponseBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ChatResponse other = (ChatResponse) arg1;
                    logId_ = visitor.visitLong(logId_ != 0L, logId_,
                            other.logId_ != 0L, other.logId_);
                    // A merge copies code_ only when other holds a non-zero code, so a 0 in other
                    // never clears an earlier code.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                            other.timestamp_ != 0L, other.timestamp_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                    }
                    return this;
                }
                // Same loop as in ChatRequest: tag 0 ends it and unknown tags are skipped and
                // dropped.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    logId_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    code_ = input.readInt32();
                                    break;
                                }
                                // 26 = field 3 << 3 with wire type 2; invalid UTF-8 makes the read
                                // fail.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // 32 = field 4 << 3 with wire type 0, the timestamp as a varint.
                                case 32: {

                                    timestamp_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the failure with the partly parsed message as an unchecked
                        // exception, as in ChatRequest.
                        throw new RuntimeException(e.setUnfinishedMessage((com.google.protobuf.MessageLite) this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(
                                e.getMessage())).setUnfinishedMessage((com.google.protobuf.MessageLite) this));
                    } finally {
                    }
                }
                // Also reached by fall-through from MERGE_FROM_STREAM after a successful read.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily builds one shared parser under the class lock, reread inside the lock
                    // so a second thread reuses it.
                    if (PARSER == null) {
                        synchronized (ChatResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ChatResponse DEFAULT_INSTANCE = new ChatResponse();

        static {
            // Frozen at class load, so every builder and parser starts from an immutable default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<ChatResponse> PARSER;
    }
}
