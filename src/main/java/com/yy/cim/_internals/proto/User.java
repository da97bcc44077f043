/*
 * Defines protobuf-lite message types: three request messages that carry three long identifiers
 * plus either a list of strings or a sequence number, three replies that carry a long identifier,
 * an int code, a text and sometimes a sequence number, and read-only interfaces for further
 * request and reply shapes. Each message class keeps its fields in private members, writes them in
 * protobuf wire format in writeTo, computes and caches its encoded length in getSerializedSize,
 * and answers library hooks (new instance, builder, merge, stream parse, parser) through
 * dynamicMethod. Callers get a builder from newBuilder(), and builder setters call copyOnWrite()
 * before changing the wrapped instance. Zero numbers and empty strings are never written, so on
 * parse an absent field keeps its zero default.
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
 * Holder for the nested message types and their read-only interfaces; it has no fields or methods
 * of its own.
 */
public final class User {

  /**
   * Read-only view of a request with three long identifiers; implemented by whatever message or
   * builder exposes these getters.
   */
  public interface EnableOsPushRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();
  }

  /**
   * Read-only view of a reply with an identifier, a numeric code and a text.
   */
  public interface EnableOsPushResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    /**
     * getMsg and getMsgBytes expose the same text, the second as its UTF-8 bytes.
     */
    String getMsg();
    ByteString
        getMsgBytes();
  }

  /**
   * Same three-identifier shape as the request view above, declared as a separate type.
   */
  public interface DisableOsPushRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();
  }

  public interface DisableOsPushResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    String getMsg();
    ByteString
        getMsgBytes();
  }

  /**
   * Three-identifier request view; its getters match the two request views above.
   */
  public interface CheckOsPushRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();
  }

  /**
   * Reply view that adds a boolean flag to the identifier, code and text.
   */
  public interface CheckOsPushResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    String getMsg();
    ByteString
        getMsgBytes();

    /**
     * Boolean flag carried by this reply shape alongside the code and text.
     */
    boolean getIsEnabled();
  }

  /**
   * Request message with three int64 fields (numbers 1 to 3) and a repeated string field (number
   * 4); instances are built through SetUserTagsRequestBuilder and parsed through the shared
   * parser.
   */
  public static final class SetUserTagsRequest extends
      GeneratedMessageLite<
          SetUserTagsRequest, SetUserTagsRequest.SetUserTagsRequestBuilder>
      implements SetUserTagsRequestOrBuilder {
    /**
     * Frozen instance with every field zero and an empty list; builders start from a fresh
     * instance created from it and the parser is built on it.
     */
    private static final SetUserTagsRequest DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked lock there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<SetUserTagsRequest> PARSER;

    static {
      DEFAULT_INSTANCE = new SetUserTagsRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Bit mask that is only changed in the VISIT case, where a merge ORs in the other message's
     * bits.
     */
    private int bitField0_;
    private long logId_;
    private long appId_;
    private long selfUid_;
    /**
     * Starts as the library's shared empty list, which is not modifiable, so it must be replaced
     * by a mutable copy before the first add.
     */
    private Internal.ProtobufList<String> userTags_ =
        emptyProtobufList();

    private SetUserTagsRequest() {}

    @Override
    public long getLogId() {
      return logId_;
    }
    /**
     * Private so that only the builder can change the field, and the builder calls copyOnWrite()
     * first.
     */
    private void setLogId(long value) {

      logId_ = value;
    }

    @Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {

      appId_ = value;
    }

    @Override
    public long getSelfUid() {
      return selfUid_;
    }
    private void setSelfUid(long value) {

      selfUid_ = value;
    }

    /**
     * Returns the stored list itself; once MAKE_IMMUTABLE has run, that list rejects changes.
     */
    @Override
    public List<String>
        getUserTagsList() {
      return userTags_;
    }

    @Override
    public int getUserTagsCount() {
      return userTags_.size();
    }
    @Override
    public String getUserTags(int index) {
      return userTags_.get(index);
    }
    @Override
    public ByteString
        getUserTagsBytes(int index) {
      // Encodes the string on every call, so each call makes a new ByteString; a tag holding the
      // single character é gives a 2-byte result.
      return ByteString.copyFromUtf8(
          userTags_.get(index));
    }
    /**
     * Replaces the list with a mutable copy when it is frozen or still the shared empty list; a
     * list that is already modifiable is kept as is.
     */
    private void ensureUserTagsIsMutable() {
      if (!userTags_.isModifiable()) {
        userTags_ =
            mutableCopy(userTags_);
       }
    }

    /**
     * Used only by the builder, after copyOnWrite(); the mutability check comes first because
     * adding to the frozen or shared empty list would fail.
     */
    private void addAllUserTags(
        Iterable<String> values) {
      ensureUserTagsIsMutable();
      AbstractMessageLite.addAll(
          values, userTags_);
    }

    /**
     * Returns a builder whose instance starts with every field zero and an empty tag list.
     */
    public static SetUserTagsRequestBuilder newBuilder() {
      return (SetUserTagsRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes fields in number order; the three ids are skipped when zero, but every list entry is
     * written, including empty strings, so the number of tags survives a round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (selfUid_ != 0L) {
        output.writeInt64(3, selfUid_);
      }
      for (int i = 0; i < userTags_.size(); i++) {
        output.writeString(4, userTags_.get(i));
      }
    }

    /**
     * A cached value other than -1 is returned at once; otherwise the size is summed from the same
     * conditions writeTo uses, so both always agree on which fields appear.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, appId_);
      }
      if (selfUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, selfUid_);
      }
      {
        // Each tag costs its length prefix plus its UTF-8 bytes; the field's own key byte is added
        // once per entry below.
        int dataSize = 0;
        for (int i = 0; i < userTags_.size(); i++) {
          dataSize += CodedOutputStream.computeStringSizeNoTag(userTags_.get(i));
        }
        size += dataSize;
        // The key for field 4 with length-delimited type is 34, which fits in one varint byte; for
        // tags "a" and "bc" the data size is 2 + 3 = 5, plus 2 key bytes gives 7.
        size += 1 * getUserTagsList().size();
      }
      // Later calls return this cached value without recounting, so the result is only right as
      // long as the fields stay unchanged after the first call.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Single entry point the library calls for instance creation, freezing, merging, parsing and
     * parser lookup; the requested operation selects the case.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SetUserTagsRequest();
        }
        // Returns a non-null value, which the library reads as initialized; this message has no
        // required fields to check.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the tag list so later adds must go through ensureUserTagsIsMutable; the long
        // fields need no freezing.
        case MAKE_IMMUTABLE: {
          userTags_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new SetUserTagsRequestBuilder();
        }
        // The passed visitor decides the effect; with the merge visitor a field takes the other
        // message's value only when that value is non-zero, so merging logId 5 with logId 0 keeps
        // 5, and merging with 7 gives 7.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetUserTagsRequest other = (SetUserTagsRequest) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0, appId_,
              other.appId_ != 0, other.appId_);
          selfUid_ = visitor.visitLong(selfUid_ != 0, selfUid_,
              other.selfUid_ != 0, other.selfUid_);
          // With the merge visitor the other message's tags are appended after this message's
          // tags.
          userTags_= visitor.visitList(userTags_, other.userTags_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads key and value pairs until the stream ends; a field seen twice keeps the last
        // value, while each tag entry is appended.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A key of 0 means the end of the input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields are skipped and not kept; skipField returns false at an
                  // end-group marker, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Key 8 is field 1 with varint type (1 << 3 | 0); likewise 16 and 24 are fields 2
                // and 3.
                case 8: {

                  logId_ = input.readInt64();
                  break;
                }
                case 16: {

                  appId_ = input.readInt64();
                  break;
                }
                case 24: {

                  selfUid_ = input.readInt64();
                  break;
                }
                // Key 34 is field 4 with length-delimited type (4 << 3 | 2).
                case 34: {
                  // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8,
                  // which the catch below wraps.
                  String s = input.readStringRequireUtf8();
                  // Same copy as ensureUserTagsIsMutable, needed because the list may still be
                  // frozen or the shared empty list.
                  if (!userTags_.isModifiable()) {
                    userTags_ =
                        mutableCopy(userTags_);
                  }
                  userTags_.add(s);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The unchecked wrapper carries this partly filled message as the unfinished message,
            // since this method cannot throw checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors are first converted to InvalidProtocolBufferException so callers
            // see a single exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached from MERGE_FROM_STREAM, which has no return of its own and continues into
        // this case after its loop.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the class lock is taken only while PARSER is still null, and the
        // second check stops two threads from both creating one.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (SetUserTagsRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any operation not handled above.
      throw new UnsupportedOperationException();
    }

    /**
     * Mutable builder over a private instance; getters read that instance and setters copy it on
     * write first.
     */
    public static final class SetUserTagsRequestBuilder extends
        GeneratedMessageLite.Builder<
            SetUserTagsRequest, SetUserTagsRequestBuilder> implements
          SetUserTagsRequestOrBuilder {

      /**
       * The superclass creates the working instance from the default instance rather than changing
       * the shared default.
       */
      private SetUserTagsRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    /**
     * copyOnWrite() copies the instance if it has already been handed out, so a message built
     * earlier keeps its old value.
     */
    public SetUserTagsRequestBuilder setLogId(long value) {
      copyOnWrite();
      instance.setLogId(value);
      return this;
    }

      @Override
      public long getAppId() {
        return instance.getAppId();
      }

    public SetUserTagsRequestBuilder setAppId(long value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }

      @Override
      public long getSelfUid() {
        return instance.getSelfUid();
      }

    public SetUserTagsRequestBuilder setSelfUid(long value) {
      copyOnWrite();
      instance.setSelfUid(value);
      return this;
    }

      @Override
      public List<String>
          getUserTagsList() {
        // Wrapped so callers cannot add to the list directly and skip copyOnWrite().
        return Collections.unmodifiableList(
            instance.getUserTagsList());
      }
      @Override
      public int getUserTagsCount() {
        return instance.getUserTagsCount();
      }
      @Override
      public String getUserTags(int index) {
        return instance.getUserTags(index);
      }
      @Override
      public ByteString
          getUserTagsBytes(int index) {
        return instance.getUserTagsBytes(index);
      }

    /**
     * Appends rather than replaces, so calling it twice with ["x"] leaves two entries.
     */
    public SetUserTagsRequestBuilder addAllUserTags(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllUserTags(values);
      return this;
    }
    }
  }

  /**
   * Read-only view shared by the tag request message and its builder.
   */
  public interface SetUserTagsRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();

    List<String>
        getUserTagsList();
    int getUserTagsCount();
    String getUserTags(int index);
    ByteString
        getUserTagsBytes(int index);
  }

  /**
   * Reply message with an int64 id (field 1), an int32 code (field 2) and a string (field 3); its
   * builder offers getters over the wrapped instance.
   */
  public static final class SetUserTagsResponse extends
      GeneratedMessageLite<
          SetUserTagsResponse, SetUserTagsResponse.SetUserTagsResponseBuilder>
      implements SetUserTagsResponseOrBuilder {
    private static final SetUserTagsResponse DEFAULT_INSTANCE;
    private static volatile Parser<SetUserTagsResponse> PARSER;

    static {
      DEFAULT_INSTANCE = new SetUserTagsResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private long logId_;
    private int code_;
    /**
     * Starts as the empty string, so getMsg never returns null and an unset text is simply not
     * written.
     */
    private String msg_ = "";

    private SetUserTagsResponse() {}

    @Override
    public long getLogId() {
      return logId_;
    }

    @Override
    public int getCode() {
      return code_;
    }

    @Override
    public String getMsg() {
      return msg_;
    }

    @Override
    public ByteString
        getMsgBytes() {
      // New UTF-8 encoding on each call, built from the stored string.
      return ByteString.copyFromUtf8(msg_);
    }

    public static SetUserTagsResponseBuilder newBuilder() {
      return (SetUserTagsResponseBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      // Zero codes are skipped, so a zero code and a missing code look the same after parsing.
      if (code_ != 0) {
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        // A negative code is sign-extended to ten varint bytes, so code -1 costs 1 key byte plus
        // 10, giving 11.
        size += CodedOutputStream.computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getMsg());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SetUserTagsResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // All fields are primitives or strings, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new SetUserTagsResponseBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetUserTagsResponse other = (SetUserTagsResponse) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          // With the merge visitor a non-empty text from the other message replaces this one and
          // an empty one leaves it unchanged.
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
              !other.msg_.isEmpty(), other.msg_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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

                  logId_ = input.readInt64();
                  break;
                }
                case 16: {

                  code_ = input.readInt32();
                  break;
                }
                // Key 26 is field 3 with length-delimited type (3 << 3 | 2).
                case 26: {
                  String s = input.readStringRequireUtf8();

                  msg_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (SetUserTagsResponse.class) {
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
     * Builder for the tag reply; each getter reads the wrapped instance.
     */
    public static final class SetUserTagsResponseBuilder extends
        GeneratedMessageLite.Builder<
            SetUserTagsResponse, SetUserTagsResponseBuilder> implements
          SetUserTagsResponseOrBuilder {

      /**
       * The working instance starts with zero code and empty text.
       */
      private SetUserTagsResponseBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    
      @Override
      public int getCode() {
        return instance.getCode();
      }

    
      @Override
      public String getMsg() {
        return instance.getMsg();
      }

    
      @Override
      public ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }

    }
  }

  /**
   * Read-only view shared by the tag reply and its builder.
   */
  public interface SetUserTagsResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    String getMsg();
    ByteString
        getMsgBytes();
  }

  /**
   * Request message with four int64 fields: three identifiers (fields 1 to 3) and a sequence
   * number (field 4).
   */
  public static final class SetMaxAcquiredSeqIDRequest extends
      GeneratedMessageLite<
          SetMaxAcquiredSeqIDRequest, SetMaxAcquiredSeqIDRequest.SetMaxAcquiredSeqIDRequestBuilder>
      implements SetMaxAcquiredSeqIDRequestOrBuilder {
    private static final SetMaxAcquiredSeqIDRequest DEFAULT_INSTANCE;
    private static volatile Parser<SetMaxAcquiredSeqIDRequest> PARSER;

    static {
      DEFAULT_INSTANCE = new SetMaxAcquiredSeqIDRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private long logId_;
    private long appId_;
    private long selfUid_;
    /**
     * Written as field 4 only when non-zero, so a sequence number of 0 is indistinguishable from
     * an unset one.
     */
    private long seqId_;

    private SetMaxAcquiredSeqIDRequest() {}

    @Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {

      logId_ = value;
    }

    @Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {

      appId_ = value;
    }

    @Override
    public long getSelfUid() {
      return selfUid_;
    }
    private void setSelfUid(long value) {

      selfUid_ = value;
    }

    @Override
    public long getSeqId() {
      return seqId_;
    }
    /**
     * Private; changed only through the builder's setSeqId after copyOnWrite().
     */
    private void setSeqId(long value) {

      seqId_ = value;
    }

    /**
     * Writes fields 1 to 4 in order and skips each one that is zero; an all-zero request encodes
     * to no bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (selfUid_ != 0L) {
        output.writeInt64(3, selfUid_);
      }
      if (seqId_ != 0L) {
        output.writeInt64(4, seqId_);
      }
    }

    /**
     * Size of an int64 field is one key byte plus its varint; seqId 300 needs 2 varint bytes, so 3
     * in all, and a negative value needs 11.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, appId_);
      }
      if (selfUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, selfUid_);
      }
      if (seqId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, seqId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Builder starts from a zero-filled instance; unset fields stay 0 and are not encoded.
     */
    public static SetMaxAcquiredSeqIDRequestBuilder newBuilder() {
      return (SetMaxAcquiredSeqIDRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SetMaxAcquiredSeqIDRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new SetMaxAcquiredSeqIDRequestBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetMaxAcquiredSeqIDRequest other = (SetMaxAcquiredSeqIDRequest) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0, appId_,
              other.appId_ != 0, other.appId_);
          selfUid_ = visitor.visitLong(selfUid_ != 0, selfUid_,
              other.selfUid_ != 0, other.selfUid_);
          // With the merge visitor a sequence number of 0 in the other message leaves this one
          // unchanged, so merging cannot reset it to zero.
          seqId_ = visitor.visitLong(seqId_ != 0, seqId_,
              other.seqId_ != 0, other.seqId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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

                  logId_ = input.readInt64();
                  break;
                }
                case 16: {

                  appId_ = input.readInt64();
                  break;
                }
                case 24: {

                  selfUid_ = input.readInt64();
                  break;
                }
                // Key 32 is field 4 with varint type (4 << 3 | 0).
                case 32: {

                  seqId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (SetMaxAcquiredSeqIDRequest.class) {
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
     * Builder for the four-field request; each setter copies on write, sets one field and returns
     * this builder for chaining.
     */
    public static final class SetMaxAcquiredSeqIDRequestBuilder extends
        GeneratedMessageLite.Builder<
            SetMaxAcquiredSeqIDRequest, SetMaxAcquiredSeqIDRequestBuilder> implements
          SetMaxAcquiredSeqIDRequestOrBuilder {

      private SetMaxAcquiredSeqIDRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    public SetMaxAcquiredSeqIDRequestBuilder setLogId(long value) {
      copyOnWrite();
      instance.setLogId(value);
      return this;
    }

      @Override
      public long getAppId() {
        return instance.getAppId();
      }

    public SetMaxAcquiredSeqIDRequestBuilder setAppId(long value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }

      @Override
      public long getSelfUid() {
        return instance.getSelfUid();
      }

    public SetMaxAcquiredSeqIDRequestBuilder setSelfUid(long value) {
      copyOnWrite();
      instance.setSelfUid(value);
      return this;
    }

      @Override
      public long getSeqId() {
        return instance.getSeqId();
      }

    /**
     * Any long is accepted, including negative values, which encode as ten varint bytes.
     */
    public SetMaxAcquiredSeqIDRequestBuilder setSeqId(long value) {
      copyOnWrite();
      instance.setSeqId(value);
      return this;
    }
    }
  }

  public interface SetMaxAcquiredSeqIDRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();

    long getSeqId();
  }

  /**
   * Reply message with the same three fields and wire layout as the tag reply.
   */
  public static final class SetMaxAcquiredSeqIDResponse extends
      GeneratedMessageLite<
          SetMaxAcquiredSeqIDResponse, SetMaxAcquiredSeqIDResponse.SetMaxAcquiredSeqIDResponseBuilder>
      implements SetMaxAcquiredSeqIDResponseOrBuilder {
    private static final SetMaxAcquiredSeqIDResponse DEFAULT_INSTANCE;
    private static volatile Parser<SetMaxAcquiredSeqIDResponse> PARSER;

    static {
      DEFAULT_INSTANCE = new SetMaxAcquiredSeqIDResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private long logId_;
    private int code_;
    private String msg_ = "";

    private SetMaxAcquiredSeqIDResponse() {}

    @Override
    public long getLogId() {
      return logId_;
    }

    @Override
    public int getCode() {
      return code_;
    }

    @Override
    public String getMsg() {
      return msg_;
    }

    @Override
    public ByteString
        getMsgBytes() {
      return ByteString.copyFromUtf8(msg_);
    }

    public static SetMaxAcquiredSeqIDResponseBuilder newBuilder() {
      return (SetMaxAcquiredSeqIDResponseBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Fields are written in number order, each only when non-zero or non-empty.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (code_ != 0) {
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getMsg());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SetMaxAcquiredSeqIDResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new SetMaxAcquiredSeqIDResponseBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetMaxAcquiredSeqIDResponse other = (SetMaxAcquiredSeqIDResponse) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
              !other.msg_.isEmpty(), other.msg_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Same field keys as the tag reply: 8 for the id, 16 for the code and 26 for the text.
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
                case 26: {
                  String s = input.readStringRequireUtf8();

                  // A repeated field 3 in the input replaces the earlier text rather than joining
                  // it.
                  msg_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (SetMaxAcquiredSeqIDResponse.class) {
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
     * Builder for this reply; getters read the wrapped instance.
     */
    public static final class SetMaxAcquiredSeqIDResponseBuilder extends
        GeneratedMessageLite.Builder<
            SetMaxAcquiredSeqIDResponse, SetMaxAcquiredSeqIDResponseBuilder> implements
          SetMaxAcquiredSeqIDResponseOrBuilder {

      private SetMaxAcquiredSeqIDResponseBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    
      @Override
      public int getCode() {
        return instance.getCode();
      }

    
      @Override
      public String getMsg() {
        return instance.getMsg();
      }

    
      @Override
      public ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }

    }
  }

  /**
   * Read-only view shared by this reply and its builder.
   */
  public interface SetMaxAcquiredSeqIDResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    String getMsg();
    ByteString
        getMsgBytes();
  }

  /**
   * Request message with three int64 identifiers (fields 1 to 3) and no further payload.
   */
  public static final class GetMaxAcquiredSeqIDRequest extends
      GeneratedMessageLite<
          GetMaxAcquiredSeqIDRequest, GetMaxAcquiredSeqIDRequest.GetMaxAcquiredSeqIDRequestBuilder>
      implements GetMaxAcquiredSeqIDRequestOrBuilder {
    private static final GetMaxAcquiredSeqIDRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetMaxAcquiredSeqIDRequest> PARSER;

    static {
      DEFAULT_INSTANCE = new GetMaxAcquiredSeqIDRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private long logId_;
    private long appId_;
    private long selfUid_;

    private GetMaxAcquiredSeqIDRequest() {}

    @Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {

      logId_ = value;
    }

    @Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {

      appId_ = value;
    }

    @Override
    public long getSelfUid() {
      return selfUid_;
    }
    private void setSelfUid(long value) {

      selfUid_ = value;
    }

    /**
     * An all-zero request writes nothing, so its serialized size is 0.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (selfUid_ != 0L) {
        output.writeInt64(3, selfUid_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, appId_);
      }
      if (selfUid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(3, selfUid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Builder starts with all three identifiers at 0.
     */
    public static GetMaxAcquiredSeqIDRequestBuilder newBuilder() {
      return (GetMaxAcquiredSeqIDRequestBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetMaxAcquiredSeqIDRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new GetMaxAcquiredSeqIDRequestBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetMaxAcquiredSeqIDRequest other = (GetMaxAcquiredSeqIDRequest) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0, appId_,
              other.appId_ != 0, other.appId_);
          selfUid_ = visitor.visitLong(selfUid_ != 0, selfUid_,
              other.selfUid_ != 0, other.selfUid_);
          // This empty branch leaves the merge result as set by the three visits above.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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

                  logId_ = input.readInt64();
                  break;
                }
                case 16: {

                  appId_ = input.readInt64();
                  break;
                }
                case 24: {

                  selfUid_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetMaxAcquiredSeqIDRequest.class) {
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
     * Builder for the three-identifier request; setters copy on write and return this builder.
     */
    public static final class GetMaxAcquiredSeqIDRequestBuilder extends
        GeneratedMessageLite.Builder<
            GetMaxAcquiredSeqIDRequest, GetMaxAcquiredSeqIDRequestBuilder> implements
          GetMaxAcquiredSeqIDRequestOrBuilder {

      private GetMaxAcquiredSeqIDRequestBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    public GetMaxAcquiredSeqIDRequestBuilder setLogId(long value) {
      copyOnWrite();
      instance.setLogId(value);
      return this;
    }

      @Override
      public long getAppId() {
        return instance.getAppId();
      }

    public GetMaxAcquiredSeqIDRequestBuilder setAppId(long value) {
      copyOnWrite();
      instance.setAppId(value);
      return this;
    }

      @Override
      public long getSelfUid() {
        return instance.getSelfUid();
      }

    public GetMaxAcquiredSeqIDRequestBuilder setSelfUid(long value) {
      copyOnWrite();
      instance.setSelfUid(value);
      return this;
    }
    }
  }

  /**
   * Read-only view shared by the three-identifier request and its builder.
   */
  public interface GetMaxAcquiredSeqIDRequestOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    long getAppId();

    long getSelfUid();
  }

  /**
   * Reply message that adds an int64 sequence number (field 4) to the id, code and text fields.
   */
  public static final class GetMaxAcquiredSeqIDResponse extends
      GeneratedMessageLite<
          GetMaxAcquiredSeqIDResponse, GetMaxAcquiredSeqIDResponse.GetMaxAcquiredSeqIDResponseBuilder>
      implements GetMaxAcquiredSeqIDResponseOrBuilder {
    private static final GetMaxAcquiredSeqIDResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetMaxAcquiredSeqIDResponse> PARSER;

    static {
      DEFAULT_INSTANCE = new GetMaxAcquiredSeqIDResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private long logId_;
    private int code_;
    private String msg_ = "";
    /**
     * Defaults to 0; a reply with no field 4 in its input also reads back as 0.
     */
    private long seqId_;

    private GetMaxAcquiredSeqIDResponse() {}

    @Override
    public long getLogId() {
      return logId_;
    }

    @Override
    public int getCode() {
      return code_;
    }

    @Override
    public String getMsg() {
      return msg_;
    }

    @Override
    public ByteString
        getMsgBytes() {
      return ByteString.copyFromUtf8(msg_);
    }

    @Override
    public long getSeqId() {
      return seqId_;
    }

    public static GetMaxAcquiredSeqIDResponseBuilder newBuilder() {
      return (GetMaxAcquiredSeqIDResponseBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes fields 1 to 4 in order; the text goes before the sequence number because fields are
     * emitted by number.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (code_ != 0) {
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
      if (seqId_ != 0L) {
        output.writeInt64(4, seqId_);
      }
    }

    /**
     * Adds the field-4 varint size to the reply's usual sum; a cached result other than -1 skips
     * the count.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (logId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getMsg());
      }
      if (seqId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(4, seqId_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetMaxAcquiredSeqIDResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new GetMaxAcquiredSeqIDResponseBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GetMaxAcquiredSeqIDResponse other = (GetMaxAcquiredSeqIDResponse) arg1;
          logId_ = visitor.visitLong(logId_ != 0, logId_,
              other.logId_ != 0, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_,
              other.code_ != 0, other.code_);
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
              !other.msg_.isEmpty(), other.msg_);
          // Merged like the other numbers: only a non-zero value in the other message replaces
          // this one.
          seqId_ = visitor.visitLong(seqId_ != 0, seqId_,
              other.seqId_ != 0, other.seqId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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

                  logId_ = input.readInt64();
                  break;
                }
                case 16: {

                  code_ = input.readInt32();
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  msg_ = s;
                  break;
                }
                // Key 32 carries the sequence number as field 4 with varint type.
                case 32: {

                  seqId_ = input.readInt64();
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (GetMaxAcquiredSeqIDResponse.class) {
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
     * Builder for the sequence-number reply; its getters read the wrapped instance.
     */
    public static final class GetMaxAcquiredSeqIDResponseBuilder extends
        GeneratedMessageLite.Builder<
            GetMaxAcquiredSeqIDResponse, GetMaxAcquiredSeqIDResponseBuilder> implements
          GetMaxAcquiredSeqIDResponseOrBuilder {

      private GetMaxAcquiredSeqIDResponseBuilder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public long getLogId() {
        return instance.getLogId();
      }

    
      @Override
      public int getCode() {
        return instance.getCode();
      }

    
      @Override
      public String getMsg() {
        return instance.getMsg();
      }

    
      @Override
      public ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }

    
      /**
       * Reads the sequence number from the wrapped instance, 0 when unset.
       */
      @Override
      public long getSeqId() {
        return instance.getSeqId();
      }

    }
  }

  /**
   * Read-only view shared by the sequence-number reply and its builder.
   */
  public interface GetMaxAcquiredSeqIDResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getLogId();

    int getCode();

    String getMsg();
    ByteString
        getMsgBytes();

    /**
     * Sequence number from field 4, with 0 for an absent field.
     */
    long getSeqId();
  }

}
