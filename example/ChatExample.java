import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.yy.cim.CIM;
import com.yy.cim.ChatService;
import com.yy.cim.NotificationService;
import com.yy.cim.Users;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim._internals.proto.Im;
import com.yy.cim.messages.chat.TextChatMessage;
import com.yy.cim.messages.notif.NotificationMessage;
import com.yy.cim.stubs.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * README's example: what an app writes, run under Robolectric (the Android host here) against the
 * stand-in IM server in stubs/. It prints what the listeners and completions receive and asserts
 * nothing. Run: mvn -q test -Dtest=ChatExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {

    /**
     * Prints, per the calls below, the completion error and final state of the sent text, the
     * reply from user 2, the notification body and the tag completion.
     */
    @Test
    public void run() {
        // The app's transport, logged in as user 1: here the stand-in server's channel.
        final ImServer server = new ImServer("svc_demo_cim_im_app_proxy");
        final ImServer.UserChannel channel = server.newChannel();
        // Log in before CIM.open. Opening first makes the seq fetch fail, and it is only retried
        // three seconds later.
        channel.login(1);

        CIM.init(RuntimeEnvironment.getApplication(), 7, "demo", "im", "app", channel,
                (priority, content) -> {
                    // Only ERROR and above reach stdout; lower priorities are dropped.
                    if (priority >= Log.ERROR) System.out.println(content);
                });
        // The uid must be the one the channel logged in as.
        CIM.open(1, CIM.MsgFetchStrategy.Continuously);

        final ChatService chat = CIM.getService(ChatService.class);
        chat.addListener(message -> System.out.println("received: " + message));
        CIM.getService(NotificationService.class).addListener(note -> System.out.println("notification: "
                + new String(((NotificationMessage.BytesContent) note.getContent()).getBytes(), StandardCharsets.UTF_8)));
        Users.getMe().setTags(Collections.singleton("news"), error -> System.out.println("tags set, error: " + error));

        final TextChatMessage hello = new TextChatMessage("Hello, 2!");
        hello.setReceiver(Users.createUser(2));
        // The state is read when the completion runs, not when send returns.
        chat.send(hello, error -> System.out.println("sent, error: " + error + ", state: " + hello.getState()));

        // User 2 replies, and the app's backend posts a notification for the tag "news".
        server.chat(Chat.ChatRequest.newBuilder().setSenderId(2).setReceiverId(1).setUuid("reply-1")
                .setContent(Im.TextMsg.newBuilder().setText(ByteString.copyFromUtf8("Hi, 1!")).build().toByteString())
                .build());
        server.batchNotify(0, Collections.emptyList(), Collections.singletonList("news"),
                "Today's news".getBytes(StandardCharsets.UTF_8), null);
        CIM.getService(NotificationService.class).loadManually();

        // Completions, state changes and notifications are posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Close only after idling, or queued completions and notifications would run against a
        // closed CIM.
        CIM.close();
    }
}
