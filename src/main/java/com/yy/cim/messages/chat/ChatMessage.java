/*
 * Base for chat messages: holds the sender, receiver, push content, uuid, sequence id, timestamp
 * and a state, and lets subclasses supply preparation and a content description. State changes go
 * through setState, which calls every registered StateListener in registration order while holding
 * the listener list's lock; addStateListener first reports the current state. Static
 * registerCustomFactory hands a Factory, which converts a message type to and from content bytes,
 * to ChatMessageFactories once its type number is at or above CustomTypeStart.
 */
package com.yy.cim.messages.chat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.Users;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.chatsvc.ChatMessageFactories;
import com.yy.cim.id.Identifiable;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.PushContent;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * 表示一条具象的IM消息类，不同消息类型对应具体的子类。
 */
public abstract class ChatMessage implements Message {
    public static final String TAG = "ChatMessage";
    /**
     * Guarded by its own monitor, which setState also takes before the message's own lock.
     */
    private final List<StateListener> stateListeners = new ArrayList<>();
    private Users.User sender = null;
    private Identifiable receiver = null;
    private PushContent pushContent = null;
    private String uuid = null;
    /**
     * Boxed so that null means unassigned. getSequenceId returns it as is, while getTimestamp maps
     * an unset timestamp to 0.
     */
    private Long sequenceId = null;
    private Long timestamp = null;
    /**
     * Null until the first setState, so a listener added before then receives null in
     * onCurrentState.
     */
    private ChatMessageStates.State state = null;

    /**
     * Callbacks for prepare; TextChatMessage reports completion with a null error straight away
     * because it has nothing to process.
     */
    public interface PreparingProgress {
        void onPrepareProgress(double progress);
        void onPrepareComplete(@Nullable com.yy.cim.Error error);
    }
    /**
     * onCurrentState runs once, at registration. onStateChanged runs on every later setState, even
     * when the new state equals the old one, since setState does not compare them.
     */
    public interface StateListener {
        void onStateChanged(ChatMessageStates.State from, ChatMessageStates.State to);
        void onCurrentState(ChatMessageStates.State curState);
    }

    public PushContent getPushContent() { return pushContent; }
    public void setPushContent(PushContent pushContent) { this.pushContent = pushContent; }

    public Users.User getSender() { return sender; }
    public void setSender(Users.User sender) { this.sender = sender; }

    public Identifiable getReceiver() { return receiver; }
    public void setReceiver(Identifiable receiver) { this.receiver = receiver; }

    public Long getSequenceId() { return sequenceId; }
    public void setSequenceId(long sequenceId) { this.sequenceId = sequenceId; }

    public long getTimestamp() { return timestamp == null ? 0 : timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public ChatMessageStates.State getState() { return state; }
    public void setState(@NonNull ChatMessageStates.State newState) {
        // A null state is rejected with a JUnit AssertionFailedError before any lock is taken or
        // any listener runs.
        Assert.assertNotNull(newState);
        final ChatMessageStates.State oldState;
        // Listeners are called on the setter's thread while the list lock is held. The swap is
        // made under it too, so a listener being added gets either this change or the new state
        // as its current one, not both.
        synchronized (stateListeners) {
            synchronized (this) {
                oldState = state;
                state = newState;
            }
            // Called over a copy of the list, so a listener may remove itself.
            for (StateListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateChanged(oldState, newState);
            }
        }
    }

    public void addStateListener(@NonNull StateListener stateListener) {
        synchronized (stateListeners) {
            // Duplicates are found by equals, so re-adding a registered listener is a no-op and
            // does not repeat onCurrentState.
            if (stateListeners.contains(stateListener)) { return; }
            // Report the current state before registering
            stateListener.onCurrentState(state);
            // Added only after the callback returns, so a listener that throws from onCurrentState
            // is never registered.
            stateListeners.add(stateListener);
        }
    }

    public void removeStateListener(@NonNull StateListener stateListener) {
        synchronized (stateListeners) {
            // Matching is by equals, and removing a listener that was never added does nothing.
            stateListeners.remove(stateListener);
        }
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "[" + sequenceId + "], " +
                "sender=" + sender + ", " +
                "receiver=" + receiver+ ", " +
                "uuid='" + uuid + '\'' +
                ", timeStamp=" + timestamp +
                ", state=" + state +
                ", pushContent=" + pushContent +
                ", content=" + contentDescription() +
                '}';
    }

    /**
     * Implementations report through handler, which may be called before prepare returns, as
     * TextChatMessage does.
     */
    public abstract void prepare(PreparingProgress handler);
    public abstract String contentDescription();
    /**
     * Lower numbers are for built-in types; TextChatMessage, for example, uses type 0 and
     * registers directly with ChatMessageFactories.
     */
    public static final int CustomTypeStart = 10000;
    public static void registerCustomFactory(Factory factory) {
        final int type = factory.messageType();
        CimLog.info(TAG, LogBuilder.create()
                .field("type", type)
                .field("factory", factory)
        );
        // The factory is logged before the check, so a rejected type still shows in the log. Type
        // 9999 fails with AssertionFailedError and is never registered, while 10000 passes.
        Assert.assertTrue("Custom ChatContent type must be Larger than or Equal to CustomTypeStart(" + CustomTypeStart + ")", type >= CustomTypeStart);
        ChatMessageFactories.register(factory);
    }
    /**
     * Maps one message class to a type number. getContentBytes turns a message of that class into
     * content bytes, and create rebuilds a message from them.
     */
    public interface Factory {
        int messageType();
        Class<? extends ChatMessage> messageClass();
        byte[] getContentBytes(ChatMessage message);
        ChatMessage create(byte[] bytes);
    }
}
