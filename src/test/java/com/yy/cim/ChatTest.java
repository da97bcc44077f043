package com.yy.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.yy.cim._internals.proto.Chat;
import com.yy.cim.id.Group;
import com.yy.cim.messages.PushContent;
import com.yy.cim.messages.chat.ChatMessage;
import com.yy.cim.messages.chat.ChatMessageStates;
import com.yy.cim.messages.chat.TextChatMessage;

import junit.framework.AssertionFailedError;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Each test takes fresh uids from newUid, so server queues left by earlier tests never reach it.
 */
public class ChatTest extends CimTestBase {

    private final List<Object> completions = new CopyOnWriteArrayList<>();
    /**
     * A null error is recorded as "success", so a list equal to ["success"] means exactly one
     * completion, and a successful one.
     */
    private final ChatService.SendingCompletion completion =
            error -> completions.add(error == null ? "success" : error);

    private static List<String> texts(List<ChatMessage> messages) {
        return messages.stream().map(m -> ((TextChatMessage) m).getText()).collect(Collectors.toList());
    }

    private static TextChatMessage text(String text, Users.User receiver) {
        final TextChatMessage message = new TextChatMessage(text);
        message.setReceiver(receiver);
        return message;
    }

    @Test
    public void openPullsHistoryOnceAndKeepsTheSeqPerUser() {
        final long uid = newUid();
        final long friend = newUid();
        for (int i = 1; i <= 7; i++) {
            chatFrom(friend, uid, "m" + i);
        }

        channel.login(uid);
        assertTrue(CIM.open(uid, CIM.MsgFetchStrategy.Continuously));
        // A second open of a user already open returns false and pulls nothing more.
        assertFalse(CIM.open(uid, CIM.MsgFetchStrategy.Continuously));
        assertEquals(texts(chats).toString(), 7, chats.size());
        assertEquals("m1", texts(chats).get(0));
        // Seqs in a user's queue start at 1, so the seventh message has seq 7.
        assertEquals(7L, (long) chats.get(6).getSequenceId());

        CIM.close();
        chatFrom(friend, uid, "m8");
        chats.clear();
        CIM.open(uid, CIM.MsgFetchStrategy.Continuously);
        // Only m8 arrives: the seq reached before close was kept for this uid.
        assertEquals(Collections.singletonList("m8"), texts(chats));

        CIM.close();
        chats.clear();
        CIM.open(uid, CIM.MsgFetchStrategy.ForceReloadHistories);
        // ForceReloadHistories ignores the kept seq and delivers all 8 again.
        assertEquals(8, chats.size());
    }

    @Test
    public void anotherUsersMessageIsDeliveredAndTheOwnEchoIsNot() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();

        final String uuid = chatFrom(friend, uid, "hello");

        assertEquals(1, chats.size());
        final TextChatMessage received = (TextChatMessage) chats.get(0);
        assertEquals("hello", received.getText());
        assertEquals(friend, received.getSender().getId());
        assertSame(Users.getMe(), received.getReceiver());
        assertEquals(uuid, received.getUuid());
        assertEquals(1L, (long) received.getSequenceId());
        assertTrue(received.getState() instanceof ChatMessageStates.Archived);

