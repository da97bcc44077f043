/*
 * Contract for sending a chat message with an optional completion callback, and for adding and
 * removing listeners that receive each incoming chat message.
 */
package com.yy.cim;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.messages.chat.ChatMessage;

/**
 * Interface of ChatService
 */
public interface ChatService {

    boolean send(@NonNull ChatMessage message, @Nullable SendingCompletion completion);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface SendingCompletion {

        void onCompleteSendingChatMessage(@Nullable Error error);
    }

    interface Listener {
        void onReceiveChatMessage(ChatMessage message);
    }
}
