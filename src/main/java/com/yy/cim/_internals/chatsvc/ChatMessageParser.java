/*
 * Turns a pulled P2P chat record into a ChatMessage. The record's chat content is decoded as a
 * ChatRequest, and its type and content bytes go to ChatMessageFactories.create. The result is
 * then given a sender, receiver, push content, uuid, timestamp, sequence id and an Archived state.
 * Any failure, whether a decode exception or an unregistered type, is logged and returns null
 * instead of throwing.
 */
package com.yy.cim._internals.chatsvc;

import com.yy.cim.Users;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim._internals.proto.Im;
import com.yy.cim._internals.proto.Pull;
import com.yy.cim.id.Group;
import com.yy.cim.id.Identifiable;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.PushContent;
import com.yy.cim.messages.chat.ChatMessage;
import com.yy.cim.messages.chat.ChatMessageStates;

import java.util.Collections;
import java.util.List;

public class ChatMessageParser implements MQService.MsgParser {

    //
    // MsgParser
    //

    @Override
    public List<Im.Action> getActions() {
        //
        // The parser is parsing, the P2P chat.
        //
        return Collections.singletonList(Im.Action.kP2PChat);
    }

    @Override
    public Message parse(Pull.Msg msg) {
        try {
            //
            // [PROTOCOL]
            //  Parse the PROTO into ChatRequest.
            //  Use the fields in it to create the ChatMessage which will be dispatched to listener.
            //
            Chat.ChatRequest req = Chat.ChatRequest.newBuilder().mergeFrom(msg.getChatContent()).build();
            // Content is copied out of the protobuf ByteString; a null result means no factory is
            // registered for this type.
            ChatMessage message = ChatMessageFactories.create(req.getMsgType(), req.getContent().toByteArray());
            if (message == null) {
                CimLog.warn("MQSChatMsgParser", LogBuilder.createWithMessage("Failed").field("msg", msg));
                return null;
            }

            //
            // The receiver for group chat is group; while the receiver for P2P chat is user.
            //
            Identifiable receiver;
            // getActions lists only kP2PChat, yet any other action still falls through to a Group
            // receiver built from the same receiver id.
            if (msg.getAction() == Im.Action.kP2PChat) {
                receiver = Users.createUser(req.getReceiverId());
            } else {
                receiver = new Group(req.getReceiverId());
            }

            //
            // Populate all the fields, then return.
            //
            message.setSender(Users.createUser(req.getSenderId()));
            message.setReceiver(receiver);
            // hasOsPushMsg is checked first so an unset push field becomes null rather than a
            // default, empty OsPushMsg.
            message.setPushContent(makePushContent(req.hasOsPushMsg() ? req.getOsPushMsg() : null));
            message.setUuid(req.getUuid());
            // Timestamp and sequence id come from the pulled record, not from the decoded
            // ChatRequest.
            message.setTimestamp(msg.getTimestamp());
            message.setSequenceId(msg.getSeqId());
            // Received messages start in Archived, the same state the sending flow reaches once
            // the server confirms a send.
            message.setState(new ChatMessageStates.Archived());

            //
            // Log the chat message.
            //
            CimLog.debug("MQSChatMsgParser", LogBuilder.createWithMessage("Parsed").field("message", message));
            return message;
        } catch (Throwable t) {
            CimLog.error("MQSChatMsgParser", LogBuilder.create().field("msg", msg).field("exception", t));
            return null;
        }
    }

    //
    // Internal Helpers
    //

    @Override
    public String toString() {
        return "MQSChatMsgParser";
    }

    /**
     * A null push argument maps to null PushContent; otherwise title, chat content, payload bytes
     * and icon are passed on.
     */
    private PushContent makePushContent(Im.OsPushMsg push) {
        if (push == null) {
            return null;
        }

        return PushContent.makePushContent(
                push.getTitle(),
                push.getChatContent(),
                push.getPayload().toByteArray(),
                push.getIcon()
        );
    }
}
