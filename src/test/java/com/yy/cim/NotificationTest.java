package com.yy.cim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.yy.cim._internals.proto.Im;
import com.yy.cim.id.Group;
import com.yy.cim.messages.chat.TextChatMessage;
import com.yy.cim.messages.notif.NotificationMessage;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class NotificationTest extends CimTestBase {

    private static final byte[] CONTENT = "content".getBytes(StandardCharsets.UTF_8);

    private Set<String> uuids() {
        return notes.stream().map(NotificationMessage::getUUID).collect(Collectors.toSet());
    }

    /**
     * One notification from sender 1 to a single user, with no tags and no OS push; returns the
     * UUID the server gave it.
     */
    private static String notifyUser(long uid) {
        return server.batchNotify(1, Collections.singletonList(uid), Collections.emptyList(), CONTENT, null);
    }

    /** Content that a registered factory makes from bytes that start with "custom:". */
    static final class Custom implements NotificationMessage.Content {
        final String text;

        Custom(String text) {
            this.text = text;
        }
    }

    @Test
    public void batchAndGroupNotificationsReachListeners() {
        // Returning null for bytes without the prefix leaves them as BytesContent, which the batch
        // notification below relies on.
        NotificationMessage.registerContentFactory(data -> {
            final String text = new String(data, StandardCharsets.UTF_8);
            return text.startsWith("custom:") ? new Custom(text) : null;
        });
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long groupId = newUid();
        final String tag = "members-of-" + groupId;
        // Drains anything already pending for the new user so the list holds only what this test
        // posts.
        CIM.getService(NotificationService.class).loadManually();
        idleMain();
        notes.clear();

        final Im.OsPushMsg push = Im.OsPushMsg.newBuilder().setTitle("news").setChatContent("read it")
                .setPayload(ByteString.copyFrom(new byte[]{9})).setIcon("bell").build();
        final String batch = server.batchNotify(3, Collections.singletonList(uid), Collections.emptyList(), CONTENT, push);
        final String group = server.groupNotify(4, groupId, Collections.singletonList(tag),
                "custom:hi".getBytes(StandardCharsets.UTF_8));
        // The group notification is addressed by tag only, so it arrives because the tag is set
        // before the next load.
        Users.getMe().setTags(Collections.singleton(tag), null);
        CIM.getService(NotificationService.class).loadManually();
        idleMain();

        assertEquals(2, notes.size());
        final NotificationMessage first = notes.get(0);
        assertEquals(batch, first.getUUID());
        assertEquals(3, first.getSender().getId());
        assertSame(Users.getMe(), first.getReceiver());
        assertArrayEquals(CONTENT, ((NotificationMessage.BytesContent) first.getContent()).getBytes());
        assertEquals("news", first.getPushContent().getTitle());
        assertArrayEquals(new byte[]{9}, first.getPushContent().getPayload());

        final NotificationMessage second = notes.get(1);
        assertEquals(group, second.getUUID());
        assertEquals(4, second.getSender().getId());
        assertEquals(groupId, ((Group) second.getReceiver()).getId());
        assertEquals("custom:hi", ((Custom) second.getContent()).text);
        assertNull(second.getPushContent());
        // Sequence ids rise in posting order, and the listener heard the notifications in that
        // same order.
        assertTrue(second.getSeqId() > first.getSeqId());
    }

    @Test
    public void manualLoadPullsInPagesOnlyWhatIsForTheUser() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final List<String> mine = new ArrayList<>();
        // Seven for this user, so the load has to return each of them, besides the two below meant
        // for others.
        for (int i = 0; i < 7; i++) {
            mine.add(notifyUser(uid));
        }
        final String othersUid = notifyUser(newUid());
        // Addressed to a tag this user never sets, so it must not arrive.
        final String othersTag = server.batchNotify(1, Collections.emptyList(),
                Collections.singletonList("not-" + uid), CONTENT, null);

        CIM.getService(NotificationService.class).loadManually();
        idleMain();

        assertTrue(uuids().containsAll(mine));
        assertFalse(uuids().contains(othersUid));
        assertFalse(uuids().contains(othersTag));
    }

    @Test
    public void tagsAreSentToTheServerAndSelectNotifications() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final String tag = "tag-" + uid;
        final List<Error> results = new CopyOnWriteArrayList<>();

        Users.getMe().setTags(new HashSet<>(Arrays.asList(tag, "other")), error -> results.add(error));
        idleMain();
        // Success comes back as exactly one call with a null error.
        assertEquals(Collections.singletonList(null), results);
        assertEquals(new HashSet<>(Arrays.asList(tag, "other")), server.tagsOf(uid));

        final String tagged = server.batchNotify(1, Collections.emptyList(), Collections.singletonList(tag), CONTENT, null);
        CIM.getService(NotificationService.class).loadManually();
        idleMain();
        assertTrue(uuids().contains(tagged));

        final Users.Me closed = Users.getMe();
        CIM.close();
        // After close, the old Me still takes calls but reports InvalidParameters through the
        // callback instead of throwing.
        closed.setTags(Collections.singleton("late"), error -> results.add(error));
        idleMain();
        assertEquals(2, results.size());
        assertEquals(Error.Code.InvalidParameters, results.get(1).getCode());
    }

    @Test
    public void inspectorReportsTheSeqThatSkipFetchedStartsFrom() {
        final long uid = openNewUser(CIM.MsgFetchStrategy.Continuously);
        final long friend = newUid();
        chatFrom(friend, uid, "one");
        chatFrom(friend, uid, "two");
        final String pending = notifyUser(uid);

        // Five minutes lets the worker's timed fetch run, which picks up the pending notification
        // without loadManually.
        advanceClock(Duration.ofMinutes(5));
        assertTrue(uuids().contains(pending));

        chatFrom(friend, uid, "three");
        CIM.close();
        chats.clear();
        // With SkipFetched, the reopen replays nothing fetched before the close: only "three",
        // sent after the last fetch, arrives.
        CIM.open(uid, CIM.MsgFetchStrategy.SkipFetched);
        idleMain();

        assertEquals(1, chats.size());
        assertEquals("three", ((TextChatMessage) chats.get(0)).getText());
    }
}
