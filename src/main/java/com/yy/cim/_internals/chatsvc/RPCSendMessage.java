/*
 * Sends one outgoing ChatMessage over the Channel as an RPC. It picks the P2PChat or GroupChat
 * method from the receiver's type and encodes the message as a ChatRequest. Each reply or error
 * becomes one call on its Completion. A response code of 0 reports success with the server
 * timestamp; a non-zero code, a decode exception or a channel error reports failure. The request's
 * log id is the TimedEntry id, so server-side and client-side logs of one send share it.
 */
package com.yy.cim._internals.chatsvc;

import android.support.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim._internals.proto.Im;
import com.yy.cim.channel.Channel;
import com.yy.cim.messages.chat.ChatMessage;

public class RPCSendMessage implements Channel.RPC {

    //
    // The callback interface for the sending result.
    //
    public interface Completion {
        /**
         * The timestamp is ChatResponse.getTimestamp(); ImplChatService writes it back into the
         * message when archiving.
         */
        void onMessageSendingSucceed(long timestamp);
        void onMessageSendingFailed(@NonNull com.yy.cim.Error error);
    }

    //
    // The holder of the message to send.
    //
    private final ChatMessage message;
    private final Completion completion;
    /**
     * Its id doubles as the request's log id, and each build() here logs the milliseconds since
     * the previous one.
     */
    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();

    //
    // For framework
    //

    RPCSendMessage(ChatMessage message, Completion completion) {
        this.message = message;
        this.completion = completion;
    }

    //
    // RPC
    //

    @Override
    public Channel.ProtoNames getNames() {
        // A User receiver selects P2PChat; any other Identifiable, such as a Group, selects
        // GroupChat.
        if (message.getReceiver() instanceof Users.User) {
            return new Channel.ProtoNames(CimContext.get().environment.getServiceName(), "P2PChat");
        } else {
            return new Channel.ProtoNames(CimContext.get().environment.getServiceName(), "GroupChat");
        }
    }

    @Override
    public byte[] getRequestBytes() {
        //
        // Generate and set the push content.
        //
        Im.OsPushMsg push = message.getPushContent() == null ? null : Im.OsPushMsg.newBuilder()
                .setTitle(message.getPushContent().getTitle())
                .setChatContent(message.getPushContent().getContent())
                .setPayload(ByteString.copyFrom(message.getPushContent().getPayload()))
                .setIcon(message.getPushContent().getAvatar())
                .build();

        //
        // [PROTOCOL]
        //  Bridge the ChatMessage into ChatRequest in protobuffer.
        //
        Chat.ChatRequest.ChatRequestBuilder builder = Chat.ChatRequest.newBuilder();
        // The push field is set only when the message has push content, so a receiver's
        // hasOsPushMsg() reads false otherwise.
        if (push != null) {
            builder.setOsPushMsg(push);
        }
        builder
                .setAppId(CimContext.get().environment.getAppId())
                .setSenderId(message.getSender().getId())
                .setReceiverId(message.getReceiver().getId())
                .setUuid(message.getUuid())
                .setLogId(logHelper.id);

        //
        // Set the message type and content.
        //
        byte[] content = ChatMessageFactories.serializeContent(message);
        // Both values come from ChatMessageFactories by exact class, so an unregistered message
        // class makes this method return null.
        Integer msgType = ChatMessageFactories.typeOf(message);
        if (content != null && msgType != null) {
            builder
                    .setMsgType(msgType)
                    .setContent(ByteString.copyFrom(content));

            Chat.ChatRequest req = builder.build();
            CimLog.debug("SendMsg", logHelper.build().field("req", req));
            return req.toByteArray();
        } else {
            return null;
        }

    }

    @Override
    public void onSuccess(@NonNull byte[] responseBytes) {
        try {
            //
            // [PROTOCOL]
            //  Bridge the ChatResponse in protobuffer into plain Java.
            //
            Chat.ChatResponse response = Chat.ChatResponse.newBuilder().mergeFrom(responseBytes).build();
            // Code 0 is the only success value; any other code, positive or negative, is reported
            // as a failure.
            if (response.getCode() == 0) {
                CimLog.debug("SendMsg", logHelper.buildWithMessage("Succeed"));
                completion.onMessageSendingSucceed(response.getTimestamp());
            } else {
                CimLog.warn("SendMsg", logHelper.buildWithMessage("Failed")
                        .field("uuid", message.getUuid())
                        .field("code", response.getCode())
                        .field("desc", response.getMsg())
                );
                // The Error keeps the server code, the server's text and the whole response for
                // the completion to inspect.
                com.yy.cim.Error error = new com.yy.cim.Error(response.getCode(), response.getMsg(), response);
                completion.onMessageSendingFailed(error);
            }
        } catch (Throwable t) {
            CimLog.error("SendMsg", logHelper.buildWithMessage("Exception")
                    .field("uuid", message.getUuid())
                    .field("exception", t)
            );
            // This catch also receives exceptions thrown by the completion callbacks inside the
            // try, not only parse failures.
            com.yy.cim.Error error = new com.yy.cim.Error(com.yy.cim.Error.Code.ProtocolExceptions, "Protocol exceptions", t);
            completion.onMessageSendingFailed(error);
        }
    }

    @Override
    public void onError(@NonNull com.yy.cim.Error error) {
        CimLog.error("SendMsg", logHelper.buildWithMessage(error));
        // Channel-level errors reach the completion unchanged.
        completion.onMessageSendingFailed(error);
    }
}
