/*
 * Plain-text chat message whose preparation finishes at once. Its factory maps the message to type
 * 0 and to the Im.TextMsg protobuf, holding the text as UTF-8 bytes, and performRegistering adds
 * that factory to ChatMessageFactories.
 */
package com.yy.cim.messages.chat;

import com.google.protobuf.ByteString;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.chatsvc.ChatMessageFactories;
import com.yy.cim._internals.proto.Im;

public class TextChatMessage extends ChatMessage {
    private final String text;

    public TextChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String contentDescription() {
        return "Text{" + getText() + "}";
    }

    @Override
    public void prepare(PreparingProgress handler) {
        // There is no content to process, so completion with no error is reported before prepare
        // returns.
        handler.onPrepareComplete(null);
    }

    public static void performRegistering() {
        // Registers directly, so the CustomTypeStart check in ChatMessage.registerCustomFactory
        // does not apply to type 0.
        ChatMessageFactories.register(new Factory() {
            @Override
            public int messageType() {
                return 0;
            }

            @Override
            public Class<? extends ChatMessage> messageClass() {
                return TextChatMessage.class;
            }

            @Override
            public byte[] getContentBytes(ChatMessage message) {
                // Any failure, such as a ClassCastException when given another ChatMessage
                // subclass, yields null instead of bytes.
                try {
                    final TextChatMessage textMessage = (TextChatMessage) message;
                    return Im.TextMsg.newBuilder()
                            .setText(ByteString.copyFromUtf8(textMessage.getText()))
                            .build()
                            .toByteArray();
                } catch (Exception ignored) { return null; }
            }

            @Override
            public ChatMessage create(byte[] contentBytes) {
                // Parse failures are logged with the throwable's message and give a null result
                // rather than an exception.
                try {
                    final Im.TextMsg msg = Im.TextMsg.newBuilder()
                            .mergeFrom(contentBytes)
                            .build();
                    return new TextChatMessage(msg.getText().toStringUtf8());
                } catch (Throwable throwable) {
                    CimLog.warn("TextChatMessageFactory", "create: Failed parsing message - " + throwable.getMessage());
                }
                return null;
            }

            @Override
            public String toString() {
                return "TextChatMessageFactory";
            }
        });
    }
}
