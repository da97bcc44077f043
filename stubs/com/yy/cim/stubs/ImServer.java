/*
 * STAND-IN, not the real IM server: an in-memory server and the Channels that an app logs in on
 * it, one user each, for the tests and the example. It answers on the caller's thread: a
 * channel's run() returns once its RPC's callback, and the pushes that the call caused, have run.
 * Requests are read with the project's proto classes; responses, records and pushes are written
 * with CodedOutputStream in the field numbers those classes parse.
 */
package com.yy.cim.stubs;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.cim.Error;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim._internals.proto.Im;
import com.yy.cim._internals.proto.Pull;
import com.yy.cim._internals.proto.User;
import com.yy.cim.channel.Channel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {

    private static final long SYSTEM_GROUP_ID = 1;
    private static final String PUSH_SERVICE = "service_api_gateway";
    private static final String PUSH_FUNCTION = "cim.proto.PushService.IMPushMsg";

    private final String serviceName;
    /** Pull.Msg bytes of each user's personal queue; the record at index i has seq i + 1. */
    private final Map<Long, List<byte[]>> personalQueues = new HashMap<>();
    /** The system group's notifications; the one at index i has seq i + 1. */
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<Long, Long> acquiredSeqIds = new HashMap<>();
    private final Map<Long, Set<String>> userTags = new HashMap<>();
    private final Map<Long, UserChannel> loggedIn = new HashMap<>();

    /**
     * @param serviceName the service this server answers, as the SDK names it from its
     *                    environment: svc_{region}_cim_{type}_{name}_proxy
     */
    public ImServer(String serviceName) {
        this.serviceName = serviceName;
    }

    public UserChannel newChannel() {
        return new UserChannel();
    }

    /**
     * Another user's side: takes a chat from request.senderId through the P2PChat path.
     */
    public void chat(Chat.ChatRequest request) {
        final List<long[]> pushes = new ArrayList<>();
        p2pChat(request, request.toByteArray(), pushes);
        push(pushes);
    }

    /**
     * Posts a BatchNotify from the app's backend into the system group.
     *
     * @return the uuid that the server gave it
     */
    public String batchNotify(final long fromUid, final List<Long> toUids, final List<String> targetUserTags,
                              final byte[] chatContent, final Im.OsPushMsg osPushMsg) {
        final String uuid = UUID.randomUUID().toString();
        final byte[] request = encode(out -> {
            out.writeInt64(3, fromUid);
            for (long toUid : toUids) {
                out.writeInt64(4, toUid);
            }
            out.writeByteArray(5, chatContent);
            if (osPushMsg != null) {
                out.writeMessage(6, osPushMsg);
            }
            for (String tag : targetUserTags) {
                out.writeString(7, tag);
            }
            out.writeString(8, uuid);
        });
        postNotification(Im.Action.kBatchNotify, request, toUids, targetUserTags);
        return uuid;
    }

    /**
     * Posts a GroupNotify from the app's backend into the system group.
     *
     * @return the uuid that the server gave it
     */
    public String groupNotify(final long fromUid, final long groupId, final List<String> targetUserTags,
                              final byte[] chatContent) {
        final String uuid = UUID.randomUUID().toString();
        final byte[] request = encode(out -> {
            out.writeInt64(3, fromUid);
            out.writeInt64(4, groupId);
            out.writeByteArray(5, chatContent);
            for (String tag : targetUserTags) {
                out.writeString(6, tag);
            }
            out.writeString(7, uuid);
        });
        postNotification(Im.Action.kGroupNotify, request, Collections.<Long>emptyList(), targetUserTags);
        return uuid;
    }

    /**
     * The tags last stored for the user with SetUserTags.
     */
    public synchronized Set<String> tagsOf(long uid) {
        final Set<String> tags = userTags.get(uid);
        return tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
    }

    // ------------------------------------------------------
    // Channel
    // ------------------------------------------------------

    /**
     * The app's transport, bound to the user that the app logs in on it.
     */
    public final class UserChannel implements Channel {
        private final List<NotificationHandler> handlers = new CopyOnWriteArrayList<>();
        private Long uid = null;

        public void login(long uid) {
            synchronized (ImServer.this) {
                logout();
                this.uid = uid;
                loggedIn.put(uid, this);
            }
        }

        public void logout() {
            synchronized (ImServer.this) {
                if (uid != null) {
                    loggedIn.remove(uid, this);
                }
                uid = null;
            }
        }

        @Override
        public void run(RPC rpc) {
            final Long caller;
            synchronized (ImServer.this) {
                caller = uid;
            }
            handle(caller, rpc);
        }

        @Override
        public void addNotificationHandler(NotificationHandler handler) {
            handlers.add(handler);
        }

        @Override
        public void removeNotificationHandler(NotificationHandler handler) {
            handlers.remove(handler);
        }

        private void deliver(String service, String function, byte[] bytes) {
            for (NotificationHandler handler : handlers) {
                final ProtoNames names = handler.getNames();
                if (service.equals(names.getService()) && function.equals(names.getFunction())) {
                    handler.onNotify(bytes);
                }
            }
        }
    }

    // ------------------------------------------------------
    // RPCs
    // ------------------------------------------------------

    private void handle(Long caller, Channel.RPC rpc) {
        if (caller == null) {
            rpc.onError(new Error(Error.Code.Unauthorized, "No user logged in on this channel"));
            return;
        }
        final Channel.ProtoNames names = rpc.getNames();
        final String function = names.getFunction();
        if (!serviceName.equals(names.getService()) || !isKnown(function)) {
            rpc.onError(new Error(Error.Code.ResourceNotFound,
                    "Unknown function " + names.getService() + "." + function));
            return;
        }
        final byte[] request = rpc.getRequestBytes();
        if (request == null) {
            rpc.onError(new Error(Error.Code.InvalidParameters, "Missing request of " + function));
            return;
        }

        final List<long[]> pushes = new ArrayList<>();
        final byte[] response;
        try {
            response = answer(caller, function, request, pushes);
        } catch (InvalidProtocolBufferException e) {
            rpc.onError(new Error(Error.Code.InvalidContent, "Malformed request of " + function, e));
            return;
        }
        rpc.onSuccess(response);
        push(pushes);
    }

    private static boolean isKnown(String function) {
        switch (function) {
            case "P2PChat":
            case "GroupChat":
            case "PullMsg":
            case "PullGroupSysMsg":
            case "GetMaxAcquiredSeqID":
            case "SetMaxAcquiredSeqID":
            case "SetUserTags":
                return true;
            default:
                return false;
        }
    }

    private byte[] answer(long caller, String function, byte[] request, List<long[]> pushes)
            throws InvalidProtocolBufferException {
        switch (function) {
            case "P2PChat":
                return p2pChat(Chat.ChatRequest.newBuilder().mergeFrom(request).build(), request, pushes);
            case "GroupChat":
                return groupChat(Chat.ChatRequest.newBuilder().mergeFrom(request).build());
            case "PullMsg":
                return pullMsg(caller, Pull.PullMsgRequest.newBuilder().mergeFrom(request).build());
            case "PullGroupSysMsg":
                return pullGroupSysMsg(caller, Pull.PullGroupSysMsgRequest.newBuilder().mergeFrom(request).build());
            case "GetMaxAcquiredSeqID":
                return getMaxAcquiredSeqId(caller, User.GetMaxAcquiredSeqIDRequest.newBuilder().mergeFrom(request).build());
            case "SetMaxAcquiredSeqID":
                return setMaxAcquiredSeqId(caller, User.SetMaxAcquiredSeqIDRequest.newBuilder().mergeFrom(request).build());
            default:
                return setUserTags(caller, User.SetUserTagsRequest.newBuilder().mergeFrom(request).build());
        }
    }

    /**
     * Queues the chat in the receiver's and the sender's personal queues, and adds a push for
     * each of them.
     */
    private synchronized byte[] p2pChat(Chat.ChatRequest request, byte[] requestBytes, List<long[]> pushes) {
        if (request.getReceiverId() == 0) {
            return response(request.getLogId(), Error.Code.InvalidParameters, "Missing receiver", null);
        }
        final long timestamp = System.currentTimeMillis();
        final Set<Long> uids = new HashSet<>();
        uids.add(request.getReceiverId());
        uids.add(request.getSenderId());
        for (long uid : uids) {
            final long seqId = enqueue(uid, requestBytes, timestamp);
            pushes.add(new long[]{uid, seqId});
        }
        return chatResponse(request.getLogId(), timestamp);
    }

    private byte[] groupChat(Chat.ChatRequest request) {
        if (request.getReceiverId() == 0) {
            return response(request.getLogId(), Error.Code.InvalidParameters, "Missing receiver", null);
        }
        return chatResponse(request.getLogId(), System.currentTimeMillis());
    }

    private synchronized byte[] pullMsg(long caller, Pull.PullMsgRequest request) {
        final List<byte[]> queue = personalQueue(caller);
        final List<byte[]> msgs = new ArrayList<>();
        long maxSeqId = 0;
        for (long seqId = request.getExclusiveStartSeqId() + 1;
             seqId <= queue.size() && msgs.size() < request.getLimit(); seqId++) {
            msgs.add(queue.get((int) (seqId - 1)));
            maxSeqId = seqId;
        }
        return pullResponse(request.getLogId(), msgs, maxSeqId);
    }

    /**
     * Returns the notifications after exclusiveStartSeqId that match the caller.
     */
    private synchronized byte[] pullGroupSysMsg(long caller, Pull.PullGroupSysMsgRequest request) {
        final List<byte[]> msgs = new ArrayList<>();
        long maxSeqId = 0;
        if (request.getGroupId() == SYSTEM_GROUP_ID) {
            for (long seqId = request.getExclusiveStartSeqId() + 1;
                 seqId <= notifications.size() && msgs.size() < request.getLimit(); seqId++) {
                final Notification notification = notifications.get((int) (seqId - 1));
                if (notification.isFor(caller, request.getUserTagsList())) {
                    msgs.add(notification.msg);
                    maxSeqId = seqId;
                }
            }
        }
        return pullResponse(request.getLogId(), msgs, maxSeqId);
    }

    private synchronized byte[] getMaxAcquiredSeqId(long caller, User.GetMaxAcquiredSeqIDRequest request) {
        final Long seqId = acquiredSeqIds.get(caller);
        if (seqId == null) {
            return response(request.getLogId(), Im.Code.kResourceNotFound.getNumber(), "No seqId reported", null);
        }
        return response(request.getLogId(), Im.Code.kSuccess.getNumber(), "", out -> out.writeInt64(4, seqId));
    }

    private synchronized byte[] setMaxAcquiredSeqId(long caller, User.SetMaxAcquiredSeqIDRequest request) {
        acquiredSeqIds.put(caller, request.getSeqId());
        return response(request.getLogId(), Im.Code.kSuccess.getNumber(), "", null);
    }

    private synchronized byte[] setUserTags(long caller, User.SetUserTagsRequest request) {
        userTags.put(caller, new HashSet<>(request.getUserTagsList()));
        return response(request.getLogId(), Im.Code.kSuccess.getNumber(), "", null);
    }

    // ------------------------------------------------------
    // queues and pushes
    // ------------------------------------------------------

    private List<byte[]> personalQueue(long uid) {
        List<byte[]> queue = personalQueues.get(uid);
        if (queue == null) {
            queue = new ArrayList<>();
            personalQueues.put(uid, queue);
        }
        return queue;
    }

    private long enqueue(long uid, byte[] chatRequest, long timestamp) {
        final List<byte[]> queue = personalQueue(uid);
        final long seqId = queue.size() + 1;
        queue.add(msg(seqId, Im.Action.kP2PChat, chatRequest, timestamp));
        return seqId;
    }

    private synchronized void postNotification(Im.Action action, byte[] request, List<Long> toUids,
                                               List<String> targetUserTags) {
        final long seqId = notifications.size() + 1;
        notifications.add(new Notification(msg(seqId, action, request, System.currentTimeMillis()),
                toUids, targetUserTags));
    }

    /**
     * Sends Push.IMPushMsgRequest {uid, seqId} to the channel that each uid is logged in on.
     */
    private void push(List<long[]> pushes) {
        for (final long[] push : pushes) {
            final UserChannel channel;
            synchronized (this) {
                channel = loggedIn.get(push[0]);
            }
            if (channel != null) {
                channel.deliver(PUSH_SERVICE, PUSH_FUNCTION, encode(out -> {
                    out.writeInt64(2, push[0]);
                    out.writeInt64(3, push[1]);
                }));
            }
        }
    }

    private static final class Notification {
        final byte[] msg;
        final List<Long> toUids;
        final List<String> targetUserTags;

        Notification(byte[] msg, List<Long> toUids, List<String> targetUserTags) {
            this.msg = msg;
            this.toUids = new ArrayList<>(toUids);
            this.targetUserTags = new ArrayList<>(targetUserTags);
        }

        /**
         * For the uid it lists, for a user with one of its tags, or for everyone when it has no
         * targets.
         */
        boolean isFor(long uid, List<String> tags) {
            if (toUids.isEmpty() && targetUserTags.isEmpty()) {
                return true;
            }
            return toUids.contains(uid) || !Collections.disjoint(targetUserTags, tags);
        }
    }

    // ------------------------------------------------------
    // wire
    // ------------------------------------------------------

    private interface Fields {
        void writeTo(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Fields fields) {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            fields.writeTo(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every response starts with 1 logId, 2 code and 3 msg; more adds the fields after them.
     */
    private static byte[] response(final long logId, final int code, final String msg, final Fields more) {
        return encode(out -> {
            out.writeInt64(1, logId);
            out.writeInt32(2, code);
            out.writeString(3, msg);
            if (more != null) {
                more.writeTo(out);
            }
        });
    }

    private static byte[] chatResponse(long logId, final long timestamp) {
        return response(logId, Im.Code.kSuccess.getNumber(), "", out -> out.writeInt64(4, timestamp));
    }

    private static byte[] pullResponse(long logId, final List<byte[]> msgs, final long maxSeqId) {
        return response(logId, Im.Code.kSuccess.getNumber(), "", out -> {
            for (byte[] msg : msgs) {
                out.writeByteArray(4, msg);
            }
            out.writeInt64(5, maxSeqId);
        });
    }

    private static byte[] msg(final long seqId, final Im.Action action, final byte[] chatContent,
                              final long timestamp) {
        return encode(out -> {
            out.writeInt64(1, seqId);
            out.writeEnum(2, action.getNumber());
            out.writeByteArray(3, chatContent);
            out.writeInt64(4, timestamp);
        });
    }
}
