/*
 * Defines protocol-buffer lite messages for notify requests. BatchNotifyRequest addresses a list
 * of receiver ids and may carry a nested push message. GroupNotifyRequest addresses one group id.
 * Both also carry log, app and sender ids, raw chat bytes, user tags and a uuid string. Each
 * message starts from a frozen shared default instance, is filled and parsed by the protobuf
 * runtime through its dynamicMethod switch, and is encoded by writeTo in the same field order that
 * getSerializedSize measures. Fields left at zero, empty or null are omitted on the wire and read
 * back as those defaults.
 */
package com.yy.cim._internals.proto;

import java.util.List;

/**
 * Outer holder with no state of its own; it only groups the nested message classes and their read
 * interfaces.
 */
public final class Notify {

    /**
     * Read view of a response: a log id, a numeric code, message text with its UTF-8 bytes form,
     * and a timestamp.
     */
    public interface BatchNotifyResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        int getCode();

        String getMsg();

        com.google.protobuf.ByteString
        getMsgBytes();

        long getTimestamp();
    }

    /**
     * Message with eight wire fields, 1 to 8: three int64 ids, a repeated int64 receiver list, raw
     * content bytes, an optional nested push message, repeated tag strings and a uuid string.
     */
    public static final class BatchNotifyRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    BatchNotifyRequest, BatchNotifyRequest.Builder> implements
            BatchNotifyRequestOrBuilder {
        /**
         * Read or written only in VISIT, where a merge ORs in the other message's bits.
         */
        private int bitField0_;
        /**
         * Shared empty message; newBuilder starts from it, and GET_DEFAULT_INSTANCE and
         * IS_INITIALIZED return it.
         */
        private static final BatchNotifyRequest DEFAULT_INSTANCE = new BatchNotifyRequest();
        /**
         * Created lazily in GET_PARSER; volatile so the double-checked lock there publishes a
         * fully built parser to other threads.
         */
        private static volatile com.google.protobuf.Parser<BatchNotifyRequest> PARSER;

        static {
            // Freezes the default's list fields, so any parse that starts from them must take a
            // mutable copy before adding elements.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * These zero and empty values are exactly the ones writeTo skips, so a fresh message
         * serializes to zero bytes.
         */
        private BatchNotifyRequest() {
            logId_ = 0L;
            appId_ = 0L;
            fromUid_ = 0L;
            toUids_ = emptyLongList();
            chatContent_ = com.google.protobuf.ByteString.EMPTY;
            targetUserTags_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
            uuid_ = "";
        }

        private long logId_;

        public long getLogId() {
            return logId_;
        }

        private long appId_;

        public long getAppId() {
            return appId_;
        }

        private long fromUid_;

        public long getFromUid() {
            return fromUid_;
        }

        /**
         * Receiver ids, field 4; it may still be the frozen shared empty list until parsing
         * replaces it with a mutable copy.
         */
        private com.google.protobuf.Internal.LongList toUids_;

        public List<Long>
        getToUidsList() {
            // Returns the internal list itself, not a copy; once MAKE_IMMUTABLE has run, the list
            // refuses changes.
            return toUids_;
        }

        public int getToUidsCount() {
            return toUids_.size();
        }

        public long getToUids(int index) {
            return toUids_.getLong(index);
        }

        private com.google.protobuf.ByteString chatContent_;

        public com.google.protobuf.ByteString getChatContent() {
            return chatContent_;
        }

        /**
         * Nested push payload, field 6; null means absent, which is how hasOsPushMsg tells unset
         * apart from set-to-default.
         */
        private Im.OsPushMsg osPushMsg_;

        public boolean hasOsPushMsg() {
            return osPushMsg_ != null;
        }

        public Im.OsPushMsg getOsPushMsg() {
            // Never returns null: an unset field reads as the OsPushMsg default instance.
            return osPushMsg_ == null ? Im.OsPushMsg.getDefaultInstance() : osPushMsg_;
        }

        /**
         * User tags, field 7; a repeated string field whose order is kept on the wire.
         */
        private com.google.protobuf.Internal.ProtobufList<String> targetUserTags_;

        public List<String>
        getTargetUserTagsList() {
            return targetUserTags_;
        }

        public int getTargetUserTagsCount() {
            return targetUserTags_.size();
        }

        public String getTargetUserTags(int index) {
            return targetUserTags_.get(index);
        }

        public com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index) {
            // Encodes the stored string on each call, so every call builds a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(
                    targetUserTags_.get(index));
        }

        private String uuid_;

        public String getUuid() {
            return uuid_;
        }

        public com.google.protobuf.ByteString
        getUuidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Called first so that this message's size and the nested push message's size are
            // computed and cached before any bytes are written.
            getSerializedSize();
            // Each scalar is written under its field number only when it is nonzero, so an
            // explicit zero id reads back the same as unset.
            if (logId_ != 0L) {
                output.writeInt64(1, logId_);
            }
            if (appId_ != 0L) {
                output.writeInt64(2, appId_);
            }
            if (fromUid_ != 0L) {
                output.writeInt64(3, fromUid_);
            }
            // Receiver ids are written unpacked: one tag-4 varint entry per element.
            // MERGE_FROM_STREAM accepts this form and the packed form.
            for (int i = 0; i < toUids_.size(); i++) {
                output.writeInt64(4, toUids_.getLong(i));
            }
            // Empty content is omitted and reads back as ByteString.EMPTY.
            if (!chatContent_.isEmpty()) {
                output.writeBytes(5, chatContent_);
            }
            // Tests the raw field rather than calling getOsPushMsg, so a push message explicitly
            // set to its default is still written, as an empty nested entry.
            if (osPushMsg_ != null) {
                output.writeMessage(6, getOsPushMsg());
            }
            // One field-7 entry per tag, in list order; an empty string is still written.
            for (int i = 0; i < targetUserTags_.size(); i++) {
                output.writeString(7, targetUserTags_.get(i));
            }
            if (!uuid_.isEmpty()) {
                output.writeString(8, getUuid());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. Any other value is reused, so the cached size holds only
            // while the fields stay as they were on the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (logId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, logId_);
            }
            if (appId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, appId_);
            }
            if (fromUid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(3, fromUid_);
            }
            {
                // Worked example: toUids [5, 300] costs 1 + 2 varint bytes plus one tag byte per
                // element, 5 bytes in all. A negative id takes 10 varint bytes.
                int dataSize = 0;
                for (int i = 0; i < toUids_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeInt64SizeNoTag(toUids_.getLong(i));
                }
                size += dataSize;
                // One tag byte per element, because field 4 with varint wire type encodes as the
                // single byte 32.
                size += 1 * getToUidsList().size();
            }
            if (!chatContent_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, chatContent_);
            }
            if (osPushMsg_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getOsPushMsg());
            }
            {
                // computeStringSizeNoTag already counts each string's length prefix. For example,
                // tags ["vip", "cn"] cost (1+3) + (1+2) plus two tag bytes, 9 bytes.
                int dataSize = 0;
                for (int i = 0; i < targetUserTags_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(targetUserTags_.get(i));
                }
                size += dataSize;
                // Field 7 with length-delimited wire type encodes as the single byte 58, hence one
                // byte per tag.
                size += 1 * getTargetUserTagsList().size();
            }
            if (!uuid_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getUuid());
            }
            // Cached so that later calls, including the one at the start of writeTo, return
            // immediately.
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // toBuilder goes through dynamicMethod's NEW_BUILDER case, which constructs the
            // Builder below; the cast narrows the generic builder type it returns.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose shown methods only read: each one delegates to the message held in the
         * base class's instance field.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BatchNotifyRequest, Builder> implements
                BatchNotifyRequestOrBuilder {
            /**
             * Private, so only the NEW_BUILDER case of dynamicMethod creates builders.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public long getLogId() {
                return instance.getLogId();
            }


            public long getAppId() {
                return instance.getAppId();
            }


            public long getFromUid() {
                return instance.getFromUid();
            }


            /**
             * Wrapped read-only so callers cannot change the held message's list through this
             * view.
             */
            public List<Long>
            getToUidsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getToUidsList());
            }

            public int getToUidsCount() {
                return instance.getToUidsCount();
            }

            public long getToUids(int index) {
                return instance.getToUids(index);
            }


            public com.google.protobuf.ByteString getChatContent() {
                return instance.getChatContent();
            }


            /**
             * Presence follows the held instance's null check on its push message.
             */
            public boolean hasOsPushMsg() {
                return instance.hasOsPushMsg();
            }

            public Im.OsPushMsg getOsPushMsg() {
                return instance.getOsPushMsg();
            }


            /**
             * Same read-only wrapping as the receiver list.
             */
            public List<String>
            getTargetUserTagsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTargetUserTagsList());
            }

            public int getTargetUserTagsCount() {
                return instance.getTargetUserTagsCount();
            }

            public String getTargetUserTags(int index) {
                return instance.getTargetUserTags(index);
            }

            public com.google.protobuf.ByteString
            getTargetUserTagsBytes(int index) {
                return instance.getTargetUserTagsBytes(index);
            }


            public String getUuid() {
                return instance.getUuid();
            }

            public com.google.protobuf.ByteString
            getUuidBytes() {
                return instance.getUuidBytes();
            }
        }

        /**
         * Single dispatch point through which the protobuf lite runtime creates, freezes, merges,
         * parses and describes this message; unknown operations throw. Fall-through warnings are
         * suppressed because MERGE_FROM_STREAM has no return and runs on into
         * GET_DEFAULT_INSTANCE.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Fresh mutable message for the runtime to fill.
                case NEW_MUTABLE_INSTANCE: {
                    return new BatchNotifyRequest();
                }
                // A non-null result counts as initialized; this message has no required fields to
                // check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes both repeated fields; the scalar, bytes and string fields hold immutable
                // values already.
                case MAKE_IMMUTABLE: {
                    toUids_.makeImmutable();
                    targetUserTags_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // arg0 is the visitor and arg1 the other message. Each field is passed with a
                // presence flag (nonzero, non-empty or non-null). With the merge visitor, a
                // present value in other replaces this one: logId_ 7 with other 0 stays 7, and
                // with other 9 becomes 9.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BatchNotifyRequest other = (BatchNotifyRequest) arg1;
                    logId_ = visitor.visitLong(logId_ != 0L, logId_,
                            other.logId_ != 0L, other.logId_);
                    appId_ = visitor.visitLong(appId_ != 0L, appId_,
                            other.appId_ != 0L, other.appId_);
                    fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
                            other.fromUid_ != 0L, other.fromUid_);
                    // List visits go through the visitor as well; under a merge, the other
                    // message's elements are added to this list.
                    toUids_ = visitor.visitLongList(toUids_, other.toUids_);
                    // Presence for bytes here is an identity check against the shared EMPTY
                    // constant.
                    chatContent_ = visitor.visitByteString(
                            chatContent_ != com.google.protobuf.ByteString.EMPTY,
                            chatContent_,
                            other.chatContent_ != com.google.protobuf.ByteString.EMPTY,
                            other.chatContent_);
                    // A merge combines the two push messages through the visitor instead of
                    // replacing the whole field.
                    osPushMsg_ = visitor.visitMessage(osPushMsg_, other.osPushMsg_);
                    targetUserTags_ = visitor.visitList(
                            targetUserTags_, other.targetUserTags_);
                    uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_,
                            !other.uuid_.isEmpty(), other.uuid_);
                    // Presence bits are combined only during a merge; other visitors leave them as
                    // they are.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // arg0 is the input stream and arg1 the extension registry passed on to nested
                // parses. The loop reads tags until end of input (tag 0) or until skipField
                // returns false. It dispatches on the full tag, which is field number times 8 plus
                // wire type; for example 66 is field 8, length-delimited. Unknown tags are skipped
                // and their data is dropped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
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
                                // If a scalar tag occurs more than once, the last value read wins.
                                case 8: {

                                    logId_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    appId_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    fromUid_ = input.readInt64();
                                    break;
                                }
                                // Unpacked receiver id, one value per tag. The list is copied
                                // first if it is still unmodifiable, for example the frozen shared
                                // empty list.
                                case 32: {
                                    if (!toUids_.isModifiable()) {
                                        toUids_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(toUids_);
                                    }
                                    toUids_.addLong(input.readInt64());
                                    break;
                                }
                                case 34: {
                                    // packed form of the receiver id list
                                    int length = input.readRawVarint32();
                                    // pushLimit confines reads to the block's length. For example,
                                    // a length of 3 holding the varints 5 and 300 adds two ids.
                                    int limit = input.pushLimit(length);
                                    // Copies only when the block has bytes, so an empty packed
                                    // block leaves a frozen list untouched.
                                    if (!toUids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        toUids_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(toUids_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        toUids_.addLong(input.readInt64());
                                    }
                                    // Restores the outer limit so parsing continues after the
                                    // block.
                                    input.popLimit(limit);
                                    break;
                                }
                                case 42: {

                                    chatContent_ = input.readBytes();
                                    break;
                                }
                                case 50: {
                                    // merge into an already present push message
                                    Im.OsPushMsg.OsPushMsgBuilder subBuilder = null;
                                    // If a push message was already read, its builder keeps the
                                    // old value and the newly parsed one is merged on top. Later
                                    // scalar values override earlier ones, and repeated fields
                                    // append.
                                    if (osPushMsg_ != null) {
                                        subBuilder = osPushMsg_.toBuilder();
                                    }
                                    osPushMsg_ = input.readMessage(Im.OsPushMsg.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(osPushMsg_);
                                        osPushMsg_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 58: {
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on malformed UTF-8, which ends the parse in the catch below.
                                    String s = input.readStringRequireUtf8();
                                    if (!targetUserTags_.isModifiable()) {
                                        targetUserTags_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserTags_);
                                    }
                                    targetUserTags_.add(s);
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    // A repeated uuid tag keeps the last string read.
                                    uuid_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception and wraps it
                        // unchecked, since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException carrying the
                        // same partial message, so the wrapper always holds one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through once a stream merge finishes, so that case returns
                // the default instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The outer null check skips locking after first use; the inner check stops
                    // two threads from both creating a parser.
                    if (PARSER == null) {
                        synchronized (BatchNotifyRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that no case above handles.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read interface shared by the message and its builder, so code can accept either one.
     */
    public interface BatchNotifyRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        long getAppId();

        long getFromUid();

        List<Long> getToUidsList();

        int getToUidsCount();

        long getToUids(int index);

        com.google.protobuf.ByteString getChatContent();

        boolean hasOsPushMsg();

        Im.OsPushMsg getOsPushMsg();

        List<String>
        getTargetUserTagsList();

        int getTargetUserTagsCount();

        String getTargetUserTags(int index);

        com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index);

        String getUuid();

        com.google.protobuf.ByteString
        getUuidBytes();
    }

    /**
     * Same read view as BatchNotifyResponseOrBuilder: log id, code, message text and its bytes,
     * and timestamp.
     */
    public interface GroupNotifyResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        int getCode();

        String getMsg();

        com.google.protobuf.ByteString
        getMsgBytes();

        long getTimestamp();
    }

    /**
     * Group variant with seven wire fields. Field 4 is a single group id in place of the receiver
     * list, and there is no push message, so tags move to field 6 and uuid to field 7. The two
     * request types therefore read each other's bytes differently: tag 32 is a receiver id there
     * but the group id here.
     */
    public static final class GroupNotifyRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    GroupNotifyRequest, GroupNotifyRequest.Builder> implements
            GroupNotifyRequestOrBuilder {
        /**
         * Read or written only in VISIT, where a merge ORs in the other message's bits.
         */
        private int bitField0_;
        /**
         * Shared empty message that builders start from and that the parser and IS_INITIALIZED
         * return.
         */
        private static final GroupNotifyRequest DEFAULT_INSTANCE = new GroupNotifyRequest();
        private static volatile com.google.protobuf.Parser<GroupNotifyRequest> PARSER;

        static {
            // Freezes the default's tag list, so parsing must copy it before adding.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * These defaults are the values writeTo omits, so a fresh message encodes to zero bytes.
         */
        private GroupNotifyRequest() {
            logId_ = 0L;
            appId_ = 0L;
            fromUid_ = 0L;
            groupId_ = 0L;
            chatContent_ = com.google.protobuf.ByteString.EMPTY;
            targetUserTags_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
            uuid_ = "";
        }

        private long logId_;

        public long getLogId() {
            return logId_;
        }

        private long appId_;

        public long getAppId() {
            return appId_;
        }

        private long fromUid_;

        public long getFromUid() {
            return fromUid_;
        }

        /**
         * Target group, field 4; zero counts as unset on the wire.
         */
        private long groupId_;

        public long getGroupId() {
            return groupId_;
        }

        private com.google.protobuf.ByteString chatContent_;

        public com.google.protobuf.ByteString getChatContent() {
            return chatContent_;
        }

        /**
         * User tags, field 6; it may be the frozen shared empty list until parsing copies it.
         */
        private com.google.protobuf.Internal.ProtobufList<String> targetUserTags_;

        public List<String>
        getTargetUserTagsList() {
            // Returns the internal list itself; after MAKE_IMMUTABLE it refuses changes.
            return targetUserTags_;
        }

        public int getTargetUserTagsCount() {
            return targetUserTags_.size();
        }

        public String getTargetUserTags(int index) {
            return targetUserTags_.get(index);
        }

        public com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index) {
            // Encodes the stored string on each call, building a new ByteString each time.
            return com.google.protobuf.ByteString.copyFromUtf8(
                    targetUserTags_.get(index));
        }

        private String uuid_;

        public String getUuid() {
            return uuid_;
        }

        public com.google.protobuf.ByteString
        getUuidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Unlike BatchNotifyRequest.writeTo, this does not call getSerializedSize first; this
            // message has no nested message field.
            if (logId_ != 0L) {
                output.writeInt64(1, logId_);
            }
            if (appId_ != 0L) {
                output.writeInt64(2, appId_);
            }
            if (fromUid_ != 0L) {
                output.writeInt64(3, fromUid_);
            }
            // The group id is a plain varint under field 4; a zero group id is not written.
            if (groupId_ != 0L) {
                output.writeInt64(4, groupId_);
            }
            if (!chatContent_.isEmpty()) {
                output.writeBytes(5, chatContent_);
            }
            // One field-6 entry per tag, in list order; an empty string is still written.
            for (int i = 0; i < targetUserTags_.size(); i++) {
                output.writeString(6, targetUserTags_.get(i));
            }
            if (!uuid_.isEmpty()) {
                output.writeString(7, getUuid());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; any other value is returned as cached.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (logId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, logId_);
            }
            if (appId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, appId_);
            }
            if (fromUid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(3, fromUid_);
            }
            if (groupId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(4, groupId_);
            }
            if (!chatContent_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, chatContent_);
            }
            {
                // Tag 50 (field 6, length-delimited) is one byte per element. For example, ["vip"]
                // costs 1 length byte + 3 bytes + 1 tag byte = 5.
                int dataSize = 0;
                for (int i = 0; i < targetUserTags_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(targetUserTags_.get(i));
                }
                size += dataSize;
                size += 1 * getTargetUserTagsList().size();
            }
            if (!uuid_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getUuid());
            }
            // Cached so repeated size queries skip the walk over the fields.
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            // Created through the NEW_BUILDER case of dynamicMethod; the cast narrows the generic
            // builder type.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder whose shown methods only read, each delegating to the held message instance.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        GroupNotifyRequest, Builder> implements
                GroupNotifyRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public long getLogId() {
                return instance.getLogId();
            }


            public long getAppId() {
                return instance.getAppId();
            }


            public long getFromUid() {
                return instance.getFromUid();
            }


            public long getGroupId() {
                return instance.getGroupId();
            }


            public com.google.protobuf.ByteString getChatContent() {
                return instance.getChatContent();
            }


            /**
             * Wrapped read-only so the held message's list cannot be changed through this view.
             */
            public List<String>
            getTargetUserTagsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTargetUserTagsList());
            }

            public int getTargetUserTagsCount() {
                return instance.getTargetUserTagsCount();
            }

            public String getTargetUserTags(int index) {
                return instance.getTargetUserTags(index);
            }

            public com.google.protobuf.ByteString
            getTargetUserTagsBytes(int index) {
                return instance.getTargetUserTagsBytes(index);
            }


            public String getUuid() {
                return instance.getUuid();
            }

            public com.google.protobuf.ByteString
            getUuidBytes() {
                return instance.getUuidBytes();
            }
        }

        /**
         * Same dispatch scheme as BatchNotifyRequest.dynamicMethod. MERGE_FROM_STREAM again falls
         * into GET_DEFAULT_INSTANCE, which is why fall-through warnings are suppressed.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GroupNotifyRequest();
                }
                // A non-null result counts as initialized; there are no required fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // The tag list is the only repeated field, so it is the only one frozen.
                case MAKE_IMMUTABLE: {
                    targetUserTags_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // With the merge visitor, a present value in other replaces this one. For example,
                // groupId_ 0 merged with other 42 becomes 42, and the other message's tags are
                // added to this list.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GroupNotifyRequest other = (GroupNotifyRequest) arg1;
                    logId_ = visitor.visitLong(logId_ != 0L, logId_,
                            other.logId_ != 0L, other.logId_);
                    appId_ = visitor.visitLong(appId_ != 0L, appId_,
                            other.appId_ != 0L, other.appId_);
                    fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_,
                            other.fromUid_ != 0L, other.fromUid_);
                    groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
                            other.groupId_ != 0L, other.groupId_);
                    // Presence for bytes is an identity check against the shared EMPTY constant.
                    chatContent_ = visitor.visitByteString(
                            chatContent_ != com.google.protobuf.ByteString.EMPTY,
                            chatContent_,
                            other.chatContent_ != com.google.protobuf.ByteString.EMPTY,
                            other.chatContent_);
                    targetUserTags_ = visitor.visitList(
                            targetUserTags_, other.targetUserTags_);
                    uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_,
                            !other.uuid_.isEmpty(), other.uuid_);
                    // Presence bits are combined only during a merge.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parses until tag 0 or until skipField returns false, dispatching on field number
                // times 8 plus wire type. Unknown tags, such as BatchNotifyRequest's uuid tag 66,
                // are skipped and dropped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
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

                                    appId_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    fromUid_ = input.readInt64();
                                    break;
                                }
                                // Here tag 32 is the scalar group id, not a list element; if it
                                // repeats, the last value wins, and there is no packed case.
                                case 32: {

                                    groupId_ = input.readInt64();
                                    break;
                                }
                                case 42: {

                                    chatContent_ = input.readBytes();
                                    break;
                                }
                                // Tag 50 here is the tag list (field 6), not a nested message as
                                // in BatchNotifyRequest.
                                case 50: {
                                    // Malformed UTF-8 throws InvalidProtocolBufferException,
                                    // ending the parse in the catch below.
                                    String s = input.readStringRequireUtf8();
                                    if (!targetUserTags_.isModifiable()) {
                                        targetUserTags_ =
                                                com.google.protobuf.GeneratedMessageLite.mutableCopy(targetUserTags_);
                                    }
                                    targetUserTags_.add(s);
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    // A repeated uuid tag keeps the last string read.
                                    uuid_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly filled message and wraps it unchecked, since
                        // dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // partial message attached, so the wrapper always holds one exception
                        // type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Also reached by fall-through when a stream merge finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the volatile field lets later calls skip the lock,
                    // and the inner check stops a second parser from being created.
                    if (PARSER == null) {
                        synchronized (GroupNotifyRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that no case above handles.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Read interface shared by GroupNotifyRequest and its builder.
     */
    public interface GroupNotifyRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        long getAppId();

        long getFromUid();

        long getGroupId();

        com.google.protobuf.ByteString getChatContent();

        List<String>
        getTargetUserTagsList();

        int getTargetUserTagsCount();

        String getTargetUserTags(int index);

        com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index);

        String getUuid();

        com.google.protobuf.ByteString
        getUuidBytes();
    }

}
