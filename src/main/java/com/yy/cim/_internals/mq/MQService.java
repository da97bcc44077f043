/*
 * Keeps the client's personal and notification message sequences in step with the server and fans
 * pulled messages out to subscribers. Personal messages are pulled in pages of PULL_COUNT from a
 * locally stored seq id toward a remote target seq id. Pushes, pull results and a periodic
 * inspector raise or reset that target. Each page's max seq id is saved through advanceLocalSeqId,
 * which starts the next pull until the target is reached. Notification messages of one fixed group
 * are pulled page after page from their own stored seq. Pulled messages are turned into Messages
 * by static parsers keyed by action, then offered to every subscriber; start must precede stop.
 */
package com.yy.cim._internals.mq;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.CIM;
import com.yy.cim.Error;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.SequenceStorage;
import com.yy.cim._internals.ServiceRegistry;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.proto.Im;
import com.yy.cim._internals.proto.Pull;
import com.yy.cim._internals.proto.Push;
import com.yy.cim.channel.Channel;
import com.yy.cim.messages.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import junit.framework.Assert;

/** 
 * Pulls notification and personal messages in sequence and dispatches them to subscribers.
 */
public class MQService {

    private static final String TAG = "MQService";
    /**
     * Page size for both pull kinds; a page shorter than this is read as the end of the available
     * messages, a full page leads to another pull.
     */
    private static final int PULL_COUNT = 5;

    /**
     * Turns pulled messages of the given actions into {@link Message}s.
     */
    public interface MsgParser {
        List<Im.Action> getActions();
        Message parse(Pull.Msg msg);
    }

    /**
     * Receives dispatched messages it accepts.
     */
    public interface MQSubscriber {
        boolean shouldReceiveMessage(Message msg);
        void onReceiveMessage(Message msg);
    }

    /**
     * Lazily created singleton: getInstance returns null until init has run, and later init calls
     * keep the existing instance.
     */
    private static MQService instance = null;
    public static void init() {
        if (instance == null) {
            instance = new MQService();
        }
    }
    public static MQService getInstance() {
        return instance;
    }

    /**
     * Group id used for notification messages
     */
    private static final Long notificationGroupId = 1l;
    /**
     * Guarded by its own monitor in addSubscriber and dispatchMessages; adding the same subscriber
     * twice keeps one entry, as it is a set.
     */
    private final Set<MQSubscriber> subscribers = new HashSet<>();

    /**
     * Push handler, set by start and nulled by stop; scheduleInspector captures it so that a timer
     * from an earlier run ends itself once this field no longer holds the same handler.
     */
    private Channel.NotificationHandler notificationHandler;

    /**
     * Maps each action the parser declares to it in the static table; a later parser for the same
     * action replaces the earlier one after a warning, and a null action fails the assertion.
     */
    public static void registerParser(MsgParser parser) {
        for (Im.Action action : parser.getActions()) {
            Assert.assertNotNull(action);
            if (parsers.get(action) != null) {
                CimLog.warn(TAG, LogBuilder.createWithMessage("Parser for action already exist, will be replaced").field("action", action));
            }
            CimLog.info(TAG, LogBuilder.create().field("action", action).field("parser", parser));
            parsers.put(action, parser);
        }
    }


    /**
     * User tags sent with every notification pull; setTopics keeps the given set itself, and a
     * null argument resets it to an empty set.
     */
    private Set<String> topics = new CopyOnWriteArraySet<>();

    public void setTopics(Set<String> topics) {
        this.topics = topics == null ? new CopyOnWriteArraySet<String>() : topics;
    }

