/*
 * Channel RPC that requests up to count system messages of one group after an exclusive start seq
 * id. The request also carries the given user tags, and the resulting page goes to a Completion
 * together with its max seq id. MQService saves that seq and requests the next page while pages
 * come back full.
 */
package com.yy.cim._internals.mq;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.Pull;
import com.yy.cim.channel.Channel;

import java.util.List;
import java.util.Set;

/**
 * Pulls notification messages of a group starting from a seq id.
 */
public class RPCPullNotificationMsgs implements Channel.RPC {

    private static final String TAG = "RPCPullNotificationMsgs";

    public interface Completion {
        void onSucceedPullingNotificationMsgs(@NonNull List<Pull.Msg> msgs, @Nullable Long lastSeqId);
        void onFailedPullingNotificationMsgs(@Nullable Error error);
    }

    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();
    private final long groupId;
    /**
     * Exclusive start: seqId 10 with count 5 asks for at most 5 messages after 10.
     */
    private final long seqId;
    private final int count;
    private final Completion completion;
    /**
     * The set given at construction, read only when the request bytes are built.
     */
    private final Set<String> topics;

    RPCPullNotificationMsgs(long groupId, long seqId, int count, Set<String> topics, Completion completion) {
        this.groupId = groupId;
        this.seqId = seqId;
        this.count = count;
        this.topics = topics;
        this.completion = completion;
    }

    @Override
    public Channel.ProtoNames getNames() {
        return new Channel.ProtoNames(CimContext.get().environment.getServiceName(),
                "PullGroupSysMsg");
    }

    @Override
    public byte[] getRequestBytes() {
        // addAllUserTags takes the whole set. It needs a logged-in user, because getMe() is
        // dereferenced.
        final Pull.PullGroupSysMsgRequest request = Pull.PullGroupSysMsgRequest.newBuilder()
                .addAllUserTags(topics)
                .setAppId(CimContext.get().environment.getAppId())
                .setSelfUid(Users.getMe().getId())
                .setGroupId(groupId)
                .setLogId(logHelper.id)
                .setExclusiveStartSeqId(seqId)
                .setLimit(count)
                .build();
        CimLog.debug(TAG, logHelper.build().field("req", request));
        return request.toByteArray();
    }

    @Override
    public void onSuccess(@NonNull byte[] respBytes) {
        try {
            final Pull.PullGroupSysMsgResponse response =
                    Pull.PullGroupSysMsgResponse.newBuilder().mergeFrom(respBytes).build();
            // A non-empty page reports response.getMaxSeqId(); an empty one reports null so the
            // caller keeps its stored seq.
            if (response.getCode() == 0) {
                CimLog.debug(TAG, logHelper.build().field("count", response.getMsgsCount()));
                final List<Pull.Msg> msgs = response.getMsgsList();
                // 处理完成之后(logic executed with callback chain), 再更新序列号
                completion.onSucceedPullingNotificationMsgs(msgs, msgs.size() > 0 ? response.getMaxSeqId() : null);
            } else {
                // Non-zero codes become an Error that carries the response.
                CimLog.warn(TAG, logHelper.buildWithMessage("Failed")
                        .field("count", response.getMsgsCount())
                        .field("code", response.getCode()).field("desc", response.getMsg()));
                completion.onFailedPullingNotificationMsgs(new Error(response.getCode(), response.getMsg(), response));
            }
        } catch (Throwable t) {
            // Parse errors are reported as ProtocolExceptions.
            CimLog.error(TAG, logHelper.buildWithMessage(t));
            completion.onFailedPullingNotificationMsgs(new Error(Error.Code.ProtocolExceptions, "Protocol exceptions", t));
        }
    }

    @Override
    public void onError(@NonNull Error error) {
        CimLog.error(TAG, logHelper.buildWithMessage(error));
        // Transport errors from the channel go straight to the failure callback.
        completion.onFailedPullingNotificationMsgs(error);
    }
}
