/*
 * Stores message sequence ids for each user in SharedPreferences; Users.setMe switches this
 * singleton from one user to the next. onMeChanged opens a preferences file named from the app id,
 * uid and service name, then loads the profile sequence id and the id for group 1 into memory. A
 * null user drops the file handle and both caches. The save and clear methods write with commit
 * and then update memory; while no user is set, they log and return early.
 */
package com.yy.cim._internals;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.yy.cim.Users;
import com.yy.cim._internals.logging.LogBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import junit.framework.Assert;

public final class SequenceStorage {

    public static SequenceStorage getInstance() {
        return INSTANCE;
    }

    public void onMeChanged(Users.Me me) {
        // Both in-memory copies are dropped as well, so the getters return null until another user
        // is set.
        if (me == null) { // clear
            preferences = null;
            currentSeqId = null;
            groupSeqIds.clear();

            CimLog.info("Storage", LogBuilder.createWithMessage("Me cleared"));
            return;
        }

        CimLog.info("Storage", LogBuilder.create());
        // Example: app 5, uid 42 and service svc_r_cim_t_n_proxy give the file
        // im_5_42_svc_r_cim_t_n_proxy, which keeps each app, user and service in its own file.
        final String prefFileName = String.format("im_%d_%d_%s",
                CimContext.get().environment.getAppId(),
                me.getId(),
                CimContext.get().environment.getServiceName()
        );
        // Needs the Context to still be reachable: after it is collected, getContext returns null
        // and this call throws NullPointerException.
        this.preferences = CimContext.get().getContext().getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        Assert.assertNotNull(this.preferences);

        loadSeqId();
        groupSeqIds.clear();
        // Only group 1 is loaded up front; any other group has a cached value only after
        // saveGroupSeqId in this session.
        loadGroupSeqId(1);
    }

    // ------------------------------------------------------
    // privates
    // ------------------------------------------------------

    private SharedPreferences preferences = null;

    // ------------------------------------------------------
    // profile sequence id
    // ------------------------------------------------------

    private Long currentSeqId = null;

    /**
     * Null when no id is stored for the current user, or when no user is set.
     */
    public Long getCurrentSeqId() {
        return currentSeqId;
    }

    public void saveSeqId(long seqId) {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return;
        }

        // The profile id only moves forward. Example: with current 100, saving 100 or 99 is
        // ignored and 101 is written; with no current value, any id is written.
        if (currentSeqId != null && seqId <= currentSeqId) {
            CimLog.warn("Storage", LogBuilder.createWithMessage("Pointless")
                    .field("seqId", seqId)
                    .field("current", currentSeqId));
            return;
        }

        SharedPreferences.Editor editor = this.preferences.edit();

        editor.putLong("local_sequence_id", seqId);
        // commit writes synchronously. The in-memory copy is updated even when commit fails, so
        // memory can then hold a newer id than the file.
        boolean succeed = editor.commit();

        if (succeed) {
            CimLog.info("Storage", LogBuilder.createWithMessage("Success").field("seqId", seqId));
        } else {
            CimLog.error("Storage", LogBuilder.createWithMessage("Failed").field("seqId", seqId));
        }

        currentSeqId = seqId;
    }

    @SuppressLint("ApplySharedPref")
    public void clearSeqId() {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return;
        }

        CimLog.info("Storage", LogBuilder.createFormatted("%d -> null", currentSeqId));
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("local_sequence_id");
        // The commit result is not checked; the in-memory copy becomes null either way.
        editor.commit();

        currentSeqId = null;
    }

    // ------------------------------------------------------------
    // group sequence id
    // ------------------------------------------------------------

    private Map<Long, Long> groupSeqIds = new ConcurrentHashMap<>();

    public Long getGroupSeqId(long groupId) {
        return groupSeqIds.get(groupId);
    }

    public void saveGroupSeqId(long groupId, long seqId) {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return;
        }

        Long old = groupSeqIds.get(groupId);
        // Unlike saveSeqId, an equal id passes and is written again; only a smaller one is
        // rejected.
        if (old != null && seqId < old) {
            CimLog.warn("Storage", LogBuilder.createWithMessage("Ignored")
                    .field("old", old)
                    .field("new", seqId));
            return;
        }

        CimLog.info("Storage", LogBuilder.create()
                .field("group", groupId)
                .field("seqId", old + " -> " + seqId));

        // Keys take the form groupId_group_sys_seqid, for example 1_group_sys_seqid, which is the
        // key loadGroupSeqId reads.
        final String prefKey = groupId + "_group_sys_seqid";
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(prefKey, seqId);
        boolean success = editor.commit();
        if (success) {
            CimLog.info("Storage", LogBuilder.createWithMessage("Success"));
        } else {
            CimLog.warn("Storage", LogBuilder.createWithMessage("Failed"));
        }

        groupSeqIds.put(groupId, seqId);
    }

    @SuppressLint("ApplySharedPref")
    public Long clearGroupSeqId(long groupId) {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return null;
        }

        CimLog.info("Storage", LogBuilder.create());

        // This is the cached value, which is null for a group that was never loaded or saved, even
        // when the file holds an id for it.
        Long old = groupSeqIds.get(groupId);

        final String prefKey = groupId + "_group_sys_seqid";
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(prefKey);
        editor.commit();

        groupSeqIds.remove(groupId);
        return old;
    }

    private void loadSeqId() {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return;
        }

        // -1 marks a missing key, so a stored id of -1 also reads back as absent; the comparison
        // unboxes the Long.
        Long current = this.preferences.getLong("local_sequence_id", -1);
        if (current == -1) {
            current = null;
        }

        CimLog.info("Storage", LogBuilder.create().field("seqId", current));
        currentSeqId = current;
    }

    private void loadGroupSeqId(long groupId) {
        if (this.preferences == null) {
            CimLog.error("Storage", LogBuilder.createWithMessage("Missing user context"));
            return;
        }

        final String prefKey = groupId + "_group_sys_seqid";

        Long seqId = this.preferences.getLong(prefKey, -1);
        // An absent key adds no map entry, because ConcurrentHashMap does not accept null values.
        if (seqId == -1) {
            CimLog.info("Storage", LogBuilder.create().field("groupId", groupId).field("seqId", null));
            return;
        }

        CimLog.info("Storage", LogBuilder.create().field("groupId", groupId).field("seqId", seqId));
        groupSeqIds.put(groupId, seqId);
    }

    /**
     * Created when the class loads; it has no preferences until the first onMeChanged.
     */
    private static final SequenceStorage INSTANCE = new SequenceStorage();
}