        assertTrue(CIM.getService(ChatService.class).send(text("hi", Users.createUser(friend)), completion));
        idleMain();
        // Still 1: the user's own sent message is not handed back to its listeners.
        assertEquals(1, chats.size());
    }

    @Test
    public void sentTextIsArchivedWithTheServersTimeAndReachesItsReceiver() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        final List<ChatMessageStates.State> states = new ArrayList<>();
        final TextChatMessage message = text("hi there", Users.createUser(friend));
        message.setPushContent(PushContent.makePushContent("title", "you have mail", new byte[]{1, 2}, "icon"));
        assertEquals(0, message.getTimestamp());
        // A listener that removes itself on its first change must not cost the next one that call.
        message.addStateListener(new ChatMessage.StateListener() {
            @Override
            public void onStateChanged(ChatMessageStates.State from, ChatMessageStates.State to) {
                message.removeStateListener(this);
            }

            @Override
            public void onCurrentState(ChatMessageStates.State curState) {
            }
        });
        message.addStateListener(new ChatMessage.StateListener() {
            @Override
            public void onStateChanged(ChatMessageStates.State from, ChatMessageStates.State to) {
                states.add(to);
            }

            @Override
            public void onCurrentState(ChatMessageStates.State curState) {
            }
        });

        assertTrue(CIM.getService(ChatService.class).send(message, completion));
        idleMain();

        assertEquals(Collections.singletonList("success"), completions);
        // Init must show up even though the first listener removes itself during that very change.
        assertEquals(4, states.size());
        assertTrue(states.get(0) instanceof ChatMessageStates.Init);
        assertTrue(states.get(1) instanceof ChatMessageStates.ContentProcessing);
        assertTrue(states.get(2) instanceof ChatMessageStates.Delivering);
        assertTrue(states.get(3) instanceof ChatMessageStates.Archived);

        CIM.close();
        channel.login(friend);
        CIM.open(friend, CIM.MsgFetchStrategy.Continuously);
        assertEquals(1, chats.size());
        final TextChatMessage received = (TextChatMessage) chats.get(0);
        assertEquals("hi there", received.getText());
        assertEquals(uid, received.getSender().getId());
        assertEquals(message.getUuid(), received.getUuid());
        // Both copies carry the same timestamp, so the sender's copy holds the time set by the
        // server, not a local one.
        assertEquals(message.getTimestamp(), received.getTimestamp());
        assertEquals("title", received.getPushContent().getTitle());
        assertEquals("you have mail", received.getPushContent().getContent());
        assertEquals("icon", received.getPushContent().getAvatar());
    }

    @Test
    public void groupMessageGoesToGroupChat() {
        openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long groupId = newUid();
        final TextChatMessage message = new TextChatMessage("to all");
        message.setReceiver(new Group(groupId));

        assertTrue(CIM.getService(ChatService.class).send(message, completion));
        idleMain();
        assertEquals(Collections.singletonList("success"), completions);
        assertTrue(message.getState() instanceof ChatMessageStates.Archived);

        // Sent as P2PChat, it would wait in the queue of the user with the group's id.
        CIM.close();
        channel.login(groupId);
        CIM.open(groupId, CIM.MsgFetchStrategy.Continuously);
        assertTrue(chats.isEmpty());
    }

    @Test
    public void refusedOrUnsendableMessagesFail() {
        // Refused before any user is open. Together with the no-receiver send below, no completion
        // runs, as the size of 1 further on shows.
        assertFalse(CIM.getService(ChatService.class).send(text("nobody open", Users.createUser(1)), completion));

        openNewUser(CIM.MsgFetchStrategy.Continuously);
        assertFalse(CIM.getService(ChatService.class).send(new TextChatMessage("no receiver"), completion));

        final TextChatMessage toZero = text("to zero", Users.createUser(0));
        // Receiver 0 passes the local checks, so send returns true; the failure only arrives by
        // completion.
        assertTrue(CIM.getService(ChatService.class).send(toZero, completion));
        idleMain();
        assertEquals(1, completions.size());
        assertEquals(Error.Code.InvalidParameters, ((Error) completions.get(0)).getCode());
        assertTrue(toZero.getState() instanceof ChatMessageStates.Failed);
    }

    /** A custom message carrying a number. */
    static final class Ping extends ChatMessage {
        final int number;

        Ping(int number) {
            this.number = number;
        }

        @Override
        public void prepare(PreparingProgress handler) {
            handler.onPrepareProgress(0.5);
            handler.onPrepareComplete(null);
        }

        @Override
        public String contentDescription() {
            return "Ping{" + number + "}";
        }
    }

    static final class PingFactory implements ChatMessage.Factory {
        final int type;

        PingFactory(int type) {
            this.type = type;
        }

        @Override
        public int messageType() {
            return type;
        }

        @Override
        public Class<? extends ChatMessage> messageClass() {
            return Ping.class;
        }

        @Override
        public byte[] getContentBytes(ChatMessage message) {
            // The number travels as decimal text: 42 is sent as the bytes of "42". Bytes that do
            // not parse make create throw NumberFormatException.
            return String.valueOf(((Ping) message).number).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public ChatMessage create(byte[] bytes) {
            return new Ping(Integer.parseInt(new String(bytes, StandardCharsets.UTF_8)));
        }
    }

    @Test
    public void customTypeIsSentAndReceivedAndLowTypesAreRefused() {
        try {
            // Types below CustomTypeStart are refused with a JUnit AssertionFailedError; the
            // IllegalStateException is not caught, so the test fails if registration goes through.
            ChatMessage.registerCustomFactory(new PingFactory(ChatMessage.CustomTypeStart - 1));
            throw new IllegalStateException("a type under CustomTypeStart was registered");
        } catch (AssertionFailedError expected) {
        }
        // CustomTypeStart itself is the lowest type accepted.
        ChatMessage.registerCustomFactory(new PingFactory(ChatMessage.CustomTypeStart));

        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        final Ping ping = new Ping(42);
        ping.setReceiver(Users.createUser(friend));
        assertTrue(CIM.getService(ChatService.class).send(ping, completion));
        idleMain();
        assertEquals(Collections.singletonList("success"), completions);

        CIM.close();
        channel.login(friend);
        CIM.open(friend, CIM.MsgFetchStrategy.Continuously);
        assertEquals(1, chats.size());
        assertEquals(42, ((Ping) chats.get(0)).number);
        assertEquals(uid, chats.get(0).getSender().getId());
    }

    @Test
    public void messageOfAnUnknownTypeIsSkippedAndTheQueueGoesOn() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        server.chat(Chat.ChatRequest.newBuilder().setSenderId(friend).setReceiverId(uid)
                .setMsgType(ChatMessage.CustomTypeStart + 999).setContent(ByteString.copyFromUtf8("?")).build());

        chatFrom(friend, uid, "known");

        assertEquals(Collections.singletonList("known"), texts(chats));
        // Seq 2 shows the skipped message moved the seq past itself.
        assertEquals(2L, (long) chats.get(0).getSequenceId());
    }

    @Test
    public void listenersThatRemoveThemselvesOnReceiveLeaveTheOthersTheirMessages() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        final List<String> once = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 2; i++) {
            CIM.getService(ChatService.class).addListener(new ChatService.Listener() {
                @Override
                public void onReceiveChatMessage(ChatMessage message) {
                    once.add(((TextChatMessage) message).getText());
                    CIM.getService(ChatService.class).removeListener(this);
                }
            });
        }

        chatFrom(friend, uid, "first");
        chatFrom(friend, uid, "second");

        // Each listener sees "first" and then removes itself; removal during dispatch must not
        // skip the other listener.
        assertEquals(Arrays.asList("first", "first"), once);
        assertEquals(Arrays.asList("first", "second"), texts(chats));
    }

    @Test
    public void pageEndingPastThePushedSeqIsDeliveredOnce() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        // While the first message is taken in, a second comes with its push, then four with none:
        // the next page ends past the seq that the push told.
        final ChatService.Listener queueWithoutPushes = message -> {
            if (message.getSender().getId() == friend && message.getSequenceId() == 1) {
                chatFrom(friend, uid, "q2");
                // Logged out, q3 to q6 join the queue without pushes; the push for q2 reports seq
                // 2, while the page pulled for it ends at 6.
                channel.logout();
                for (int i = 3; i <= 6; i++) {
                    chatFrom(friend, uid, "q" + i);
                }
                channel.login(uid);
            }
        };
        CIM.getService(ChatService.class).addListener(queueWithoutPushes);
        try {
            chatFrom(friend, uid, "q1");
        } finally {
            // Services are process-wide, so a listener left behind would fire in later tests.
            CIM.getService(ChatService.class).removeListener(queueWithoutPushes);
        }

        assertEquals(Arrays.asList("q1", "q2", "q3", "q4", "q5", "q6"), texts(chats));
    }

    @Test
    public void closedUserGetsNoMoreMessages() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);

        CIM.close();
        // Close also clears the current user.
        assertNull(Users.getMe());
        chatFrom(newUid(), uid, "too late");

        assertTrue(chats.isEmpty());
    }

    @Test
    public void seqFetchFailedBeforeLoginIsRetriedAfterThreeSeconds() {
        final long uid = newUid();
        chatFrom(newUid(), uid, "waiting");

        // The channel is not logged in yet, so the seq fetch fails here.
        CIM.open(uid, CIM.MsgFetchStrategy.Continuously);
        idleMain();
        assertTrue(chats.isEmpty());

        channel.login(uid);
        // The retry runs on the CIMWorker looper, which only moves when the clock is advanced.
        advanceClock(Duration.ofSeconds(3));
        assertEquals(Collections.singletonList("waiting"), texts(chats));
    }

    @Test
    public void failedPullClearsItsFlagSoTheNextPushPulls() {
        final long uid = newUid();
        // This pull fails because the channel is not logged in. The push after login must still
        // start a pull.
        CIM.open(uid, CIM.MsgFetchStrategy.ForceReloadHistories);
        idleMain();

        channel.login(uid);
        chatFrom(newUid(), uid, "after login");
        assertEquals(Collections.singletonList("after login"), texts(chats));
    }
}