    /**
     * Starts pulling messages; does nothing if already running.
     * @param strategy how previously fetched messages are treated
     */
    public void start(CIM.MsgFetchStrategy strategy) {
        // The whole start runs under the service monitor, the same one stop uses; a second start
        // while running only logs.
        synchronized(this) {
            if (running) {
                CimLog.error(TAG, LogBuilder.createWithMessage("MQService wouldn't start unless you stop it first!"));
                return;
            }
            // Clears per-run remote and reporting state so the new run starts with no target, no
            // reported seq and no pull marked in flight.
            reportedSeqId = null;
            remoteSeqId = null;
            remoteSeqTime = null;
            personalPulling = false;
            notificationPulling = false;
            running = true;
            // NOTE: Register handler before requesting for recent seqId
            registerNotificationHandler();
            // ForceReloadHistories stores seq 0, so personal pulls restart from the beginning;
            // SkipFetched clears both ids, leaving the personal seq null so it is fetched from the
            // server below, and the notification pull then starts from 0. Other strategies keep
            // the stored ids.
            if (strategy == CIM.MsgFetchStrategy.ForceReloadHistories) {
                SequenceStorage.getInstance().clearSeqId();
                SequenceStorage.getInstance().saveSeqId(0l);
            } else if (strategy == CIM.MsgFetchStrategy.SkipFetched) {
                SequenceStorage.getInstance().clearSeqId();
                SequenceStorage.getInstance().clearGroupSeqId(notificationGroupId);
            }
            // A null local seq means the start point is unknown; pullPersonalMsgs refuses to run
            // until fetchPersonalSeqId supplies one through advanceLocalSeqId.
            final Long seqId = getLocalSeqId();
            CimLog.info(TAG, LogBuilder.create().field("strategy", strategy).field("seqId", seqId));
            // 远端保存的最新记录获取
            if (seqId == null) {
                fetchPersonalSeqId();
            }
            // scheduleInspector asserts that notificationHandler is set, which the registration
            // above guarantees.
            scheduleInspector();
            // A null target never blocks pullPersonalMsgs, so this reset starts a pull at once if
            // the local seq is known.
            resetRemoteSeqId();
            // timer 总没法第一次拉立即, auto pull 是好写法
            requestNotificationPull();
        }
    }

    /**
     * Detaches the push handler and clears running; stored seq ids stay, RPCs already in flight
     * still complete, and the inspector ends at its next tick because the handler field is now
     * null.
     */
    public void stop() {
        synchronized(this) {
            if (!running) {
                CimLog.error(TAG, LogBuilder.createWithMessage("Could NOT stop since it is not RUNNING!"));
                return;
            }
            CimLog.info(TAG, LogBuilder.create());
            // 移除处理器即可
            ServiceRegistry.getService(Channel.class).removeNotificationHandler(notificationHandler);
            unregisterNotificationHandler();
            running = false;
        }
    }

    /**
     * Runs one notification pull; it is ignored while another notification pull is in flight and
     * does not check running.
     */
    public void triggerNotificationPull() {
        requestNotificationPull();
    }
    private Boolean running = false;

    public void addSubscriber(MQSubscriber subscriber) {
        synchronized (subscribers) {
            subscribers.add(subscriber);
        }
    }

    /**
     * Pulls one page of personal messages after the local seq id. It is skipped while a pull is in
     * flight, when the local seq is unknown, or when it already reaches a known remote target.
     * With a null target it pulls, which is how a reset forces a check.
     */
    private void pullPersonalMsgs() {
        if (personalPulling) {
            CimLog.info(TAG, LogBuilder.create().field("isPulling", personalPulling));
            return;
        }
        final Long localSeqId = getLocalSeqId();
        if (localSeqId == null) {
            CimLog.debug(TAG, LogBuilder.createWithMessage("Ignored since localSeqId is uncertain(null)"));
            return;
        }
        if (remoteSeqId != null && localSeqId >= remoteSeqId) {
            CimLog.debug(TAG, LogBuilder.createWithMessage("Ignored").field("localSeqId", localSeqId).field("remoteSeqId", remoteSeqId));
            return;
        }
        // Set before the RPC runs and cleared in both callbacks, so one personal pull is in flight
        // at a time.
        personalPulling = true;
        ServiceRegistry.getService(Channel.class).run(new RPCPullPersonalMsgs(localSeqId, PULL_COUNT, new RPCPullPersonalMsgs.Completion() {
            @Override
            public void onSucceedPullingPersonalMsgs(@NonNull List<Pull.Msg> msgs, @Nullable Long lastSeqId) {
                // Subscribers get the messages before the seq is saved, so the stored seq does not
                // run ahead of what was dispatched.
                dispatchMessages(msgs);
                // An empty page gives no max seq; falling back to the start seq makes the advance
                // below a no-op.
                if (lastSeqId == null) {
                    lastSeqId = localSeqId;
                }
                // A short page marks the server as caught up: from seq 10, a page of 3 ending at
                // 13 raises a null or lower target to 13, and the pull started by advancing to 13
                // sees 13 >= 13 and stops. A full page ending at 15 leaves the target alone, and
                // advancing to 15 pulls the next page.
                if (msgs.size() < PULL_COUNT) {
                    CimLog.info(TAG, LogBuilder.createWithMessage("EOF").field("lastSeqId", lastSeqId));
                    // 本次拉取已达最新 seqId, 后续不应再触发
                    updateRemoteSeqId(lastSeqId, true);
                } else {
                    CimLog.info(TAG, LogBuilder.createWithMessage("Continue...").field("lastSeqId", localSeqId).field("count", msgs.size()));
                }
                // Cleared only after updateRemoteSeqId above, so the pull that call tries is
                // skipped; the pull started by advanceLocalSeqId then begins from the newly saved
                // seq.
                personalPulling = false;
                advanceLocalSeqId(lastSeqId);
            }

            @Override
            public void onFailedPullingPersonalMsgs(@Nullable Error error) {
                // Only clears the flag; the next push, target update or inspector tick starts
                // pulling again.
                personalPulling = false;
            }
        }));
    }

