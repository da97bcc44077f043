/*
 * Holds one server notification with its sender, receiver, id, timestamp, sequence id, optional
 * push content and a payload that is decoded while the constructor runs. The raw payload bytes go
 * through content factories kept in a static list shared by all instances, and the first factory
 * to return non-null wins; otherwise the bytes are wrapped in BytesContent. Factories must be
 * registered before messages are built, since each payload is decoded only once.
 */
package com.yy.cim.messages.notif;

import android.support.annotation.Nullable;

import com.yy.cim.id.Identifiable;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.PushContent;

import java.util.LinkedList;
import java.util.List;

/**
 * 服务器通知消息
 *
 **/
public final class NotificationMessage implements Message {
    private final Identifiable sender;
    private final Identifiable receiver;
    private final String uuid;
    private final long timestamp;
    private final long seqId;
    private final Content content;
    private final PushContent pushContent;

    public Identifiable getSender() {
        return sender;
    }

    public Identifiable getReceiver() {
        return receiver;
    }

    public String getUUID() {
        return uuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSeqId() {
        return seqId;
    }

    public Content getContent() {
        return content;
    }

    public PushContent getPushContent() {
        return pushContent;
    }

    @Override public String toString() {
        return "NotificationMessage{" +
                "sender=" + sender +
                ", receiver=" + receiver +
                ", uuid='" + uuid + '\'' +
                ", timestamp=" + timestamp +
                ", seqId=" + seqId +
                ", pushContent=" + pushContent +
                ", content=" + content +
                '}';
    }

    /**
     * Order of registration sets priority, and registering the same factory twice adds it twice.
     */
    private static final List<ContentFactory> contentFactories = new LinkedList<>();

    public static void registerContentFactory(ContentFactory factory) {
        contentFactories.add(factory);
    }

    public NotificationMessage(Identifiable sender, Identifiable receiver, String uuid,
                               long timestamp, long seqId, byte[] content, @Nullable PushContent pushContent) {
        this.sender = sender;
        this.receiver = receiver;
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.seqId = seqId;
        // Decoded once here, so factories registered later never change this message's content.
        this.content = createContent(content);
        this.pushContent = pushContent;
    }

    /**
     * With factories A then B, if A returns null and B returns X the result is X; if both return
     * null, or none are registered, the result is a BytesContent.
     */
    private static Content createContent(byte[] data) {
        for (ContentFactory factory : contentFactories) {
            Content content = factory.create(data);
            if (content != null) {
                return content;
            }
        }
        return new BytesContent(data);
    }

    public interface Content {

    }

    public static final class BytesContent implements Content {
        private final byte[] bytes;

        public byte[] getBytes() {
            return bytes;
        }

        /**
         * The constructor is package-private, and the array reference is stored as given.
         */
        BytesContent(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    public interface ContentFactory {
        /**
         * Return null to decline the data so the next factory is tried.
         */
        Content create(byte[] data);
    }
}
