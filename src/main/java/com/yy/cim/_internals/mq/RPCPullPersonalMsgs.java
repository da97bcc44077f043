/*
 * Channel RPC that requests up to count personal messages after an exclusive start seq id. It
 * hands the page and its max seq id to a Completion. MQService's pullPersonalMsgs runs it, treats
 * a page shorter than count as the end and advances its stored seq to the returned id.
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

/**
 * Pulls personal messages starting from a seq id.
 */
public class RPCPullPersonalMsgs implements Channel.RPC {

    private static final String TAG = "RPCPullPersonalMsgs";

    public interface Completion {
        void onSucceedPullingPersonalMsgs(@NonNull List<Pull.Msg> msgs, @Nullable Long lastSeqId);
        void onFailedPullingPersonalMsgs(@Nullable Error error);
    }

    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();
    private final int count;
    /**
     * Exclusive start: only messages with a higher seq are returned.
     */
    private final long seqId;
    private final Completion completion;

    RPCPullPersonalMsgs(long seqId, int count, Completion completion) {
        this.count = count;
        this.completion = completion;
        this.seqId = seqId;
    }

    @Override
    public Channel.ProtoNames getNames() {
        return new Channel.ProtoNames(CimContext.get().environment.getServiceName(),
                "PullMsg");
    }

    @Override
    public byte[] getRequestBytes() {
        // Dereferences Users.getMe(), so the request can only be built while a user is logged in.
        final Pull.PullMsgRequest request = Pull.PullMsgRequest.newBuilder()
                .setAppId(CimContext.get().environment.getAppId())
                .setSelfUid(Users.getMe().getId())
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
            final Pull.PullMsgResponse response =
                    Pull.PullMsgResponse.newBuilder().mergeFrom(respBytes).build();
            // On code 0, an empty page gives a null max seq, which pullPersonalMsgs replaces with
            // its start seq; other codes become an Error that carries the response.
            if (response.getCode() == 0) {
                CimLog.debug(TAG, logHelper.build().field("size", response.getMsgsCount()));
                final List<Pull.Msg> msgs = response.getMsgsList();
                // 处理完成之后(logic executed with callback chain), 再更新序列号
                completion.onSucceedPullingPersonalMsgs(msgs, msgs.size() > 0 ? response.getMaxSeqId() : null);
            } else {
                CimLog.warn(TAG, logHelper.build().field("size", response.getMsgsCount()).field("code", response.getCode()).field("desc", response.getMsg()));
                completion.onFailedPullingPersonalMsgs(new Error(response.getCode(), response.getMsg(), response));
            }
        } catch (Throwable t) {
            // Parse errors are reported as ProtocolExceptions.
            CimLog.error(TAG, logHelper.buildWithMessage(t));
            completion.onFailedPullingPersonalMsgs(new Error(Error.Code.ProtocolExceptions, "Protocol exceptions", t));
        }
    }

    @Override
    public void onError(@NonNull Error error) {
        CimLog.error(TAG, logHelper.buildWithMessage(error));
        // Transport errors from the channel go straight to the failure callback.
        completion.onFailedPullingPersonalMsgs(error);
    }
}
