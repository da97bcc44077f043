/*
 * Hand-written protobuf-lite types in the shape the lite code generator produces: two enums that
 * map wire numbers to constants, and two messages, OsPushMsg and TextMsg, whose writeTo,
 * getSerializedSize and dynamicMethod are the hooks GeneratedMessageLite calls. A message comes
 * from a builder, which copies the shared immutable default instance before each change, or from
 * the parser built on that default instance, which gets a fresh instance through
 * NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM. Fields follow proto3 rules: an
 * empty string or byte string means unset, is never written, and is what an absent field reads
 * back as.
 */
package com.yy.cim._internals.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holder for the lite protobuf types shared by the chat, notify and pull messages: the action of a
 * pulled record, the server result codes, the OS push sub-message and the text content.
 */
public final class Im {

    /**
     * Kind of a pulled record. kLogin is 0, the default that Pull.Msg leaves off the wire.
     */
    public enum Action implements Internal.EnumLite {
        kLogin(0),
        kP2PChat(1),
        kBatchNotify(2),
        kGroupNotify(3),
        /**
         * Holds -1 so it collides with no wire number; forNumber never returns it, because -1
         * lands in the default branch like any other unknown number.
         */
        UNRECOGNIZED(-1),
        ;

        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for a number with no constant.
         */
        public static Action forNumber(int value) {
            // A lookup by exact number: forNumber(2) gives kBatchNotify, while forNumber(4) or
            // forNumber(-1) give null, so callers must handle null rather than expect
            // UNRECOGNIZED.
            switch (value) {
                case 0: return kLogin;
                case 1: return kP2PChat;
                case 2: return kBatchNotify;
                case 3: return kGroupNotify;
                default: return null;
            }
        }

        private final int value;

        Action(int value) {
            this.value = value;
        }
    }

    /**
     * Result codes of the server, numbered as Error.Code.
     */
    public enum Code implements Internal.EnumLite {
        kSuccess(0),
        kProtocolExceptions(2000),
        kResourceNotFound(2004),
        UNRECOGNIZED(-1),
        ;

        public final int getNumber() {
            return value;
        }

        /**
         * Returns null for a number with no constant.
         */
        public static Code forNumber(int value) {
            // The numbers are sparse, so only 0, 2000 and 2004 map to constants; forNumber(2001)
            // returns null.
            switch (value) {
                case 0: return kSuccess;
                case 2000: return kProtocolExceptions;
                case 2004: return kResourceNotFound;
                default: return null;
            }
        }

        private final int value;

        Code(int value) {
            this.value = value;
        }
    }

