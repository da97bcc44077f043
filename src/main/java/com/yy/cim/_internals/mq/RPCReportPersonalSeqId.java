/*
 * Channel RPC that stores the given personal seq on the server as the user's highest acquired seq,
 * the value RPCFetchPersonalSeqId later reads back. MQService's inspector sends it and, on the
 * failure callback, restores its record of the last reported seq.
 */
package com.yy.cim._internals.mq;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.User;
import com.yy.cim.channel.Channel;

/**
 * Reports the local personal seq id to the server.
 */
public class RPCReportPersonalSeqId implements Channel.RPC {

    private static final String TAG = "RPCReportPersonalSeqId";

    public interface Completion {
        void onSucceedReportPersonalSeqId();
        void onFailedReportPersonalSeqId(@Nullable Error error);
    }

    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();
    private final Completion completion;
    /**
     * Overwritten by the constructor, so the 0L initial value is never sent.
     */
    private long seqId = 0L;

    RPCReportPersonalSeqId(long seqId, Completion completion) {
        this.completion = completion;
        this.seqId = seqId;
    }

    @Override
    public Channel.ProtoNames getNames() {
        return new Channel.ProtoNames(CimContext.get().environment.getServiceName(),
                "SetMaxAcquiredSeqID");
    }

    @Override
    public byte[] getRequestBytes() {
        // Dereferences Users.getMe(), so the request can only be built while a user is logged in.
        final User.SetMaxAcquiredSeqIDRequest request = User.SetMaxAcquiredSeqIDRequest.newBuilder()
                .setAppId(CimContext.get().environment.getAppId())
                .setSelfUid(Users.getMe().getId())
                .setLogId(logHelper.id)
                .setSeqId(seqId).build();
        CimLog.debug(TAG, logHelper.build().field("req", request));
        return request.toByteArray();
    }

    @Override
    public void onSuccess(@NonNull byte[] respBytes) {
        try {
            final User.SetMaxAcquiredSeqIDResponse response = User.SetMaxAcquiredSeqIDResponse.newBuilder().mergeFrom(respBytes).build();
            // Only code 0 counts as success; other codes become an Error that carries the
            // response.
            if (response.getCode() == 0) {
                CimLog.debug(TAG, logHelper.buildWithMessage("Succeed"));
                completion.onSucceedReportPersonalSeqId();
            } else {
                CimLog.warn(TAG, logHelper.build().field("code", response.getCode()).field("desc", response.getMsg()));
                completion.onFailedReportPersonalSeqId(new Error(response.getCode(), response.getMsg(), response));
            }
        } catch (InvalidProtocolBufferException e) {
            CimLog.error(TAG, logHelper.buildWithMessage(e));
            completion.onFailedReportPersonalSeqId(new Error(Error.Code.ProtocolExceptions, "Protocol exceptions", e));
        }
    }

    @Override
    public void onError(@NonNull Error error) {
        CimLog.error(TAG, logHelper.buildWithMessage(error));
        // Transport errors from the channel go straight to the failure callback.
        completion.onFailedReportPersonalSeqId(error);
    }
}
