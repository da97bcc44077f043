/*
 * Describes one SetUserTags request for a Channel. getNames supplies the service and method names,
 * and getRequestBytes builds the protobuf payload from the tags, the app id and the current uid.
 * onSuccess parses the response bytes and onError takes a transport error; each of them ends in
 * one Completion callback.
 */
package com.yy.cim._internals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.User;
import com.yy.cim.channel.Channel;

import java.util.Set;

public class RPCSetUserTags implements Channel.RPC {

    public interface Completion {

        void onSucceedReportingTags();

        void onFailedReportingTags(@Nullable Error error);
    }

    private final Completion completion;

    private final Set<String> tags;
    /**
     * Its id is sent as the request log id, which ties the request and response log lines
     * together.
     */
    private final LogBuilder.TimedEntry logHelper = new LogBuilder.TimedEntry();

    /**
     * completion must not be null, because every outcome calls it without a check.
     */
    RPCSetUserTags(Set<String> tags, Completion completion) {
        this.tags = tags;
        this.completion = completion;
    }

    @Override
    public Channel.ProtoNames getNames() {
        // Read on each call, so CimContext must already be initialised.
        return new Channel.ProtoNames(
                CimContext.get().environment.getServiceName(),
                "SetUserTags");
    }

    @Override
    public byte[] getRequestBytes() {

        final Users.Me me = Users.getMe();
        // With no current user, null is returned instead of a payload.
        if (me == null) {
            return null;
        }

        final User.SetUserTagsRequest req = User.SetUserTagsRequest.newBuilder()
                .addAllUserTags(tags)
                .setAppId(CimContext.get().environment.getAppId())
                .setSelfUid(me.getId())
                .setLogId(logHelper.id)
                .build();
        CimLog.debug("RPCSetUserTags", logHelper.build().field("req", req));
        return req.toByteArray();
    }

    @Override
    public void onSuccess(@NonNull byte[] bytes) {
        User.SetUserTagsResponse res;
        try {
            // A parse failure goes to the catch block. A parsed response with code 0 succeeds and
            // returns early; any other code falls through to the failure path below.
            res = User.SetUserTagsResponse.newBuilder().mergeFrom(bytes).build();
            if (res.getCode() == 0) {
                CimLog.debug("RPCSetUserTags", logHelper.buildWithMessage("Success"));
                completion.onSucceedReportingTags();
                return;
            }
        } catch (InvalidProtocolBufferException e) {
            CimLog.error("RPCSetUserTags", logHelper.build().field("exception", e.getMessage()));
            // The parse exception becomes the extra, under the general ProtocolExceptions code
            // 2000.
            final Error error = new Error(Error.Code.ProtocolExceptions, "Protocol exceptions", e);
            completion.onFailedReportingTags(error);
            return;
        }

        CimLog.warn("RPCSetUserTags", logHelper.buildWithMessage("Failed")
                .field("code", res.getCode())
                .field("desc", res.getMsg()));

        // The server's code goes into Error without checking, and getCategory classifies it by
        // range: 2004 gives ProtocolExceptions, while 9000 gives UndefinedExceptions. The whole
        // response is kept as the extra.
        final Error error = new Error(res.getCode(), res.getMsg(), res);
        completion.onFailedReportingTags(error);
    }

    @Override
    public void onError(@NonNull Error error) {
        CimLog.error("RPCSetUserTags", logHelper.buildWithMessage(error));
        completion.onFailedReportingTags(error);
    }
}
