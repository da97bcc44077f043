/*
 * Decodes pulled notification records for the kBatchNotify and kGroupNotify actions into
 * NotificationMessage objects, with parse routing by action. A batch notify is addressed to the
 * current user and may carry OS push content. A group notify is addressed to a Group and never has
 * push content. Both kinds take timestamp and sequence id from the pulled record and sender, uuid
 * and payload from the decoded request, and both log and return null when decoding fails.
 */
package com.yy.cim._internals.notification;

import com.yy.cim.Users;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim._internals.proto.Im;
import com.yy.cim._internals.proto.Notify;
import com.yy.cim._internals.proto.Pull;
import com.yy.cim.id.Group;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.PushContent;
import com.yy.cim.messages.notif.NotificationMessage;

import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

public class NotificationParser implements MQService.MsgParser {

    //
    // MsgParser
    //

    @Override
    public List<Im.Action> getActions() {
        //
        // The parser is parsing, the notifications.
        //
        return Arrays.asList(Im.Action.kBatchNotify, Im.Action.kGroupNotify);
    }

    @Override
    public Message parse(Pull.Msg msg) {
        //
        // [PROTOCOL]
        //  Parse the BatchNotify or GroupNotify into the Notification.
        //
        if (msg.getAction() == Im.Action.kBatchNotify) {
            return parseBatchNotify(msg);
        } else {
            // Any action other than kBatchNotify reaches this check, and a mismatch throws junit's
            // AssertionFailedError out of parse, since it is raised outside the parsers' try
            // blocks.
            Assert.assertEquals(Im.Action.kGroupNotify, msg.getAction());
            return parseGroupNotify(msg);
        }
    }

    //
    // Internal Helpers
    //

    @Override
    public String toString() {
        return "MQSNotificationMsgParser";
    }

    private NotificationMessage parseGroupNotify(Pull.Msg msg) {
        // This check sits before the try, so a mismatch propagates to the caller instead of being
        // logged and turned into null.
        Assert.assertEquals(msg.getAction(), Im.Action.kGroupNotify);
        try {
            //
            // [PROTOCOL]
            //  Parse the PROTO into GroupNotifyRequest.
            //  Use the fields in it to create the Notification which will be dispatched to listener.
            //
            Notify.GroupNotifyRequest req = Notify.GroupNotifyRequest.newBuilder().mergeFrom(msg.getChatContent()).build();
            // The last argument is null because group notifications are built without push
            // content.
            NotificationMessage message = new NotificationMessage(
                    Users.createUser(req.getFromUid()),
                    new Group(req.getGroupId()),
                    req.getUuid(),
                    msg.getTimestamp(),
                    msg.getSeqId(),
                    req.getChatContent().toByteArray(),
                    null
            );
            CimLog.debug("MQSNoteParser", LogBuilder.create().field("note", message));
            return message;
        } catch (Throwable t) {
            // Only the action, the sequence id and the exception's message are logged, not the
            // whole record.
            CimLog.error("MQSNoteParser", LogBuilder.createWithMessage("Failed parsing notification").field("action", msg.getAction()).field("seqId", msg.getSeqId()).field("exception", t.getMessage()));
            return null;
        }
    }

    private NotificationMessage parseBatchNotify(Pull.Msg msg) {
        Assert.assertEquals(msg.getAction(), Im.Action.kBatchNotify);
        try {
            //
            // [PROTOCOL]
            //  Parse the PROTO into BatchNotifyRequest.
            //  Use the fields in it to create the Notification which will be dispatched to listener.
            //
            Notify.BatchNotifyRequest req = Notify.BatchNotifyRequest.newBuilder().mergeFrom(msg.getChatContent()).build();
            // The receiver is whatever Users.getMe() returns at parse time, not an id taken from
            // the request.
            NotificationMessage message = new NotificationMessage(
                    Users.createUser(req.getFromUid()),
                    Users.getMe(),
                    req.getUuid(),
                    msg.getTimestamp(),
                    msg.getSeqId(),
                    req.getChatContent().toByteArray(),
                    makePushContent(req.hasOsPushMsg() ? req.getOsPushMsg() : null)
            );
            CimLog.debug("MQSNoteParser", LogBuilder.create().field("note", message));
            return message;
        } catch (Throwable t) {
            CimLog.error("MQSNoteParser", LogBuilder.createWithMessage("Failed parsing notification").field("action", msg.getAction()).field("seqId", msg.getSeqId()).field("exception", t.getMessage()));
            return null;
        }
    }

    /**
     * Same mapping as ChatMessageParser's: a null push gives null; otherwise title, chat content,
     * payload bytes and icon are passed on.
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
