/*
 * Wires the SDK together and manages a user session through static methods. init installs the
 * caller's logger in CimLog, logs the environment, creates the shared CimContext, and then sets up
 * the message queue, message types, parsers, the injected Channel, chat and notifications; after
 * it succeeds, later calls are ignored. getService, open and close assert that init has completed.
 * open installs a MeImpl as the current user and starts MQService with the chosen fetch strategy.
 * close stops MQService and clears the current user.
 */
package com.yy.cim;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.MeImpl;
import com.yy.cim._internals.ServiceRegistry;
import com.yy.cim._internals.chatsvc.ChatMessageParser;
import com.yy.cim._internals.chatsvc.ImplChatService;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim._internals.notification.NotificationDispatcher;
import com.yy.cim._internals.notification.NotificationParser;
import com.yy.cim.channel.Channel;
import com.yy.cim.messages.chat.TextChatMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import junit.framework.Assert;

/**
 * Entry point of the CIM SDK
 */
public final class CIM {

    private static String logTag = "CIM";
    /**
     * Set only at the end of init, after every component is set up; if a component throws, it
     * stays false and a later init runs the whole body again.
     */
    private static boolean initialized = false;

    /**
     * Passed unchanged from open to MQService.start, which gives each value its meaning.
     */
    public enum MsgFetchStrategy {
        Continuously,
        SkipFetched,
        ForceReloadHistories
    }

    public interface Logger {
        /**
         * Lists no allowed values; CimLog passes the android.util.Log priority constants DEBUG,
         * INFO, WARN and ERROR as the priority.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Level {
        }

        void log(@Level int priority, @NonNull String content);
    }

    /**
     * 初始化IM
     *
     * @param context     Android Context
     * @param appId       业务Id
     * @param region      机房
     * @param type        类型
     * @param name        名称
     * @param channel     注入 Channel 實例
     * @param logger      日志输出
     */
    public static void init(
            @NonNull Context context,
            long appId,
            @NonNull String region,
            @NonNull String type,
            @NonNull String name,
            @NonNull Channel channel,
            @NonNull Logger logger) {

        // A second call only logs an error and returns, so the context, channel and logger from
        // the first call stay in effect.
        if (initialized) {
            CimLog.error(logTag, LogBuilder.createWithMessage("CIM has already been initialized!"));
            return;
        }

        // Installed first, so the banner below and any logging during component setup already go
        // to the caller's logger.
        CimLog.setLogger(logger);

        CimLog.info(null, "\u250f\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501 CIM 2.0.0 \u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513");
        // Each row pads the label to 10 characters and the value to 33, left aligned, so the rows
        // line up; a longer value widens its row.
        CimLog.info(null, "┃" + String.format(" %-10s: %-33s ┃", "appId", appId));
        CimLog.info(null, "┃" + String.format(" %-10s: %-33s ┃", "type", type));
        CimLog.info(null, "┃" + String.format(" %-10s: %-33s ┃", "region", region));
        CimLog.info(null, "┃" + String.format(" %-10s: %-33s ┃", "name", name));
        CimLog.info(null, "\u2517\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u251b");

        // Created before the components; code that runs later, such as SequenceStorage on open,
        // reads the environment and the Android context from it.
        CimContext.init(context, new CimContext.Environment(appId, region, type, name));
        initComponents(channel);

        initialized = true;
    }

    public static String getBuildVer() {
        return "2.1.4";
    }

    /**
     * Fails with an AssertionFailedError before init; otherwise returns the first registered
     * service whose class is assignable to serviceClass.
     */
    public static <CIMService> CIMService getService(Class<CIMService> serviceClass) {
        checkInitialized();
        return ServiceRegistry.getService(serviceClass);
    }

    public static boolean open(long uid, MsgFetchStrategy strategy) {
        checkInitialized();

        // Reopening with the same uid is refused and returns false without touching the queue. A
        // different uid replaces the current user directly, and MQService.start is called again
        // without a stop in between.
        final Users.Me exist = Users.getMe();
        if (exist != null && exist.getId() == uid) {
            CimLog.warn(logTag, LogBuilder.createWithMessage("Ensure to call close before!").field("uid", uid));
            return false;
        }

        // setMe runs first, so SequenceStorage already holds the new user's stored sequence ids
        // when the queue starts.
        Users.setMe(new MeImpl(uid));
        MQService.getInstance().start(strategy);
        return true;
    }

    public static void close() {
        checkInitialized();

        final Users.Me exist = Users.getMe();
        // Closing without an open session does nothing.
        if (exist == null) {
            return;
        }

        // The queue stops before the user is cleared; clearing the user also drops
        // SequenceStorage's preferences and cached ids.
        MQService.getInstance().stop();
        Users.setMe(null);
    }

    // ------------------------------------------------------
    // initialize components
    // ------------------------------------------------------

    private static void initComponents(@NonNull Channel channel) {
        // MQService is initialised before any parser is registered on it.
        MQService.init();
        registerMessages();
        registerParsers();

        // Stored under the Channel's concrete class; lookups by Channel.class find it through the
        // assignability scan in ServiceRegistry.
        ServiceRegistry.register(channel);
        ImplChatService.start();
        NotificationDispatcher.init();
    }

    private static void registerParsers() {
        MQService.registerParser(new ChatMessageParser());
        MQService.registerParser(new NotificationParser());
    }

    private static void registerMessages() {
        TextChatMessage.performRegistering();
    }

    private static void checkInitialized() {
        // junit's Assert throws AssertionFailedError, so a call made before init fails with an
        // unchecked error instead of returning a value.
        Assert.assertTrue("CIM.init has to be called before acquiring it's services.", initialized);
    }
    // ------------------------------------------------------
}
