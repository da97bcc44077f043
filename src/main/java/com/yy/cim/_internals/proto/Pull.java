/*
 * Defines the protobuf-lite message types for pulling chat records: requests carry caller ids, a
 * sequence id to start after, a limit and tag strings, and responses carry a code, a text message,
 * a list of Msg records and a max sequence id. Every message class follows the same pattern. A
 * frozen static default instance is the template for builders and parsers, builders copy their
 * instance before each change, and the base class calls dynamicMethod for generic work such as
 * creating instances, merging, parsing from a stream and supplying a parser. writeTo and
 * getSerializedSize must agree field for field, because the computed size is cached and used as
 * the length of the written bytes.
 */
package com.yy.cim._internals.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 拉取
 */
public final class Pull {

    /**
     * Read-only contract shared by Msg and its builder, so code that only reads a record can take
     * either. getActionValue and getAction are two views of the same stored number: one raw, one
     * mapped to Im.Action.
     */
    public interface MsgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 消息偏移位置
         *
         * <pre>
         * 消息偏移位置
         * </pre>
         */
        long getSeqId();

        /**
         * 消息类型
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        int getActionValue();

        /**
         * 消息类型
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        Im.Action getAction();

        /**
         * 消息内容序列化后二进制
         *
         * <pre>
         * 消息内容序列化后二进制
         * </pre>
         */
        ByteString getChatContent();