    /**
     * Push shown by the OS. Fields: 1 title, 2 chatContent, 3 payload, 4 icon. Empty values count
     * as unset and are not written.
     */
    public static final class OsPushMsg
            extends GeneratedMessageLite<OsPushMsg, OsPushMsg.OsPushMsgBuilder> {

        /**
         * Private, so instances come only from the static default, from NEW_MUTABLE_INSTANCE when
         * the library copies or parses, and through the builder.
         */
        private OsPushMsg() {
        }

        /**
         * Each field starts at its empty value, which doubles as unset; the setters reject null
         * and parsing reads non-null values, so the getters do not return null.
         */
        private String title_ = "";

        public String getTitle() {
            return title_;
        }

        private String chatContent_ = "";

        public String getChatContent() {
            return chatContent_;
        }

        /**
         * Payload is raw bytes, so unlike the string fields it is not checked for UTF-8 when
         * parsed.
         */
        private ByteString payload_ = ByteString.EMPTY;

        public ByteString getPayload() {
            return payload_;
        }

        private String icon_ = "";

        public String getIcon() {
            return icon_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order, each only when non-empty; a message with every field
            // empty writes zero bytes.
            if (!title_.isEmpty()) {
                output.writeString(1, title_);
            }
            if (!chatContent_.isEmpty()) {
                output.writeString(2, chatContent_);
            }
            if (!payload_.isEmpty()) {
                output.writeBytes(3, payload_);
            }
            if (!icon_.isEmpty()) {
                output.writeString(4, icon_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1, meaning not yet computed, so the size is worked
            // out once per instance and reused by later calls.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Must skip exactly the fields that writeTo skips.
            size = 0;
            if (!title_.isEmpty()) {
                // Each field costs a one-byte tag, a length varint and the data: a title of "news"
                // adds 1 + 1 + 4 = 6 bytes.
                size += CodedOutputStream.computeStringSize(1, title_);
            }
            if (!chatContent_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, chatContent_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, payload_);
            }
            if (!icon_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, icon_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static OsPushMsgBuilder newBuilder() {
            // toBuilder on the default instance reaches NEW_BUILDER below, so a new builder starts
            // with every field empty.
            return (OsPushMsgBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static OsPushMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OsPushMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class OsPushMsgBuilder
                extends GeneratedMessageLite.Builder<OsPushMsg, OsPushMsgBuilder> {
            private OsPushMsgBuilder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Like the other setters, rejects null with NullPointerException.
             */
            public OsPushMsgBuilder setTitle(String value) {
                // An empty string is accepted and is then the same as never setting the field,
                // since writeTo skips it.
                if (value == null) {
                    throw new NullPointerException();
                }
                // copyOnWrite gives the builder its own instance if the current one was already
                // handed out by build, so setting a field does not change a message that was built
                // before.
                copyOnWrite();
                instance.title_ = value;
                return this;
            }

            public OsPushMsgBuilder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.chatContent_ = value;
                return this;
            }

            public OsPushMsgBuilder setPayload(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.payload_ = value;
                return this;
            }

            public OsPushMsgBuilder setIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.icon_ = value;
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // GeneratedMessageLite routes its generic operations through this switch: creating
            // instances and builders, freezing, merging by visitor, parsing, and returning the
            // default or the parser.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OsPushMsg();
                }
                // A non-null answer means initialized; with no required fields there is nothing to
                // check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: the fields are Strings and ByteStrings, which are immutable,
                // and there are no repeated fields.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new OsPushMsgBuilder();
                }
                // Used by the library to merge or compare two messages; each flag passed to the
                // visitor says whether that side holds a value, judged by emptiness for the
                // strings and, for payload, by whether it is something other than the shared
                // ByteString.EMPTY.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    OsPushMsg other = (OsPushMsg) arg1;
                    title_ = visitor.visitString(!title_.isEmpty(), title_,
                            !other.title_.isEmpty(), other.title_);
                    chatContent_ = visitor.visitString(!chatContent_.isEmpty(), chatContent_,
                            !other.chatContent_.isEmpty(), other.chatContent_);
                    payload_ = visitor.visitByteString(payload_ != ByteString.EMPTY, payload_,
                            other.payload_ != ByteString.EMPTY, other.payload_);
                    icon_ = visitor.visitString(!icon_.isEmpty(), icon_,
                            !other.icon_.isEmpty(), other.icon_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Fields 1 to 4 are all length-delimited: tags 10, 18, 26 and 34.
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of input, so the loop ends once the
                                // stream is used up.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and dropped, not kept; skipField
                                    // returns false on an end-group tag, which also ends this
                                    // message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                    // with InvalidProtocolBufferException, handled in the catch
                                    // below.
                                    title_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 18: {
                                    chatContent_ = input.readStringRequireUtf8();
                                    break;
                                }
                                case 26: {
                                    payload_ = input.readBytes();
                                    break;
                                }
                                case 34: {
                                    icon_ = input.readStringRequireUtf8();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so a parse error leaves
                        // wrapped in RuntimeException, carrying the partly merged message; any
                        // other IOException is first made into an InvalidProtocolBufferException
                        // so both cases look the same.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // A finished stream merge falls through to here.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER: the parser is created at most
                    // once per class, on first request, and later calls skip the lock.
                    if (PARSER == null) {
                        synchronized (OsPushMsg.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Operations with no case above are not supported by this type.
            throw new UnsupportedOperationException();
        }

        private static final OsPushMsg DEFAULT_INSTANCE;

        static {
            // The default instance is frozen at class load; newBuilder, getDefaultInstance, parser
            // and the IS_INITIALIZED and GET_DEFAULT_INSTANCE cases all hand out this one shared
            // object.
            DEFAULT_INSTANCE = new OsPushMsg();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<OsPushMsg> PARSER;
    }

    /**
     * Content of a text chat message: field 1, the UTF-8 text as bytes.
     */
    public static final class TextMsg
            extends GeneratedMessageLite<TextMsg, TextMsg.TextMsgBuilder> {

        private TextMsg() {
        }

        /**
         * Text is kept as bytes, so parsing does not check UTF-8 and the reader must decode it;
         * "Hi, 1!" is 6 bytes and serializes to 1 + 1 + 6 = 8 bytes.
         */
        private ByteString text_ = ByteString.EMPTY;

        public ByteString getText() {
            return text_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Same rule as OsPushMsg: an empty text writes nothing, so an empty TextMsg serializes
            // to zero bytes.
            if (!text_.isEmpty()) {
                output.writeBytes(1, text_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!text_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, text_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Starts from the empty default, so setText must be called for the message to carry any
         * content.
         */
        public static TextMsgBuilder newBuilder() {
            return (TextMsgBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static final class TextMsgBuilder
                extends GeneratedMessageLite.Builder<TextMsg, TextMsgBuilder> {
            private TextMsgBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public TextMsgBuilder setText(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.text_ = value;
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TextMsg();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new TextMsgBuilder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TextMsg other = (TextMsg) arg1;
                    // Presence of text is whether it differs from the shared ByteString.EMPTY, the
                    // same test OsPushMsg uses for payload.
                    text_ = visitor.visitByteString(text_ != ByteString.EMPTY, text_,
                            other.text_ != ByteString.EMPTY, other.text_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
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
                                case 10: {
                                    // Tag 10 is field 1 with the length-delimited wire type; any
                                    // other field number goes to skipField and is lost.
                                    text_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                        synchronized (TextMsg.class) {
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

        private static final TextMsg DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TextMsg();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<TextMsg> PARSER;
    }
}
