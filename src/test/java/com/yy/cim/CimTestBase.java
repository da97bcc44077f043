package com.yy.cim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim._internals.proto.Im;
import com.yy.cim.messages.chat.ChatMessage;
import com.yy.cim.messages.notif.NotificationMessage;
import com.yy.cim.stubs.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CIM keeps process-wide state and Robolectric keeps one class loader for the run, so all tests
 * share one init, one stand-in server and one channel; each test takes users of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CimTestBase {

    static final long APP_ID = 7;
    static final List<String> logs = new CopyOnWriteArrayList<>();
    /** CimContext holds the context weakly. */
    static Context context;
    static ImServer server;
    static ImServer.UserChannel channel;
    /**
     * Static, so uids keep growing across tests (the first is 1001) and never meet a queue the
     * shared server already holds.
     */
    private static long lastUid = 1000;

    final List<ChatMessage> chats = new CopyOnWriteArrayList<>();
    final List<NotificationMessage> notes = new CopyOnWriteArrayList<>();
    private final ChatService.Listener chatListener = chats::add;
    private final NotificationService.Listener noteListener = notes::add;

    @Before
    public void initAndListen() {
        // Init runs only once, for the first test; later tests reuse the same server, channel and
        // SDK state.
        if (server == null) {
            context = RuntimeEnvironment.getApplication();
            server = new ImServer("svc_test_cim_im_demo_proxy");
            channel = server.newChannel();
            CIM.init(context, APP_ID, "test", "im", "demo", channel, (priority, content) -> logs.add(content));
        }
        CIM.getService(ChatService.class).addListener(chatListener);
        CIM.getService(NotificationService.class).addListener(noteListener);
    }

    @After
    public void closeAndStopListening() {
        CIM.close();
        channel.logout();
        // Idle before the listeners go, so whatever close posted lands in this test's lists and
        // not in a later test's.
        idleMain();
        CIM.getService(ChatService.class).removeListener(chatListener);
        CIM.getService(NotificationService.class).removeListener(noteListener);
    }

    static long newUid() {
        return ++lastUid;
    }

    /** Logs the channel in as a new user and opens it. */
    static long openNewUser(CIM.MsgFetchStrategy strategy) {
        final long uid = newUid();
        channel.login(uid);
        CIM.open(uid, strategy);
        idleMain();
        return uid;
    }

    /** Another user sends text through the server. */
    static String chatFrom(long sender, long receiver, String text) {
        final String uuid = UUID.randomUUID().toString();
        server.chat(Chat.ChatRequest.newBuilder()
                .setSenderId(sender)
                .setReceiverId(receiver)
                .setUuid(uuid)
                .setContent(Im.TextMsg.newBuilder().setText(ByteString.copyFromUtf8(text)).build().toByteString())
                .build());
        // Messages are handed over on the main looper; idling here means they are in chats when
        // this returns.
        idleMain();
        return uuid;
    }

    static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances Robolectric's clock and runs what falls due on the SDK's worker, then the main looper. */
    static void advanceClock(Duration duration) {
        ShadowSystemClock.advanceBy(duration);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The worker is found by its thread name; renaming it there stops timed retries from
            // running in tests.
            if ("CIMWorker".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        idleMain();
    }
}
