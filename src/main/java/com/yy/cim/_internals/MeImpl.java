/*
 * Implements the current user that CIM.open installs. setTags first hands the tags to MQService as
 * topics, then reports them through an RPCSetUserTags run on the Channel from ServiceRegistry. It
 * turns the RPC outcome into a call on the caller's optional TagsCompletion: null on success, the
 * Error on failure.
 */
package com.yy.cim._internals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim.channel.Channel;

import java.util.Set;

import junit.framework.Assert;

public class MeImpl implements Users.Me {

    private long uid;

    public MeImpl(long uid) {
        this.uid = uid;
    }

    @Override
    public long getId() {
        return uid;
    }

    @Override
    public void setTags(@NonNull Set<String> tags, @Nullable Users.Me.TagsCompletion completion) {
        // A null set fails here with AssertionFailedError, before MQService or the Channel sees
        // it.
        Assert.assertNotNull(tags);
        // Topics change locally before the report is made, and they are left as they are if the
        // report fails.
        MQService.getInstance().setTopics(tags);
        reportTags(tags, completion);
    }

    @Override
    public String toString() {
        return "Me{uid=" + uid + '}';
    }

    // ------------------------------------------------------
    // privates
    // ------------------------------------------------------
    private void reportTags(@NonNull Set<String> tags, @Nullable Users.Me.TagsCompletion completion) {

        // completion is captured by the anonymous class, which Java allows because it is
        // effectively final.
        final RPCSetUserTags rpc = new RPCSetUserTags(tags, new RPCSetUserTags.Completion() {
            @Override
            public void onSucceedReportingTags() {
                CimLog.info("ImplMe", LogBuilder.create());
                if (completion != null) {
                    completion.onCompleteSettingTags(null);
                }
            }

            @Override
            public void onFailedReportingTags(@Nullable Error error) {
                CimLog.warn("ImplMe", LogBuilder.create());
                if (completion != null) {
                    completion.onCompleteSettingTags(error);
                }
            }
        });

        // getService asserts that a Channel was registered, which CIM.init does.
        ServiceRegistry
                .getService(Channel.class)
                .run(rpc);
    }
}