    private Long getLocalSeqId() {
        return SequenceStorage.getInstance().getCurrentSeqId();
    }

    /**
     * Serializes the read, compare and save of the stored personal seq in advanceLocalSeqId.
     */
    private final Object seqLock = new Object();
    /**
     * Moves the stored personal seq forward only: with 10 stored, toSeqId 8 is ignored and 12 is
     * saved. A null stored seq accepts any value, which is how the seq fetched from the server
     * becomes the start point.
     */
    private void advanceLocalSeqId(long toSeqId) {
        synchronized (seqLock) {
            Long localSeqId = SequenceStorage.getInstance().getCurrentSeqId();
            if (localSeqId != null && toSeqId <= localSeqId) {
                CimLog.debug(TAG, LogBuilder.createFormatted("Pointless localSeqId(%d) <= toSeqId(%d)", localSeqId, toSeqId));
                return;
            }
            Long newSeqId = localSeqId == null ? toSeqId : Math.max(localSeqId, toSeqId);
            SequenceStorage.getInstance().saveSeqId(newSeqId);
            // allowPointless is false here, so this raises the remote target only when one is
            // already known. Otherwise it stays null and keeps allowing pulls. It runs after the
            // save, so the pull it may start goes on from the new seq.
            updateRemoteSeqId(toSeqId, false);
            CimLog.info(TAG, LogBuilder.create().field("from", localSeqId).field("to", newSeqId));
            // 推进 localSeqId 必然触发确认是否`向新`
            pullPersonalMsgs();
        }
    }
    private void requestNotificationPull() {
        pullNotificationMsgs();
    }
    /**
     * Pulls one page of the notification group after its stored seq (0 when none), sending the
     * current topics; a full page saves the new seq and pulls the next page at once, a short page
     * ends the chain.
     */
    private void pullNotificationMsgs() {
        if (notificationPulling) {
            CimLog.debug(TAG, LogBuilder.createWithMessage("Ignored").field("isPulling", notificationPulling));
            return;
        }
        Long localSeqId = SequenceStorage.getInstance().getGroupSeqId(notificationGroupId);
        final long seqId = localSeqId == null ? 0 : localSeqId;
        notificationPulling = true;
        ServiceRegistry.getService(Channel.class).run(new RPCPullNotificationMsgs(notificationGroupId, seqId, PULL_COUNT, topics, new RPCPullNotificationMsgs.Completion() {
            @Override
            public void onSucceedPullingNotificationMsgs(@NonNull List<Pull.Msg> msgs, @Nullable Long lastSeqId) {
                dispatchMessages(msgs);
                // An empty page gives a null seq, so the stored group seq is left unchanged.
                if (lastSeqId != null) {
                    SequenceStorage.getInstance().saveGroupSeqId(notificationGroupId, lastSeqId);
                }
                // Cleared before the next page is requested, otherwise the recursive call would
                // see the flag and return.
                notificationPulling = false;
                if (msgs.size() < PULL_COUNT) {
                    CimLog.info(TAG, LogBuilder.createWithMessage("EOF").field("group", notificationGroupId));
                } else {
                    CimLog.info(TAG, LogBuilder.createWithMessage("Continue...").field("group", notificationGroupId).field("seqId", seqId).field("count", msgs.size()));
                    requestNotificationPull();
                }
            }

            @Override
            public void onFailedPullingNotificationMsgs(@Nullable Error error) {
                // No retry here; the next inspector tick or triggerNotificationPull resumes from
                // the same stored seq.
                notificationPulling = false;
                CimLog.error(TAG, LogBuilder.createWithMessage(error));
            }
        }));
    }

