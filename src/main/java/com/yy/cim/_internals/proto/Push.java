/*
 * Defines protocol-buffer lite types for a push exchange: read-side interfaces for request,
 * response and empty messages, and one concrete request message carrying four int64 fields (log
 * id, uid, sequence id, group id). The protobuf runtime drives construction, merging and parsing
 * of the request through dynamicMethod. writeTo and getSerializedSize encode the fields in
 * field-number order and skip any that are zero. Builders start from the frozen DEFAULT_INSTANCE,
 * and the shared PARSER is created lazily the first time it is asked for.
 */
package com.yy.cim._internals.proto;

import com.google.protobuf.Parser;

public final class Push {
    public interface EmptyResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface EmptyRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * Read side of a response holding a log id, an integer code and a message, which getMsg
     * returns as a String and getMsgBytes as a ByteString.
     */
    public interface IMPushMsgResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        int getCode();

        String getMsg();

        com.google.protobuf.ByteString
        getMsgBytes();
    }

    /**
     * The private fields are assigned only in the VISIT and MERGE_FROM_STREAM branches of
     * dynamicMethod, which the runtime calls on mutable instances.
     */
    public static final class IMPushMsgRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    IMPushMsgRequest, IMPushMsgRequest.RequestBuilder> implements
            IMPushMsgRequestOrBuilder {
        private IMPushMsgRequest() {
        }

        private long logId_;

        public long getLogId() {
            return logId_;
        }

        private long uid_;

        public long getUid() {
            return uid_;
        }

        private long seqId_;

        public long getSeqId() {
            return seqId_;
        }

        private long groupId_;

        public long getGroupId() {
            return groupId_;
        }

        /**
         * Each non-zero field is written as its tag plus an int64 varint, and zero values are
         * omitted because a reader treats an absent field as 0. The same skip rule must stay in
         * getSerializedSize, or the cached size will not match the bytes written.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {

            if (logId_ != 0L) {
                output.writeInt64(1, logId_);
            }
            if (uid_ != 0L) {
                output.writeInt64(2, uid_);
            }
            if (seqId_ != 0L) {
                output.writeInt64(3, seqId_);
            }
            if (groupId_ != 0L) {
                output.writeInt64(4, groupId_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first call, and the built message does not
            // change after that, so the cached size stays valid.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: logId_ = 5 costs 2 bytes, one tag byte and one varint byte. A negative
            // value such as -1 costs 11, because int64 negatives are sign-extended to a 10-byte
            // varint.
            if (logId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(1, logId_);
            }
            if (uid_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(2, uid_);
            }
            if (seqId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(3, seqId_);
            }
            if (groupId_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(4, groupId_);
            }
            memoizedSerializedSize = size;
            return size;
        }



        /**
         * The builder is seeded from the immutable default instance, so every field starts at
         * zero.
         */
        public static RequestBuilder newBuilder() {
            return (RequestBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Only getters are shown here; they read through to the working instance held by the base
         * Builder.
         */
        public static final class RequestBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        IMPushMsgRequest, RequestBuilder> implements
                IMPushMsgRequestOrBuilder {
            private RequestBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public long getLogId() {
                return instance.getLogId();
            }

            public long getUid() {
                return instance.getUid();
            }

            public long getSeqId() {
                return instance.getSeqId();
            }

            public long getGroupId() {
                return instance.getGroupId();
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Single dispatch point the lite runtime calls instead of using reflection; each
            // MethodToInvoke constant selects one operation.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IMPushMsgRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new RequestBuilder();
                }
                // Merges other into this message field by field. A field counts as set when it is
                // non-zero, so under the merge visitor a non-zero value in other overwrites this
                // one, while a zero leaves it unchanged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IMPushMsgRequest other = (IMPushMsgRequest) arg1;
                    logId_ = visitor.visitLong(logId_ != 0L, logId_,
                            other.logId_ != 0L, other.logId_);
                    uid_ = visitor.visitLong(uid_ != 0L, uid_,
                            other.uid_ != 0L, other.uid_);
                    seqId_ = visitor.visitLong(seqId_ != 0L, seqId_,
                            other.seqId_ != 0L, other.seqId_);
                    groupId_ = visitor.visitLong(groupId_ != 0L, groupId_,
                            other.groupId_ != 0L, other.groupId_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        // Reads tags until end of input (tag 0), or until skipField returns false
                        // on an end-group tag. Tags this message does not declare are skipped, so
                        // extra fields do not stop the parse.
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
                                // A tag is fieldNumber << 3 | wireType with varint wire type 0, so
                                // 8, 16, 24 and 32 are fields 1 to 4. A field that repeats in the
                                // stream overwrites the earlier value.
                                case 8: {

                                    logId_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    uid_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    seqId_ = input.readInt64();
                                    break;
                                }
                                case 32: {

                                    groupId_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse failures become unchecked exceptions that carry the partly filled
                        // message. Plain IOExceptions are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return of its own, so after a successful parse it falls
                // through to this case and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so the first unsynchronized
                    // check sees a fully built parser, and the class lock lets only one parser be
                    // created.
                    if (PARSER == null) {
                        synchronized (IMPushMsgRequest.class) {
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
         * Shared empty message, frozen by makeImmutable in the static block before any builder or
         * parser uses it.
         */
        private static final IMPushMsgRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new IMPushMsgRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private static volatile Parser<IMPushMsgRequest> PARSER;
    }

    public interface IMPushMsgRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLogId();

        long getUid();

        long getSeqId();

        long getGroupId();
    }
}
