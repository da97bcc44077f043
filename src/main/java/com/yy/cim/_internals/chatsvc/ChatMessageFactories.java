/*
 * Keeps one process-wide registry of ChatMessage factories, indexed by wire message type and by
 * Java message class. register fills both maps. create looks up by type to turn incoming payloads
 * into messages. serializeContent and typeOf look up by the message's exact runtime class to
 * produce the type and content bytes for sending. A type or class with no registered factory gives
 * null from every lookup.
 */
package com.yy.cim._internals.chatsvc;

import android.annotation.SuppressLint;

import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.chat.ChatMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageFactories {

    //
    // Internal
    //
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, ChatMessage.Factory> factoriesByType = new HashMap<>();
    /**
     * Keyed by exact class: the lookups use getClass(), so a subclass of a registered message
     * class is not found.
     */
    private static Map<Class<? extends Message>, ChatMessage.Factory> factoriesByClass = new HashMap<>();

    //
    // Inter-module
    //

    public static void register(ChatMessage.Factory factory) {
        int msgType = factory.messageType();
        Class<? extends Message> cls = factory.messageClass();

        CimLog.info("ChatMessageFactory", LogBuilder.create().field("type", msgType).field("factory", factory));
        // A duplicate type only warns; the new factory replaces the old one in both maps, while
        // the old factory's class entry stays in factoriesByClass.
        if (factoriesByType.containsKey(msgType)) {
            CimLog.warn("ChatMessageFactory", LogBuilder.createWithMessage("Factory already exist").field("type", msgType));
        }

        factoriesByType.put(msgType, factory);
        factoriesByClass.put(cls, factory);
    }

    public static ChatMessage create(int messageType, byte[] val) {
        ChatMessage.Factory factory = factoriesByType.get(messageType);
        // An unregistered type yields null, which ChatMessageParser.parse logs and treats as a
        // failed record.
        if (factory == null) {
            CimLog.error("ChatMessageFactory", LogBuilder.createWithMessage("Can't find ChatMessage factory").field("type", messageType));
            return null;
        }

        return factory.create(val);
    }

    //
    // Inter-package
    //

    /* package */ static byte[] serializeContent(ChatMessage message) {
        //
        // [PROTOCOL]
        //  Serialize the ChatMessage.
        //
        Class cls = message.getClass();
        // Returning null here makes RPCSendMessage.getRequestBytes return null instead of a
        // request.
        ChatMessage.Factory factory = factoriesByClass.get(cls);
        if (factory == null) {
            return null;
        }

        //
        // Create the bytes of content
        //
        return factory.getContentBytes(message);
    }

    /* package */ static Integer typeOf(ChatMessage message) {
        Class cls = message.getClass();
        ChatMessage.Factory factory = factoriesByClass.get(cls);
        if (factory == null) {
            return null;
        }
        return factory.messageType();
    }
}
