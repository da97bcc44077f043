/*
 * Holds the process-wide current user and creates user handles. getMe returns the user set by
 * CIM.open through the package-private setMe. createUser returns that same object when the uid
 * matches, and otherwise a new Fellow. setMe also switches SequenceStorage to the new user's
 * stored ids, or clears them when given null.
 */
package com.yy.cim;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.SequenceStorage;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim.id.Identifiable;

import java.util.Set;

public final class Users {

    public static final String TAG = "Users";

    /**
     * Null until CIM.open, and null again after CIM.close.
     */
    private static Me currentMe = null;

    @Nullable
    public static Me getMe() {
        return currentMe;
    }

    @NonNull
    public static User createUser(long uid) {
        // Example: with Me uid 7, createUser(7) returns the Me instance and createUser(8) a new
        // Fellow; with no Me, every call creates a Fellow.
        if (getMe() != null && getMe().getId() == uid) {
            return getMe();
        }
        return new Fellow(uid);
    }

    // ------------------------------------------------------
    // Users.Me
    // ------------------------------------------------------
    static void setMe(Me me) {
        // Compared by reference: the same object is a no-op, but a new MeImpl with the same uid
        // still reloads storage.
        if (currentMe == me) {
            return;
        }

        // Storage is switched before currentMe changes, so when getMe returns the new user its
        // preferences are already loaded.
        SequenceStorage.getInstance().onMeChanged(me);

        currentMe = me;
        CimLog.info(TAG, LogBuilder.createWithMessage(me));
    }
    // ------------------------------------------------------

    // ------------------------------------------------------
    public interface User extends Identifiable {
    }

    // ------------------------------------------------------
    public interface Me extends User {
        void setTags(@NonNull Set<String> tags, @Nullable TagsCompletion completion);

        interface TagsCompletion {
            void onCompleteSettingTags(@Nullable Error error);
        }
    }

    // ------------------------------------------------------
    public static class Fellow implements User {

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String toString() {
            return "Fellow{uid=" + id +
                    '}';
        }

        Fellow(long id) {
            this.id = id;
        }

        private final long id;
    }

    // ------------------------------------------------------
}