    /**
     * Sends the stored personal seq to the server when it is higher than the last one reported.
     * reportedSeqId is set after the RPC is handed to the channel, so later ticks skip that seq;
     * the failure callback puts back the previous value so a later tick sends it again.
     */
    private void reportPersonalSeqId() {
        final Long seqId = getLocalSeqId();
        if (seqId == null) return;
        if (reportedSeqId != null && reportedSeqId >= seqId) {
            return;
        }

        final Long previousReported = reportedSeqId;
        ServiceRegistry.getService(Channel.class).run(new RPCReportPersonalSeqId(seqId, new RPCReportPersonalSeqId.Completion() {
            @Override
            public void onSucceedReportPersonalSeqId() {
                CimLog.info(TAG, "reportPersonalLocalSeqIdIfNeeded: Succeed - seqId(" + seqId + ")");
            }

            @Override
            public void onFailedReportPersonalSeqId(@Nullable Error error) {
                CimLog.info(TAG, "reportPersonalLocalSeqIdIfNeeded: Failed - seqId(" + seqId + ")");
                reportedSeqId = previousReported;
            }
        }));
        reportedSeqId = seqId;
    }


    /**
     * Asks the server for the last reported seq and adopts it through advanceLocalSeqId, which
     * saves it and starts pulling. It returns early with no logged-in user, and on failure it
     * retries every 3000 ms.
     */
    private void fetchPersonalSeqId() {
        final Users.Me me = Users.getMe();
        if (me == null) return;

        ServiceRegistry.getService(Channel.class).run(new RPCFetchPersonalSeqId(new RPCFetchPersonalSeqId.Completion() {
            @Override
            public void onSucceedFetchingPersonalSeqId(long seqId) {
                CimLog.info(TAG, LogBuilder.create().field("seqId", seqId));
                advanceLocalSeqId(seqId);
            }

            @Override
            public void onFailedFetchingPersonalSeqId(@Nullable Error error) {
                CimLog.error(TAG, LogBuilder.createWithMessage(error));
                CimContext.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retrying stops once Users.getMe() returns a different object than at the
                        // first call, compared by reference.
                        if (Users.getMe() != me) return;
                        fetchPersonalSeqId();
                    }
                }, 3000);
            }
        }));
    }



    ////////////////////////////
    // utils/parser/inspector //
    ////////////////////////////

    private void dispatchMessages(List<Pull.Msg> msgs) {
        // Messages whose action has no parser are dropped after a warning. The rest go, in page
        // order, to each subscriber whose shouldReceiveMessage accepts them, and those callbacks
        // run while the subscribers lock is held.
        List<Message> parsedMsgs = new LinkedList<>();
        for (Pull.Msg msg : msgs) {
            final Message message = parseMessage(msg);
            if (message != null) {
                parsedMsgs.add(message);
            }
        }
        synchronized (subscribers) {
            for (Message parsedMsg : parsedMsgs) {
                for (MQSubscriber subscriber : subscribers) {
                    if (subscriber.shouldReceiveMessage(parsedMsg)) {
                        subscriber.onReceiveMessage(parsedMsg);
                    }
                }
            }
        }
    }

    /**
     * Starts a self-rescheduling timer on the context that fires every 300000 ms. Each tick while
     * running pulls notifications and reports the personal seq. It resets the remote target if the
     * target was last raised at least 298000 ms ago (the interval minus the 2000 ms grace),
     * forcing a personal pull check.
     */
    private void scheduleInspector() {
        // 确保为单例,由于notification方式会重复创建, 且timer不方便移除, 用此方式做并发方式的保护
        Assert.assertNotNull("单播处理器应早于inspectorTimer进行设置和初始化", notificationHandler);
        final Channel.NotificationHandler handler = notificationHandler;
        final int timerInterval = 300000;
        final Runnable inspector = new Runnable() {
            @Override
            public void run() {
                // A tick whose captured handler is no longer the current one returns before
                // postDelayed, which ends its chain; only the timer of the latest start keeps
                // running.
                if (notificationHandler != handler) {
                    return;
                }
                CimLog.info(TAG, LogBuilder.createWithMessage("schedule timer"));
                synchronized(this) {
                    if (running) {
                        pullNotificationMsgs();
                        reportPersonalSeqId();
                        long grace = 2000; /* 2s */
                        final Long now = System.currentTimeMillis();
                        // A push at t=0 sets remoteSeqTime; a tick 300000 ms later sees 300000 >=
                        // 298000 and resets, while a push 10000 ms before the tick keeps the
                        // target.
                        if (remoteSeqTime == null || now - remoteSeqTime >= (timerInterval - grace)) {
                            // 已被动触发的无需处理
                            CimLog.info(TAG, LogBuilder.createWithMessage("PersonalRemoteSeqId overdue, will force pulling personal messages"));
                            resetRemoteSeqId();
                        }
                    } else {
                        CimLog.info(TAG, LogBuilder.createWithMessage("schedule timer not running"));
                    }
                }
                CimContext.get().postDelayed(this, timerInterval);
            }
        };
        CimContext.get().postDelayed(inspector, timerInterval);
    }



    /**
     * Builds a handler for the IMPushMsg push and adds it to the channel. Each push carries a seq
     * id that raises the remote target and may start a personal pull; a push that fails to parse
     * is logged and dropped.
     */
    private void registerNotificationHandler() {
        Assert.assertNull(notificationHandler);
        Channel channel = ServiceRegistry.getService(Channel.class);
        channel.removeNotificationHandler(notificationHandler);
        notificationHandler = new Channel.NotificationHandler() {
            @Override
            public Channel.ProtoNames getNames() {
                return new Channel.ProtoNames("service_api_gateway", "cim.proto.PushService.IMPushMsg");
            }

            @Override
            public void onNotify(byte[] notification) {
                try {
                    final Push.IMPushMsgRequest notify =
                            Push.IMPushMsgRequest.newBuilder().mergeFrom(notification).build();
                    CimLog.info(TAG, LogBuilder.create().field("seqId", notify.getSeqId()));
                    // allowPointless true lets a push set a target even when none is known yet.
                    updateRemoteSeqId(notify.getSeqId(), true);
                } catch (Throwable t) {
                    CimLog.error(TAG, LogBuilder.createWithMessage("Failed parsing IMPushMsgRequest").field("Exception", t));
                }
            }
        };
        channel.addNotificationHandler(notificationHandler);
    }


    // 收到推送或拉取结果时记录远端 seqId, 并按需触发拉取
    private void updateRemoteSeqId(long toSeqId, boolean allowPointless) {
        // 存储
        synchronized (remoteLock) {
            // Only raises the target: a value at or below the current one returns without pulling.
            // With allowPointless false and no target, nothing is stored, so the target stays null
            // and pulls stay open-ended.
            if (remoteSeqId != null && toSeqId <= remoteSeqId) {
                CimLog.debug(TAG, LogBuilder.createFormatted("Pointless remoteSeqId(%d) >= toSeqId(%d)", remoteSeqId, toSeqId));
                return;
            }
            if (!allowPointless && remoteSeqId == null) {
                CimLog.debug(TAG, LogBuilder.createWithMessage("Pointless since remoteSeqId is null"));
                return;
            }
            // 更新记录
            CimLog.info(TAG, LogBuilder.createFormatted("%d -> %d", remoteSeqId, toSeqId));
            remoteSeqId = toSeqId;
            // Time in ms of the last raise, checked by the inspector to judge whether the target
            // is stale.
            remoteSeqTime = System.currentTimeMillis();
        }
        // 比较判定 (若不判定,通知会重复调用,恐造成消息体重复拉取)
        pullPersonalMsgs();
    }

    /**
     * Drops the target and its time so pullPersonalMsgs pulls to check for newer messages instead
     * of comparing against an old value.
     */
    private void resetRemoteSeqId() {
        synchronized (remoteLock) {
            remoteSeqId = null;
            remoteSeqTime = null;
        }
        CimLog.info(TAG, LogBuilder.create());
        // 重置需要主动确认是否需要拉取
        pullPersonalMsgs();
    }

    /**
     * Nulling the field also makes the running inspector stop at its next tick.
     */
    private void unregisterNotificationHandler() {
        ServiceRegistry.getService(Channel.class).removeNotificationHandler(notificationHandler);
        notificationHandler = null;
    }

    /**
     * Static, so registered parsers last across start/stop cycles and are looked up by the
     * message's action in parseMessage.
     */
    private static Map<Im.Action, MsgParser> parsers = new HashMap<>();
    private static Message parseMessage(Pull.Msg msg) {
        final Im.Action action = msg.getAction();
        final MsgParser parser = parsers.get(action);
        if (parser == null) {
            CimLog.warn(TAG, LogBuilder.createWithMessage("Unknown msg").field("msg", msg));
            return null;
        } else {
            return parser.parse(msg);
        }
    }


    /**
     * Per-run state reset by start: remoteSeqId is the highest seq the server is known to hold,
     * remoteSeqTime when it was set.
     */
    private boolean personalPulling = false;
    private final Object remoteLock = new Object();
    private Long remoteSeqId = null;
    private Long remoteSeqTime = null;
    private Long reportedSeqId = null;
    private boolean notificationPulling = false;
}
