/*
 * Channel RPC that asks the service for the highest personal seq id this user last reported and
 * passes it to a Completion. The channel builds the request through getNames and getRequestBytes,
 * then calls onSuccess with the response bytes or onError. Each outcome is mapped to one of the
 * two completion callbacks; MQService uses the result as its local start point.
 */
package com.yy.cim._internals.mq;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.Im;
import com.yy.cim._internals.proto.User;
import com.yy.cim.channel.Channel;

/**
 * Fetches the personal seq id last reported to the server.
 */
public class RPCFetchPersonalSeqId implements Channel.RPC {

    private static final String TAG = "RPCFetchPersonalSeqId";

    public interface Completion {
        void onSucceedFetchingPersonalSeqId(long seqId);
        void onFailedFetchingPersonalSeqId(@Nullable Error error);
    }

    /**
     * Its id is sent as the request's log id, and the same entry is used for every log line of
     * this call.
     */
    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();
    private final Completion completion;

    RPCFetchPersonalSeqId(Completion completion) {
        this.completion = completion;
    }

    @Override
    public Channel.ProtoNames getNames() {
        return new Channel.ProtoNames(CimContext.get().environment.getServiceName(),
                "GetMaxAcquiredSeqID");
    }

    @Override
    public byte[] getRequestBytes() {
        // Dereferences Users.getMe(), so the request can only be built while a user is logged in;
        // fetchPersonalSeqId checks for one before running this RPC.
        final User.GetMaxAcquiredSeqIDRequest request = User.GetMaxAcquiredSeqIDRequest.newBuilder()
                .setAppId(CimContext.get().environment.getAppId())
                .setSelfUid(Users.getMe().getId())
                .setLogId(logHelper.id)
                .build();
        CimLog.debug(TAG, logHelper.build().field("req", request));
        return request.toByteArray();
    }

    @Override
    public void onSuccess(@NonNull byte[] respBytes) {
        try {
            final User.GetMaxAcquiredSeqIDResponse response =
                    User.GetMaxAcquiredSeqIDResponse.newBuilder().mergeFrom(respBytes).build();

            CimLog.info(TAG, "onSuccess:srvCode=" + Im.Code.forNumber(response.getCode())
                    + ",srvDesc=" + response.getMsg() + ", seqId=" + response.getSeqId() + ", logId=" + response.getLogId());
            // Code 0 passes the server's seq. ResourceNotFound is treated as seq 0, so a user who
            // never reported starts from the beginning. Any other code becomes an Error that
            // carries the response.
            if (response.getCode() == 0) {
                CimLog.debug(TAG, logHelper.build().field("seqId", response.getSeqId()));
                completion.onSucceedFetchingPersonalSeqId(response.getSeqId());
            } else if (response.getCode() == Error.Code.ResourceNotFound) {
                // this usually means initial state(no report yet). regard it as zero
                CimLog.warn(TAG, logHelper.buildWithMessage("No seqId reported yet!"));
                completion.onSucceedFetchingPersonalSeqId(0);
            } else {
                CimLog.error(TAG, logHelper.buildWithMessage("Unknown CIM failure")
                        .field("seqId", response.getSeqId()).field("code", response.getCode()).field("desc", response.getMsg()));
                completion.onFailedFetchingPersonalSeqId(new Error(response.getCode(), response.getMsg(), response));
            }
        } catch (Throwable t) {
            CimLog.error(TAG, logHelper.build().field("exception", t.getMessage()));
            completion.onFailedFetchingPersonalSeqId(new Error(Error.Code.ProtocolExceptions, "Protocol exceptions", t));
        }
    }

    @Override
    public void onError(@NonNull Error error) {
        CimLog.error(TAG, logHelper.build().field("error", error));
        // Transport errors from the channel go straight to the failure callback.
        completion.onFailedFetchingPersonalSeqId(error);
    }
}