        /**
         * 发送时间
         *
         * <pre>
         * 发送时间
         * </pre>
         */
        long getTimestamp();
    }

    /**
     * One pulled record, as held in the msgs_ lists of the response classes. No setter exists on
     * Msg or MsgBuilder, so its fields get values only from MERGE_FROM_STREAM or from a VISIT
     * merge with another Msg.
     */
    public static final class Msg extends
            GeneratedMessageLite<
                    Msg, Msg.MsgBuilder> implements
            MsgOrBuilder {
        /**
         * Private, so new instances come only from NEW_MUTABLE_INSTANCE in dynamicMethod, the
         * static default, or the parser built on that default.
         */
        private Msg() {
        }

        /**
         * Wire field 1, varint int64. Zero is the default and is never written, so a reader cannot
         * tell an explicit 0 from an absent value.
         */
        private long seqId;

        /**
         * 消息偏移位置
         *
         * <pre>
         * 消息偏移位置
         * </pre>
         */
        @Override
        public long getSeqId() {
            return seqId;
        }

        /**
         * Kept as a raw int rather than an Im.Action. A number that Im.Action does not know
         * therefore survives a parse and is written back unchanged by writeTo.
         */
        private int actionValue;

        /**
         * 消息类型
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        @Override
        public int getActionValue() {
            return actionValue;
        }

        /**
         * 消息类型
         *
         * <pre>
         * 消息类型
         * </pre>
         */
        @Override
        public Im.Action getAction() {
            // forNumber returns null for a number with no matching constant. Mapping that to
            // UNRECOGNIZED means callers never get null, while getActionValue still exposes the
            // raw number.
            Im.Action result = Im.Action.forNumber(actionValue);
            return result == null ? Im.Action.UNRECOGNIZED : result;
        }

        /**
         * Starts as the shared empty ByteString rather than null, so the isEmpty checks in writeTo
         * and getSerializedSize need no null guard.
         */
        private ByteString chatContent = ByteString.EMPTY;

        /**
         * 消息内容序列化后二进制
         *
         * <pre>
         * 消息内容序列化后二进制
         * </pre>
         */
        @Override
        public ByteString getChatContent() {
            // ByteString is immutable, so returning the field itself cannot let a caller change
            // the record.
            return chatContent;
        }

        /**
         * Wire field 4, varint int64. Like the other scalars it is omitted when zero.
         */
        private long timestamp;

        /**
         * 发送时间
         *
         * <pre>
         * 发送时间
         * </pre>
         */
        @Override
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Writes fields in number order 1 to 4 and skips each one that holds its default. The
         * conditions here must stay identical to those in getSerializedSize, or the cached size
         * will disagree with the bytes written and a length-prefixed embedding of this record will
         * be corrupt.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (seqId != 0L) {
                output.writeInt64(1, seqId);
            }
            // The action is left out when it equals kLogin's number, so that member is treated as
            // the default for this field, unlike the zero test used for it in VISIT.
            if (actionValue != Im.Action.kLogin.getNumber()) {
                output.writeEnum(2, actionValue);
            }
            // An empty payload writes nothing, so a reader sees ByteString.EMPTY for it.
            if (!chatContent.isEmpty()) {
                output.writeBytes(3, chatContent);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
        }

        /**
         * Returns the number of bytes writeTo produces and caches it in memoizedSerializedSize,
         * where -1 means not yet computed. The cache stays valid because a built message is not
         * changed again: builders copy before writing. Example: a record with only seqId 5 costs 1
         * tag byte plus 1 varint byte, so 2.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A cached size is returned at once. This matters because each enclosing response asks
            // every element for its size when computing its own.
            if (size != -1) return size;

            size = 0;
            if (seqId != 0L) {
                size += CodedOutputStream.computeInt64Size(1, seqId);
            }
            if (actionValue != Im.Action.kLogin.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, actionValue);
            }
            if (!chatContent.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, chatContent);
            }
            if (timestamp != 0L) {
                size += CodedOutputStream.computeInt64Size(4, timestamp);
            }
            // Stores the result so later calls, including the one writeTo's caller makes for
            // length prefixes, skip the recomputation.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Shared parser for records. The response classes pass it to readMessage to decode each
         * embedded record, and it is created lazily by the GET_PARSER branch.
         */
        public static Parser<Msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point that the protobuf-lite base class calls for generic operations
         * instead of separate overrides. Each MethodToInvoke case returns its result as Object,
         * and any value not handled by a case ends in UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Blank mutable instance, used by the builder constructor and the parser as
                    // the object that later steps fill in.
                    return new Msg();
                }
                case IS_INITIALIZED: {
                    // A non-null result reports the record as initialized. No field here is
                    // required, so this case never returns null.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Msg holds no repeated field, so nothing needs freezing when an instance
                    // becomes immutable.
                    return null;
                }
                case NEW_BUILDER: {
                    return new MsgBuilder();
                }
                // Merges or compares other into this one field at a time. A field counts as
                // present when it differs from its default: zero, or the empty ByteString. With
                // the merge visitor a present value in other replaces this one's, so this.seqId 3
                // merged with other.seqId 0 stays 3, and with other.seqId 9 becomes 9.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Msg other = (Msg) arg1;
                    seqId = visitor.visitLong(seqId != 0L, seqId,
                            other.seqId != 0L, other.seqId);
                    actionValue = visitor.visitInt(actionValue != 0, actionValue,
                            other.actionValue != 0, other.actionValue);
                    chatContent = visitor.visitByteString(
                            chatContent != ByteString.EMPTY, chatContent,
                            other.chatContent != ByteString.EMPTY, other.chatContent);
                    timestamp = visitor.visitLong(timestamp != 0L, timestamp,
                            other.timestamp != 0L, other.timestamp);
                    // Empty because Msg has no bitField0_ to combine, unlike the other message
                    // classes here.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                // Reads tag and value pairs until the input ends or an end-group tag is seen. Each
                // tag is the field number shifted left by 3, OR-ed with the wire type, which gives
                // the case labels below.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of the input or of the current length
                            // limit, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags with no case of their own are skipped and not kept, so such
                                // fields are lost on re-serialization. skipField returns false on
                                // an end-group tag, which also stops the loop. The label's
                                // position before the numbered cases does not matter in a Java
                                // switch.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                                case 8: {
                                    seqId = input.readInt64();

                                    break;
                                }
                                // 16 is field 2, varint. The enum number is stored as read, with
                                // no check against Im.Action, which is what lets getAction report
                                // UNRECOGNIZED later.
                                case 16: {
                                    actionValue = input.readEnum();

                                    break;
                                }
                                // 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2. A
                                // repeated occurrence overwrites the earlier payload instead of
                                // appending.
                                case 26: {

                                    chatContent = input.readBytes();
                                    break;
                                }
                                // 32 is field 4, varint: 4 << 3 | 0.
                                case 32: {

                                    timestamp = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors travel
                        // wrapped in a RuntimeException, with the partly filled record attached
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException first,
                        // so the wrapped cause always has the same type as in the branch above.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // MERGE_FROM_STREAM has no break or return, so after the loop ends control falls
                // into this case and returns DEFAULT_INSTANCE. The parsed data is already in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the unsynchronized read is the fast path, and the
                    // re-check under the class lock makes sure only one parser is created even
                    // when threads race here.
                    if (PARSER == null) {
                        synchronized (Msg.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not matched above.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen template shared by all builders and parsers of Msg. It must never be mutated,
         * since every blank instance and every default field value starts from it.
         */
        private static final Msg DEFAULT_INSTANCE;

        static {
            // Built in the static initializer, so it exists before any code in this class can
            // reach it through parser() or NEW_BUILDER.
            DEFAULT_INSTANCE = new Msg();
            // Freezing runs MAKE_IMMUTABLE through dynamicMethod. For Msg that case does nothing,
            // but the library still marks the instance as immutable.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * volatile so that a parser assigned inside the synchronized block in GET_PARSER is seen
         * fully built by threads that read it without the lock.
         */
        private static volatile Parser<Msg> PARSER;

        /**
         * Builder for Msg with getters only. Each getter reads the builder's current instance, so
         * it reports whatever a merge has put there.
         */
        public static final class MsgBuilder extends
                Builder<
                        Msg, MsgBuilder> implements
                MsgOrBuilder {
            /**
             * Private, so it is reached only through the NEW_BUILDER case of dynamicMethod.
             */
            private MsgBuilder() {
                // The base builder takes a fresh mutable instance from the default through
                // NEW_MUTABLE_INSTANCE instead of editing the shared default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 消息偏移位置
             *
             * <pre>
             * 消息偏移位置
             * </pre>
             */
            @Override
            public long getSeqId() {
                // Reads the builder's current instance, so the value reflects any merges done so
                // far.
                return instance.getSeqId();
            }


            /**
             * 消息类型
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            @Override
            public int getActionValue() {
                return instance.getActionValue();
            }

            /**
             * 消息类型
             *
             * <pre>
             * 消息类型
             * </pre>
             */
            @Override
            public Im.Action getAction() {
                // Same mapping as Msg.getAction, so an unknown number shows as UNRECOGNIZED here
                // too.
                return instance.getAction();
            }


            /**
             * 消息内容序列化后二进制
             *
             * <pre>
             * 消息内容序列化后二进制
             * </pre>
             */
            @Override
            public ByteString getChatContent() {
                return instance.getChatContent();
            }

            /**
             * 发送时间
             *
             * <pre>
             * 发送时间
             * </pre>
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
        }
    }

    /**
     * Read contract shared by PullMsgRequest and its builder: caller ids, the sequence id to start
     * after, a count and a list of tag strings.
     */
    public interface PullMsgRequestOrBuilder extends MessageLiteOrBuilder {

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        long getLogId();

        /**
         * 自己应用内id
         *
         * <pre>
         *自己应用内id
         * </pre>
         */
        long getAppId();

        /**
         * 自身uid
         *
         * <pre>
         *自身uid
         * </pre>
         */
        long getSelfUid();


        /**
         * 上次最新消息点
         *
         * <pre>
         * 上次拉取时最新消息点
         * </pre>
         */
        long getExclusiveStartSeqId();

        /**
         * 拉取数目
         *
         * <pre>
         * 拉取数目
         * </pre>
         */
        int getLimit();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        List<String>
        getUserTagsList();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        int getUserTagsCount();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        String getUserTags(int index);

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        ByteString
        getUserTagsBytes(int index);
    }

    /**
     * Request for a batch of records, built through newBuilder and its setters and written as wire
     * fields 1 to 6. Tags reach userTags_ only through parsing or a VISIT merge, since neither
     * this class nor its builder has a method that adds them.
     */
    public static final class PullMsgRequest extends
            GeneratedMessageLite<
                    PullMsgRequest, PullMsgRequest.PullMsgRequestBuilder> implements
            PullMsgRequestOrBuilder {
        private PullMsgRequest() {
            // Starts as the shared immutable empty list. The first tag parsed or merged replaces
            // it with a mutable copy, so instances that never get tags share one list object.
            userTags_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Read and written only in the merge branch of VISIT, where the other message's bits are
         * OR-ed in. None of the serialized fields depends on it.
         */
        private int bitField0_;

        /**
         * Wire field 1, varint int64, left out when zero.
         */
        private long logId;

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        @Override
        public long getLogId() {
            return logId;
        }

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        private void setLogId(long value) {

            // Private, so only the builder calls it, after copyOnWrite, and a message already
            // returned by build keeps its value.
            logId = value;
        }


        /**
         * Wire field 2, varint int64. Zero is not sent.
         */
        private long appId;

        /**
         * 自己应用内id
         *
         * <pre>
         *自己应用内id
         * </pre>
         */
        @Override
        public long getAppId() {
            return appId;
        }

        /**
         * 自己应用内id
         *
         * <pre>
         *自己应用内id
         * </pre>
         */
        private void setAppId(long value) {

            // Reached only through the builder's setAppId, which first gives the builder its own
            // instance.
            appId = value;
        }


        /**
         * Wire field 3, varint int64.
         */
        private long selfUid;

        /**
         * 自身uid
         *
         * <pre>
         *自身uid
         * </pre>
         */
        @Override
        public long getSelfUid() {
            return selfUid;
        }

        /**
         * 自身uid
         *
         * <pre>
         *自身uid
         * </pre>
         */
        private void setSelfUid(long value) {

            // Like the other private setters, it is called only on a builder-owned instance, never
            // on DEFAULT_INSTANCE.
            selfUid = value;
        }


        /**
         * Wire field 4, varint int64. Because zero is never written, 0 and absent look the same to
         * the receiver.
         */
        private long exclusiveStartSeqId;

        /**
         * 上次最新消息点
         *
         * <pre>
         * 上次拉取时最新消息点
         * </pre>
         */
        @Override
        public long getExclusiveStartSeqId() {
            return exclusiveStartSeqId;
        }

        /**
         * 上次最新消息点
         *
         * <pre>
         * 上次拉取时最新消息点
         * </pre>
         */
        private void setExclusiveStartSeqId(long value) {

            exclusiveStartSeqId = value;
        }


        /**
         * Wire field 5, int32 varint. A negative value is sign-extended to 64 bits on the wire and
         * costs 10 bytes, while 20 costs 1.
         */
        private int limit;

        /**
         * 拉取数目
         *
         * <pre>
         * 拉取数目
         * </pre>
         */
        @Override
        public int getLimit() {
            return limit;
        }

        /**
         * 拉取数目
         *
         * <pre>
         * 拉取数目
         * </pre>
         */
        private void setLimit(int value) {

            limit = value;
        }


        /**
         * Repeated string, wire field 6. Order is kept and duplicates are allowed, since each
         * parsed occurrence is appended.
         */
        private Internal.ProtobufList<String> userTags_;

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        @Override
        public List<String>
        getUserTagsList() {
            // Returns the internal list itself. After build, MAKE_IMMUTABLE has frozen it, so
            // callers cannot change a built message through it; the builder wraps it because its
            // instance is still mutable.
            return userTags_;
        }

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        @Override
        public int getUserTagsCount() {
            // Size of the internal list; 0 for the shared empty default.
            return userTags_.size();
        }

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        @Override
        public String getUserTags(int index) {
            // An index outside 0 to count minus 1 fails in the list's get.
            return userTags_.get(index);
        }

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        @Override
        public ByteString
        getUserTagsBytes(int index) {
            // Encodes the string to UTF-8 on every call, so each call returns a new ByteString and
            // nothing is cached.
            return ByteString.copyFromUtf8(userTags_.get(index));
        }

        /**
         * Writes fields 1 to 5 only when non-zero, then one field-6 entry per tag in list order.
         * The same conditions appear in getSerializedSize and must stay in step with these.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (selfUid != 0L) {
                output.writeInt64(3, selfUid);
            }
            if (exclusiveStartSeqId != 0L) {
                output.writeInt64(4, exclusiveStartSeqId);
            }
            if (limit != 0) {
                output.writeInt32(5, limit);
            }
            // Each tag becomes its own tag-plus-length entry; strings cannot use packed encoding,
            // so an empty list writes nothing at all.
            for (int i = 0; i < userTags_.size(); i++) {
                output.writeString(6, userTags_.get(i));
            }
        }

        /**
         * Adds the encoded size of each non-default field and caches the total in
         * memoizedSerializedSize, where -1 means not yet computed. Example: logId 1 alone gives 1
         * tag byte plus 1 varint byte, so 2.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;

            if (logId != 0L) {
                size += CodedOutputStream.computeInt64Size(1, logId);
            }
            if (appId != 0L) {
                size += CodedOutputStream.computeInt64Size(2, appId);
            }
            if (selfUid != 0L) {
                size += CodedOutputStream.computeInt64Size(3, selfUid);
            }
            if (exclusiveStartSeqId != 0L) {
                size += CodedOutputStream.computeInt64Size(4, exclusiveStartSeqId);
            }
            if (limit != 0) {
                size += CodedOutputStream.computeInt32Size(5, limit);
            }
            {
                // Each tag's size without its field tag is a length varint plus the UTF-8 bytes:
                // "a" costs 1 + 1 = 2, and "bc" costs 1 + 2 = 3.
                int dataSize = 0;
                for (int i = 0; i < userTags_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(userTags_.get(i));
                }
                size += dataSize;
                // Field 6 with wire type 2 gives tag 50, which is below 128 and fits in one byte,
                // so each element adds exactly 1. For the tags "a" and "bc" the total is 5 data
                // bytes plus 2 tag bytes, so 7.
                size += 1 * getUserTagsList().size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * toBuilder on the default runs NEW_BUILDER and then merges the default in, so the builder
         * starts with every field at its default. The cast holds because NEW_BUILDER returns a
         * PullMsgRequestBuilder.
         */
        public static PullMsgRequestBuilder newBuilder() {
            return (PullMsgRequestBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Same dispatch as Msg.dynamicMethod, plus freezing the tag list in MAKE_IMMUTABLE and
         * combining bitField0_ and the tags in VISIT.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PullMsgRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the tag list so that a built message's getUserTagsList cannot be
                    // changed by callers. The builder's own instance stays mutable until this
                    // runs.
                    userTags_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new PullMsgRequestBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PullMsgRequest other = (PullMsgRequest) arg1;
                    logId = visitor.visitLong(logId != 0L, logId,
                            other.logId != 0L, other.logId);
                    appId = visitor.visitLong(appId != 0L, appId,
                            other.appId != 0L, other.appId);
                    selfUid = visitor.visitLong(selfUid != 0L, selfUid,
                            other.selfUid != 0L, other.selfUid);
                    exclusiveStartSeqId = visitor.visitLong(exclusiveStartSeqId != 0L, exclusiveStartSeqId,
                            other.exclusiveStartSeqId != 0L, other.exclusiveStartSeqId);
                    limit = visitor.visitInt(limit != 0, limit,
                            other.limit != 0, other.limit);
                    // With the merge visitor, other's tags are appended after this one's, with a
                    // mutable copy made if needed, rather than replacing them. Example: ["a"]
                    // merged with ["b","a"] gives ["a","b","a"].
                    userTags_ = visitor.visitList(userTags_, other.userTags_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // Only the merge visitor combines the bit fields; other visitors, such as
                        // one that compares, leave them as they are.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Same loop as Msg's: fields are decoded by tag until readTag returns 0 or
                // skipField meets an end-group tag.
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
                                // Unknown tags are skipped and dropped, so they are not written
                                // out again.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 is field 1 (logId), varint.
                                case 8: {
                                    logId = input.readInt64();

                                    break;
                                }
                                // 16 is field 2 (appId), varint.
                                case 16: {

                                    appId = input.readInt64();
                                    break;
                                }
                                // 24 is field 3 (selfUid): 3 << 3 | 0.
                                case 24: {

                                    selfUid = input.readInt64();
                                    break;
                                }
                                // 32 is field 4 (exclusiveStartSeqId), varint.
                                case 32: {

                                    exclusiveStartSeqId = input.readInt64();
                                    break;
                                }
                                // 40 is field 5 (limit): 5 << 3 | 0. readInt32 keeps only the low
                                // 32 bits of the sign-extended varint.
                                case 40: {

                                    limit = input.readInt32();
                                    break;
                                }
                                // 50 is field 6 with wire type 2: 6 << 3 | 2. Each occurrence
                                // carries one tag string.
                                case 50: {
                                    // Throws InvalidProtocolBufferException on bytes that are not
                                    // valid UTF-8, which the catch below wraps.
                                    String s = input.readStringRequireUtf8();
                                    // The first tag replaces the shared immutable empty list with
                                    // a mutable copy; later tags reuse it. Appending keeps the
                                    // wire order.
                                    if (!userTags_.isModifiable()) {
                                        userTags_ =
                                                GeneratedMessageLite.mutableCopy(userTags_);
                                    }
                                    userTags_.add(s);
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions. The
                        // attached unfinished message holds every field decoded before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors get the same InvalidProtocolBufferException wrapping as
                        // decode errors.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Reached after a finished parse by falling through from MERGE_FROM_STREAM, as
                // well as for a direct request for the default.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one shared parser, using the same locking as Msg's
                    // GET_PARSER.
                    if (PARSER == null) {
                        synchronized (PullMsgRequest.class) {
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


        private static final PullMsgRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PullMsgRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<PullMsgRequest> PARSER;

        /**
         * Mutable builder for PullMsgRequest. Getters read the current instance, and setters
         * return this so calls can be chained.
         */
        public static final class PullMsgRequestBuilder extends
                Builder<
                        PullMsgRequest, PullMsgRequestBuilder> implements
                PullMsgRequestOrBuilder {
            // Construct using Pull.PullMsgRequest.newBuilder()
            private PullMsgRequestBuilder() {
                // Takes a fresh mutable instance made from the default, so setters never touch
                // DEFAULT_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 日志id
             *
             * <pre>
             *日志id
             * </pre>
             */
            @Override
            public long getLogId() {
                return instance.getLogId();
            }

            /**
             * 日志id
             *
             * <pre>
             *日志id
             * </pre>
             */
            public PullMsgRequestBuilder setLogId(long value) {
                // copyOnWrite gives the builder a private copy of its instance if the current one
                // was already returned by build. That earlier message keeps its values after this
                // change.
                copyOnWrite();
                instance.setLogId(value);
                return this;
            }


            /**
             * 自己应用内id
             *
             * <pre>
             *自己应用内id
             * </pre>
             */
            @Override
            public long getAppId() {
                return instance.getAppId();
            }

            /**
             * 自己应用内id
             *
             * <pre>
             *自己应用内id
             * </pre>
             */
            public PullMsgRequestBuilder setAppId(long value) {
                // Same copy-then-set order as setLogId; skipping the copy would change a message
                // already built.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }


            /**
             * 自身uid
             *
             * <pre>
             *自身uid
             * </pre>
             */
            @Override
            public long getSelfUid() {
                return instance.getSelfUid();
            }

            /**
             * 自身uid
             *
             * <pre>
             *自身uid
             * </pre>
             */
            public PullMsgRequestBuilder setSelfUid(long value) {
                // Chaining is safe: each setter copies at most once after a build, then writes
                // into the builder's own instance.
                copyOnWrite();
                instance.setSelfUid(value);
                return this;
            }


            /**
             * 上次最新消息点
             *
             * <pre>
             * 上次拉取时最新消息点
             * </pre>
             */
            @Override
            public long getExclusiveStartSeqId() {
                return instance.getExclusiveStartSeqId();
            }

            /**
             * 上次最新消息点
             *
             * <pre>
             * 上次拉取时最新消息点
             * </pre>
             */
            public PullMsgRequestBuilder setExclusiveStartSeqId(long value) {
                // Any long is accepted, including 0, which is then not written at all.
                copyOnWrite();
                instance.setExclusiveStartSeqId(value);
                return this;
            }


            /**
             * 拉取数目
             *
             * <pre>
             * 拉取数目
             * </pre>
             */
            @Override
            public int getLimit() {
                return instance.getLimit();
            }

            /**
             * 拉取数目
             *
             * <pre>
             * 拉取数目
             * </pre>
             */
            public PullMsgRequestBuilder setLimit(int value) {
                // No range check is made; negative values are stored and sent as they are.
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }


            /**
             * 允许标签
             *
             * <pre>
             *  允许标签
             * </pre>
             */
            @Override
            public List<String> getUserTagsList() {
                // Wrapped because the builder's instance list is still mutable until build freezes
                // it. The wrapper is a view, so later merges into this builder show through it.
                return Collections.unmodifiableList(
                        instance.getUserTagsList());
            }

            /**
             * 允许标签
             *
             * <pre>
             *  允许标签
             * </pre>
             */
            @Override
            public int getUserTagsCount() {
                return instance.getUserTagsCount();
            }

            /**
             * 允许标签
             *
             * <pre>
             *  允许标签
             * </pre>
             */
            @Override
            public String getUserTags(int index) {
                return instance.getUserTags(index);
            }

            /**
             * 允许标签
             *
             * <pre>
             *  允许标签
             * </pre>
             */
            @Override
            public ByteString
            getUserTagsBytes(int index) {
                return instance.getUserTagsBytes(index);
            }
        }

    }

    /**
     * Read contract shared by PullMsgResponse and its builder: a log id, a numeric code, a text
     * message, the batch of Msg records and a max sequence id.
     */
    public interface PullMsgResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        long getLogId();

        /**
         * 返回码
         *
         * <pre>
         * 返回码
         * </pre>
         */
        int getCode();

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        String getMsg();

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        ByteString
        getMsgBytes();

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        List<Msg>
        getMsgsList();

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        Msg getMsgs(int index);

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        int getMsgsCount();

        /**
         * 最新消息点
         *
         * <pre>
         * 最新消息点
         * </pre>
         */
        long getMaxSeqId();
    }

    /**
     * Response carrying a batch of Msg records, written as wire fields 1 to 5. Neither this class
     * nor its builder has a setter, so instances are filled by parsing bytes or by a VISIT merge.
     */
    public static final class PullMsgResponse extends
            GeneratedMessageLite<
                    PullMsgResponse, PullMsgResponse.PullMsgResponseBuilder> implements
            PullMsgResponseOrBuilder {
        private PullMsgResponse() {
            // Starts as an empty String rather than null, so the isEmpty calls in writeTo,
            // getSerializedSize and VISIT need no null check.
            msg_ = "";
            // Shared immutable empty list until the first record is parsed or merged in.
            msgs_ = emptyProtobufList();
        }

        /**
         * Used only in VISIT's merge step; the serialized fields do not depend on it.
         */
        private int bitField0_;

        /**
         * Wire field 1, varint int64, left out when zero.
         */
        private long logId;

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        @Override
        public long getLogId() {
            return logId;
        }


        /**
         * Wire field 2, int32 varint. A code of 0 is not written, so the receiver gets 0 back from
         * the default.
         */
        private int code;

        /**
         * 返回码
         *
         * <pre>
         * 返回码
         * </pre>
         */
        @Override
        public int getCode() {
            return code;
        }


        /**
         * Wire field 3, UTF-8 string. An empty message is not written.
         */
        private String msg_;

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // Encodes on every call and returns a new ByteString each time.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * Repeated embedded Msg, wire field 4. Each element is written with its own length prefix
         * and parsed on its own.
         */
        private Internal.ProtobufList<Msg> msgs_;

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        @Override
        public List<Msg> getMsgsList() {
            // The internal list itself is returned. It is frozen by MAKE_IMMUTABLE once built, and
            // the Msg elements are immutable too.
            return msgs_;
        }

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        @Override
        public Msg getMsgs(int index) {
            return msgs_.get(index);
        }

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        @Override
        public int getMsgsCount() {
            return msgs_.size();
        }

        /**
         * Wire field 5, varint int64. Zero is not sent.
         */
        private long maxSeqId;

        /**
         * 最新消息点
         *
         * <pre>
         * 最新消息点
         * </pre>
         */
        @Override
        public long getMaxSeqId() {
            return maxSeqId;
        }

        /**
         * Writes fields 1 to 5 in number order, skipping defaults. The records go in list order,
         * each as a length-delimited field 4 whose length comes from that record's cached
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (code != 0) {
                output.writeInt32(2, code);
            }
            // getMsg returns msg_ directly, so the check and the write see the same string.
            if (!msg_.isEmpty()) {
                output.writeString(3, getMsg());
            }
            // Empty lists write nothing; a single record writes one field-4 entry.
            for (int i = 0; i < msgs_.size(); i++) {
                output.writeMessage(4, msgs_.get(i));
            }
            if (maxSeqId != 0L) {
                output.writeInt64(5, maxSeqId);
            }
        }

        /**
         * Sums the sizes of the non-default fields and of each record entry, then caches the
         * total. Example: a record with only seqId 5 has size 2, so its entry costs 1 tag byte + 1
         * length byte + 2 = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;

            if (logId != 0L) {
                size += CodedOutputStream.computeInt64Size(1, logId);
            }
            if (code != 0) {
                size += CodedOutputStream.computeInt32Size(2, code);
            }
            if (!msg_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getMsg());
            }
            for (int i = 0; i < msgs_.size(); i++) {
                // computeMessageSize includes the tag, the length varint and the record's own
                // size, so records are not counted twice.
                size += CodedOutputStream.computeMessageSize(4, msgs_.get(i));
            }
            if (maxSeqId != 0L) {
                size += CodedOutputStream.computeInt64Size(5, maxSeqId);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Starts a builder holding all defaults by merging the frozen default into a new builder.
         */
        public static PullMsgResponseBuilder newBuilder() {
            return (PullMsgResponseBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Same dispatch as the request classes. The list frozen here holds Msg elements, and the
         * stream parse reads nested records.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PullMsgResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing; the records inside were frozen when they were
                    // parsed or built.
                    msgs_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new PullMsgResponseBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PullMsgResponse other = (PullMsgResponse) arg1;
                    logId = visitor.visitLong(logId != 0L, logId,
                            other.logId != 0L, other.logId);
                    code = visitor.visitInt(code != 0, code,
                            other.code != 0, other.code);
                    // A message counts as present when non-empty, so merging only replaces this
                    // text with other's when other's is non-empty.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    // Merging appends other's records after this one's, so merging the same
                    // response twice doubles the batch.
                    msgs_ = visitor.visitList(msgs_, other.msgs_);
                    maxSeqId = visitor.visitLong(maxSeqId != 0L, maxSeqId,
                            other.maxSeqId != 0L, other.maxSeqId);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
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

                                    logId = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    code = input.readInt32();
                                    break;
                                }
                                // 26 is field 3, length-delimited. Invalid UTF-8 throws. A
                                // repeated occurrence overwrites the earlier text rather than
                                // appending.
                                case 26: {
                                    String s = input.readStringRequireUtf8();


                                    msg_ = s;
                                    break;
                                }
                                // 34 is field 4 with wire type 2: 4 << 3 | 2. Each occurrence is
                                // one record.
                                case 34: {
                                    if (!msgs_.isModifiable()) {
                                        msgs_ =
                                                mutableCopy(msgs_);
                                    }
                                    // readMessage confines Msg.parser() to the record's length
                                    // prefix, so a record cannot read past its own bytes. The
                                    // registry is passed through unchanged.
                                    msgs_.add(
                                            input.readMessage(Msg.parser(), extensionRegistry));
                                    break;
                                }
                                // 40 is field 5 (maxSeqId), varint.
                                case 40: {

                                    maxSeqId = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message keeps records already appended before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same one-time lazy parser creation as in the other classes.
                    if (PARSER == null) {
                        synchronized (PullMsgResponse.class) {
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


        private static final PullMsgResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PullMsgResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<PullMsgResponse> PARSER;

        /**
         * Builder view of a response with getters only. It reads the current instance, so it shows
         * what merges have added.
         */
        public static final class PullMsgResponseBuilder extends
                Builder<
                        PullMsgResponse, PullMsgResponseBuilder> implements
                PullMsgResponseOrBuilder {
            // Construct using Pull.PullMsgResponse.newBuilder()
            private PullMsgResponseBuilder() {
                // Starts from a fresh mutable instance, never from the shared default itself.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 日志id
             *
             * <pre>
             *日志id
             * </pre>
             */
            @Override
            public long getLogId() {
                return instance.getLogId();
            }


            /**
             * 返回码
             *
             * <pre>
             * 返回码
             * </pre>
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * 错误提示
             *
             * <pre>
             * 错误提示
             * </pre>
             */
            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            /**
             * 错误提示
             *
             * <pre>
             * 错误提示
             * </pre>
             */
            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }


            /**
             * 批量聊天记录
             *
             * <pre>
             * 批量聊天记录
             * </pre>
             */
            @Override
            public List<Msg> getMsgsList() {
                // Read-only view over the builder's still-mutable record list; later merges show
                // through it.
                return Collections.unmodifiableList(
                        instance.getMsgsList());
            }

            /**
             * 批量聊天记录
             *
             * <pre>
             * 批量聊天记录
             * </pre>
             */
            @Override
            public Msg getMsgs(int index) {
                return instance.getMsgs(index);
            }

            /**
             * 批量聊天记录
             *
             * <pre>
             * 批量聊天记录
             * </pre>
             */
            @Override
            public int getMsgsCount() {
                return instance.getMsgsCount();
            }


            /**
             * 最新消息点
             *
             * <pre>
             * 最新消息点
             * </pre>
             */
            @Override
            public long getMaxSeqId() {
                return instance.getMaxSeqId();
            }
        }

    }

    /**
     * Read contract for a group pull request: the same getters as PullMsgRequestOrBuilder plus
     * getGroupId.
     */
    public interface PullGroupMsgRequestOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        long getLogId();

        /**
         * 自己应用内id
         *
         * <pre>
         *自己应用内id
         * </pre>
         */
        long getAppId();

        /**
         * 自身uid
         *
         * <pre>
         *自身uid
         * </pre>
         */
        long getSelfUid();

        /**
         * 群id
         *
         * <pre>
         * 群id
         * </pre>
         */
        long getGroupId();

        /**
         * 上次最新消息点
         *
         * <pre>
         * 上次拉取时最新消息点
         * </pre>
         */
        long getExclusiveStartSeqId();

        /**
         * 拉取数目
         *
         * <pre>
         * 拉取数目
         * </pre>
         */
        int getLimit();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        List<String>
        getUserTagsList();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        int getUserTagsCount();

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        String getUserTags(int index);

        /**
         * 允许标签
         *
         * <pre>
         *  允许标签
         * </pre>
         */
        ByteString
        getUserTagsBytes(int index);
    }

    /**
     * Read contract for a group pull response, with the same getters as PullMsgResponseOrBuilder.
     */
    public interface PullGroupMsgResponseOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * 日志id
         *
         * <pre>
         *日志id
         * </pre>
         */
        long getLogId();

        /**
         * 返回码
         *
         * <pre>
         * 返回码
         * </pre>
         */
        int getCode();

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        String getMsg();

        /**
         * 错误提示
         *
         * <pre>
         * 错误提示
         * </pre>
         */
        ByteString
        getMsgBytes();

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        List<Msg>
        getMsgsList();

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        Msg getMsgs(int index);

        /**
         * 批量聊天记录
         *
         * <pre>
         * 批量聊天记录
         * </pre>
         */
        int getMsgsCount();


        /**
         * 最新消息点
         *
         * <pre>
         * 最新消息点
         * </pre>
         */
        long getMaxSeqId();
    }


    /**
     * 拉取系统消息请求
     */
    public static final class PullGroupSysMsgRequest
            extends GeneratedMessageLite<
            PullGroupSysMsgRequest, PullGroupSysMsgRequest.PullGroupSysMsgRequestBuilder>
            implements PullGroupSysMsgRequestOrBuilder {
        /**
         * Same pattern as PullMsgRequest, but groupId takes wire field 4 and pushes the later
         * fields back: exclusiveStartSeqId 5, limit 6, userTags 7. Unlike PullMsgRequest, its
         * builder can add tags through addAllUserTags.
         */
        private PullGroupSysMsgRequest() {
            userTags_ = emptyProtobufList();
        }

        /**
         * Only combined in VISIT's merge step and never serialized.
         */
        private int bitField0_;

        /**
         * Wire field 1, varint int64.
         */
        private long logId;

        /**
         * 日志id
         */
        @Override
        public long getLogId() {
            return logId;
        }

        /**
         * 日志id
         */
        private void setLogId(long value) {

            // Called only from the builder after copyOnWrite.
            logId = value;
        }


        /**
         * Wire field 2, varint int64, left out when zero.
         */
        private long appId;

        /**
         * 自己应用内id
         */
        @Override
        public long getAppId() {
            return appId;
        }

        /**
         * 自己应用内id
         */
        private void setAppId(long value) {

            appId = value;
        }


        /**
         * Wire field 3, varint int64.
         */
        private long selfUid;

        /**
         * 自身uid
         */
        @Override
        public long getSelfUid() {
            return selfUid;
        }

        /**
         * 自身uid
         */
        private void setSelfUid(long value) {

            selfUid = value;
        }


        /**
         * Wire field 4, varint int64. The same tag carries exclusiveStartSeqId in PullMsgRequest,
         * so bytes of one request type do not decode correctly as the other.
         */
        private long groupId;

        /**
         * 群id
         */
        @Override
        public long getGroupId() {
            return groupId;
        }

        /**
         * 群id
         */
        private void setGroupId(long value) {

            groupId = value;
        }


        /**
         * Wire field 5 here, not 4 as in PullMsgRequest.
         */
        private long exclusiveStartSeqId;

        /**
         * 上次拉取时最新消息点
         */
        @Override
        public long getExclusiveStartSeqId() {
            return exclusiveStartSeqId;
        }

        /**
         * 上次拉取时最新消息点
         */
        private void setExclusiveStartSeqId(long value) {

            exclusiveStartSeqId = value;
        }


        /**
         * Wire field 6, int32 varint. Negative values take 10 bytes on the wire.
         */
        private int limit;

        /**
         * 拉取数目
         */
        @Override
        public int getLimit() {
            return limit;
        }

        /**
         * 拉取数目
         */
        private void setLimit(int value) {

            limit = value;
        }


        /**
         * Repeated string, wire field 7. Order is kept and duplicates are allowed.
         */
        private Internal.ProtobufList<String> userTags_;

        /**
         * 允许标签
         */
        @Override
        public List<String>
        getUserTagsList() {
            return userTags_;
        }

        /**
         * 允许标签
         */
        @Override
        public int getUserTagsCount() {
            return userTags_.size();
        }

        /**
         * 允许标签
         */
        @Override
        public String getUserTags(int index) {
            return userTags_.get(index);
        }

        /**
         * 允许标签
         */
        @Override
        public ByteString
        getUserTagsBytes(int index) {
            // Encodes the chosen tag on every call, with no caching.
            return ByteString.copyFromUtf8(userTags_.get(index));
        }

        /**
         * Replaces the shared immutable list, either the empty default or a frozen one, with a
         * mutable copy before the first change. Later calls find it modifiable and do nothing.
         */
        private void ensureUserTagsIsMutable() {
            if (!userTags_.isModifiable()) {
                userTags_ =
                        GeneratedMessageLite.mutableCopy(userTags_);
            }
        }

        /**
         * 允许标签
         */
        private void addAllUserTags(
                Iterable<String> values) {
            // Must run before addAll, since appending to the shared empty list or a frozen list
            // would fail.
            ensureUserTagsIsMutable();
            // Appends values in iteration order after the existing tags instead of replacing them.
            AbstractMessageLite.addAll(
                    values, userTags_);
        }


        /**
         * Writes fields 1 to 6 when non-zero, then one field-7 entry per tag. The same conditions
         * appear in getSerializedSize.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (selfUid != 0L) {
                output.writeInt64(3, selfUid);
            }
            if (groupId != 0L) {
                output.writeInt64(4, groupId);
            }
            if (exclusiveStartSeqId != 0L) {
                output.writeInt64(5, exclusiveStartSeqId);
            }
            if (limit != 0) {
                output.writeInt32(6, limit);
            }
            // Tag 58 (7 << 3 | 2) before each string; no entry is written for an empty list.
            for (int i = 0; i < userTags_.size(); i++) {
                output.writeString(7, userTags_.get(i));
            }
        }


        /**
         * Sums the encoded sizes and caches them in memoizedSerializedSize, where -1 means not yet
         * computed. Example: groupId 300 alone costs 1 tag byte plus 2 varint bytes, so 3.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;

            if (logId != 0L) {
                size += CodedOutputStream.computeInt64Size(1, logId);
            }
            if (appId != 0L) {
                size += CodedOutputStream.computeInt64Size(2, appId);
            }
            if (selfUid != 0L) {
                size += CodedOutputStream.computeInt64Size(3, selfUid);
            }
            if (groupId != 0L) {
                size += CodedOutputStream.computeInt64Size(4, groupId);
            }
            if (exclusiveStartSeqId != 0L) {
                size += CodedOutputStream.computeInt64Size(5, exclusiveStartSeqId);
            }
            if (limit != 0) {
                size += CodedOutputStream.computeInt32Size(6, limit);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < userTags_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(userTags_.get(i));
                }
                size += dataSize;
                // Tag 58 is below 128, so each element's tag takes one byte. Two tags "x" and "yz"
                // total (1 + 1) + (1 + 2) + 2 = 7 bytes.
                size += 1 * getUserTagsList().size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builder starts with all defaults; the cast holds because NEW_BUILDER returns this
         * builder type.
         */
        public static PullGroupSysMsgRequestBuilder newBuilder() {
            return (PullGroupSysMsgRequestBuilder) DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Same dispatch as PullMsgRequest.dynamicMethod, with the extra groupId field and the
         * shifted tag numbers.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PullGroupSysMsgRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the tag list, so tags added through the builder can no longer be
                    // changed once the message is built.
                    userTags_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new PullGroupSysMsgRequestBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PullGroupSysMsgRequest other = (PullGroupSysMsgRequest) arg1;
                    logId = visitor.visitLong(logId != 0L, logId,
                            other.logId != 0L, other.logId);
                    appId = visitor.visitLong(appId != 0L, appId,
                            other.appId != 0L, other.appId);
                    selfUid = visitor.visitLong(selfUid != 0L, selfUid,
                            other.selfUid != 0L, other.selfUid);
                    // groupId merges like the other scalars: other's value wins only when it is
                    // non-zero.
                    groupId = visitor.visitLong(groupId != 0L, groupId,
                            other.groupId != 0L, other.groupId);
                    exclusiveStartSeqId = visitor.visitLong(exclusiveStartSeqId != 0L, exclusiveStartSeqId,
                            other.exclusiveStartSeqId != 0L, other.exclusiveStartSeqId);
                    limit = visitor.visitInt(limit != 0, limit,
                            other.limit != 0, other.limit);
                    // Merge appends other's tags after this one's.
                    userTags_ = visitor.visitList(userTags_, other.userTags_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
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
                                // Unknown tags, including a field-6 string sent by a sender using
                                // a different layout, are skipped and dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {

                                    logId = input.readInt64();

                                    break;
                                }
                                case 16: {

                                    appId = input.readInt64();

                                    break;
                                }
                                case 24: {

                                    selfUid = input.readInt64();

                                    break;
                                }
                                // 32 here is groupId, field 4, varint.
                                case 32: {

                                    groupId = input.readInt64();

                                    break;
                                }
                                // 40 is exclusiveStartSeqId at field 5.
                                case 40: {

                                    exclusiveStartSeqId = input.readInt64();

                                    break;
                                }
                                // 48 is limit: 6 << 3 | 0.
                                case 48: {

                                    limit = input.readInt32();

                                    break;
                                }
                                // 58 is a tag string: 7 << 3 | 2. Invalid UTF-8 throws, and each
                                // occurrence is appended in wire order.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    if (!userTags_.isModifiable()) {
                                        userTags_ =
                                                GeneratedMessageLite.mutableCopy(userTags_);
                                    }
                                    userTags_.add(s);
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed request goes out wrapped with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Reached by falling through from a finished MERGE_FROM_STREAM, or when asked
                // directly.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // One parser per class, created lazily under the class lock.
                    if (PARSER == null) {
                        synchronized (PullGroupSysMsgRequest.class) {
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
         * Frozen template for builders and parsers of this request; it must never be mutated.
         */
        private static final PullGroupSysMsgRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PullGroupSysMsgRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<PullGroupSysMsgRequest> PARSER;

        /**
         * 拉取系统消息请求
         */
        public static final class PullGroupSysMsgRequestBuilder
                extends Builder<
                PullGroupSysMsgRequest, PullGroupSysMsgRequestBuilder>
                implements PullGroupSysMsgRequestOrBuilder {
            // Construct using Pull.PullGroupSysMsgRequest.newBuilder()
            private PullGroupSysMsgRequestBuilder() {
                // Gets a fresh mutable instance made from the default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 日志id
             */
            @Override
            public long getLogId() {
                return instance.getLogId();
            }

            /**
             * 日志id
             */
            public PullGroupSysMsgRequestBuilder setLogId(long value) {
                // Copies the instance first if build already returned it, then sets the field and
                // returns this for chaining.
                copyOnWrite();
                instance.setLogId(value);
                return this;
            }


            /**
             * 自己应用内id
             */
            @Override
            public long getAppId() {
                return instance.getAppId();
            }

            /**
             * 自己应用内id
             */
            public PullGroupSysMsgRequestBuilder setAppId(long value) {
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }


            /**
             * 自身uid
             */
            @Override
            public long getSelfUid() {
                return instance.getSelfUid();
            }

            /**
             * 自身uid
             */
            public PullGroupSysMsgRequestBuilder setSelfUid(long value) {
                copyOnWrite();
                instance.setSelfUid(value);
                return this;
            }


            /**
             * 群id
             */
            @Override
            public long getGroupId() {
                return instance.getGroupId();
            }

            /**
             * 群id
             */
            public PullGroupSysMsgRequestBuilder setGroupId(long value) {
                // Same copy-then-set order, so a built request keeps its groupId.
                copyOnWrite();
                instance.setGroupId(value);
                return this;
            }


            /**
             * 上次拉取时最新消息点
             */
            @Override
            public long getExclusiveStartSeqId() {
                return instance.getExclusiveStartSeqId();
            }

            /**
             * 上次拉取时最新消息点
             */
            public PullGroupSysMsgRequestBuilder setExclusiveStartSeqId(long value) {
                copyOnWrite();
                instance.setExclusiveStartSeqId(value);
                return this;
            }


            /**
             * 拉取数目
             */
            @Override
            public int getLimit() {
                return instance.getLimit();
            }

            /**
             * 拉取数目
             */
            public PullGroupSysMsgRequestBuilder setLimit(int value) {
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }


            /**
             * 允许标签
             */
            @Override
            public List<String> getUserTagsList() {
                // Read-only view over the builder's still-mutable tag list, so tags can be changed
                // only through addAllUserTags.
                return Collections.unmodifiableList(
                        instance.getUserTagsList());
            }

            /**
             * 允许标签
             */
            @Override
            public int getUserTagsCount() {
                return instance.getUserTagsCount();
            }

            /**
             * 允许标签
             */
            @Override
            public String getUserTags(int index) {
                return instance.getUserTags(index);
            }

            /**
             * 允许标签
             */
            @Override
            public ByteString
            getUserTagsBytes(int index) {
                return instance.getUserTagsBytes(index);
            }

            /**
             * 允许标签
             */
            public PullGroupSysMsgRequestBuilder addAllUserTags(
                    Iterable<String> values) {
                // Appends to the existing tags, so two calls with ["a"] give ["a","a"].
                // copyOnWrite runs first so a request already built keeps its own list.
                copyOnWrite();
                // The private method makes the list mutable before adding to it.
                instance.addAllUserTags(values);
                return this;
            }
        }

    }

    /**
     * Read contract for the system-message group request, implemented by PullGroupSysMsgRequest
     * and its builder. It has the same getter set as PullGroupMsgRequestOrBuilder.
     */
    public interface PullGroupSysMsgRequestOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * 日志id
         */
        long getLogId();

        /**
         * 自己应用内id
         */
        long getAppId();

        /**
         * 自身uid
         */
        long getSelfUid();

        /**
         * 群id
         */
        long getGroupId();

        /**
         * 上次拉取时最新消息点
         */
        long getExclusiveStartSeqId();

        /**
         * 拉取数目
         */
        int getLimit();

        /**
         * 允许标签
         */
        List<String>
        getUserTagsList();

        /**
         * 允许标签
         */
        int getUserTagsCount();

        /**
         * 允许标签
         */
        String getUserTags(int index);

        /**
         * 允许标签
         */
        ByteString
        getUserTagsBytes(int index);
    }

    /**
     * 拉取系统消息响应
     */
    public static final class PullGroupSysMsgResponse
            extends GeneratedMessageLite<
            PullGroupSysMsgResponse,
            PullGroupSysMsgResponse.PullGroupSysMsgResponseBuilder>
            implements PullGroupSysMsgResponseOrBuilder {
        /**
         * Same fields and tags as PullMsgResponse (8, 16, 26, 34, 40), so bytes written by one
         * decode as the other. As with that class, no setter exists, and instances are filled by
         * parsing or merging. The empty String and the empty list avoid null checks.
         */
        private PullGroupSysMsgResponse() {
            msg_ = "";
            msgs_ = emptyProtobufList();
        }

        /**
         * Combined only in VISIT's merge step.
         */
        private int bitField0_;

        private long logId;

        /**
         * 日志id
         */
        @Override
        public long getLogId() {
            return logId;
        }


        /**
         * Wire field 2, int32 varint, omitted when 0.
         */
        private int code;

        /**
         * 返回码
         */
        @Override
        public int getCode() {
            return code;
        }


        private String msg_;

        /**
         * 错误提示
         */
        @Override
        public String getMsg() {
            return msg_;
        }

        /**
         * 错误提示
         */
        @Override
        public ByteString
        getMsgBytes() {
            // A new UTF-8 ByteString on every call.
            return ByteString.copyFromUtf8(msg_);
        }

        /**
         * Repeated embedded Msg, wire field 4. It is frozen when the response becomes immutable.
         */
        private Internal.ProtobufList<Msg> msgs_;

        /**
         * 批量聊天记录
         */
        @Override
        public List<Msg> getMsgsList() {
            return msgs_;
        }

        /**
         * 批量聊天记录
         */
        @Override
        public Msg getMsgs(int index) {
            return msgs_.get(index);
        }

        /**
         * 批量聊天记录
         */
        @Override
        public int getMsgsCount() {
            return msgs_.size();
        }

        /**
         * Wire field 5, varint int64, omitted when zero.
         */
        private long maxSeqId;

        /**
         * 最新消息点
         */
        @Override
        public long getMaxSeqId() {
            return maxSeqId;
        }


        /**
         * Field order and skip conditions match getSerializedSize below; each record is written
         * with a length prefix taken from its cached size.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (code != 0) {
                output.writeInt32(2, code);
            }
            if (!msg_.isEmpty()) {
                output.writeString(3, getMsg());
            }
            for (int i = 0; i < msgs_.size(); i++) {
                output.writeMessage(4, msgs_.get(i));
            }
            if (maxSeqId != 0L) {
                output.writeInt64(5, maxSeqId);
            }
        }


        /**
         * Sums the scalar sizes and each record's tag, length and body, then caches the result. An
         * all-default response has size 0.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;

            if (logId != 0L) {
                size += CodedOutputStream.computeInt64Size(1, logId);
            }
            if (code != 0) {
                size += CodedOutputStream.computeInt32Size(2, code);
            }
            if (!msg_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getMsg());
            }
            for (int i = 0; i < msgs_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, msgs_.get(i));
            }
            if (maxSeqId != 0L) {
                size += CodedOutputStream.computeInt64Size(5, maxSeqId);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static PullGroupSysMsgResponseBuilder newBuilder() {
            return (PullGroupSysMsgResponseBuilder) DEFAULT_INSTANCE.toBuilder();
        }


        /**
         * Same dispatch as PullMsgResponse.dynamicMethod.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PullGroupSysMsgResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    msgs_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new PullGroupSysMsgResponseBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PullGroupSysMsgResponse other = (PullGroupSysMsgResponse) arg1;
                    logId = visitor.visitLong(logId != 0L, logId,
                            other.logId != 0L, other.logId);
                    code = visitor.visitInt(code != 0, code,
                            other.code != 0, other.code);
                    // Non-empty text in other replaces this one's during a merge.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    // Records from other are appended, not deduplicated.
                    msgs_ = visitor.visitList(msgs_, other.msgs_);
                    maxSeqId = visitor.visitLong(maxSeqId != 0L, maxSeqId,
                            other.maxSeqId != 0L, other.maxSeqId);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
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

                                    logId = input.readInt64();

                                    break;
                                }
                                case 16: {

                                    code = input.readInt32();

                                    break;
                                }
                                // 26 is the text field; the last occurrence wins.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // 34 is one embedded record: field 4, wire type 2.
                                case 34: {
                                    if (!msgs_.isModifiable()) {
                                        msgs_ =
                                                GeneratedMessageLite.mutableCopy(msgs_);
                                    }
                                    // Each record is decoded within its own length limit by
                                    // Msg.parser() and appended in wire order.
                                    msgs_.add(
                                            input.readMessage(Msg.parser(), extensionRegistry));
                                    break;
                                }
                                case 40: {

                                    maxSeqId = input.readInt64();

                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Records appended before a failure stay in the attached unfinished
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Locks on this class, so parser creation here does not contend with the
                        // other message types.
                        synchronized (PullGroupSysMsgResponse.class) {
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


        private static final PullGroupSysMsgResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PullGroupSysMsgResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * volatile so that threads skipping the lock see a fully built parser.
         */
        private static volatile Parser<PullGroupSysMsgResponse> PARSER;

        /**
         * 拉取系统消息响应
         */
        public static final class PullGroupSysMsgResponseBuilder
                extends Builder<
                PullGroupSysMsgResponse, PullGroupSysMsgResponseBuilder>
                implements PullGroupSysMsgResponseOrBuilder {
            // Construct using PullGroupSysMsgResponse.newBuilder()
            private PullGroupSysMsgResponseBuilder() {
                // Starts from a fresh mutable instance made from the frozen default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * 日志id
             */
            @Override
            public long getLogId() {
                return instance.getLogId();
            }


            /**
             * 返回码
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * 错误提示
             */
            @Override
            public String getMsg() {
                return instance.getMsg();
            }

            /**
             * 错误提示
             */
            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }


            /**
             * 批量聊天记录
             */
            @Override
            public List<Msg> getMsgsList() {
                // Read-only view; the builder has no setters, so only merges change the list
                // behind it.
                return Collections.unmodifiableList(
                        instance.getMsgsList());
            }

            /**
             * 批量聊天记录
             */
            @Override
            public Msg getMsgs(int index) {
                return instance.getMsgs(index);
            }

            /**
             * 批量聊天记录
             */
            @Override
            public int getMsgsCount() {
                return instance.getMsgsCount();
            }


            /**
             * 最新消息点
             */
            @Override
            public long getMaxSeqId() {
                return instance.getMaxSeqId();
            }
        }

    }


    /**
     * Read contract with the same getters as PullMsgResponseOrBuilder except getMaxSeqId.
     */
    public interface ReversePullMsgResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 日志id
         */
        long getLogId();

        /**
         * 返回码
         */
        int getCode();

        /**
         * 错误提示
         */
        String getMsg();

        /**
         * 错误提示
         */
        ByteString
        getMsgBytes();

        /**
         * 批量聊天记录
         */
        List<Msg>
        getMsgsList();

        /**
         * 批量聊天记录
         */
        Msg getMsgs(int index);

        /**
         * 批量聊天记录
         */
        int getMsgsCount();
    }

    /**
     * Read contract like PullMsgRequestOrBuilder, with two sequence-id getters,
     * getExclusiveRstartSeqId and getExclusiveRendSeqId, in place of getExclusiveStartSeqId.
     */
    public interface ReversePullMsgRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 日志id
         */
        long getLogId();

        /**
         * 自己应用内id
         */
        long getAppId();

        /**
         * 自身uid
         */
        long getSelfUid();

        /**
         * 上次消息点
         */
        long getExclusiveRstartSeqId();

        /**
         * 当前消息点
         */
        long getExclusiveRendSeqId();

        /**
         * 拉取数目
         */
        int getLimit();

        /**
         * 允许标签
         */
        List<String>
        getUserTagsList();

        /**
         * 允许标签
         */
        int getUserTagsCount();

        /**
         * 允许标签
         */
        String getUserTags(int index);

        /**
         * 允许标签
         */
        ByteString
        getUserTagsBytes(int index);
    }

    /**
     * Read contract for the system-message group response, implemented by PullGroupSysMsgResponse
     * and its builder. It has the same getters as PullMsgResponseOrBuilder.
     */
    public interface PullGroupSysMsgResponseOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * 日志id
         */
        long getLogId();

        /**
         * 返回码
         */
        int getCode();

        /**
         * 错误提示
         */
        String getMsg();

        /**
         * 错误提示
         */
        ByteString
        getMsgBytes();

        /**
         * 批量聊天记录
         */
        List<Msg>
        getMsgsList();

        /**
         * 批量聊天记录
         */
        Msg getMsgs(int index);

        /**
         * 批量聊天记录
         */
        int getMsgsCount();

        /**
         * 最新消息点
         */
        long getMaxSeqId();
    }
}
