/*
 * Unit checks of rules that need no server: error codes fall into categories by range, push
 * content is refused when any part is too large, and a message's state listener hears the current
 * state once on adding, then each change until removed.
 */
package com.yy.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.yy.cim.messages.PushContent;
import com.yy.cim.messages.chat.ChatMessage;
import com.yy.cim.messages.chat.ChatMessageStates;
import com.yy.cim.messages.chat.TextChatMessage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest {

    private static Error.Category category(int code) {
        return new Error(code, "").getCategory();
    }

    @Test
    public void errorCategoriesFollowTheCodeRanges() {
        // The boundaries shown: 999 is still Success, 4999 is still a server exception and 5000
        // starts the undefined range.
        assertEquals(Error.Category.Success, category(999));
        assertEquals(Error.Category.ClientExceptions, category(Error.Code.ClientExceptions));
        assertEquals(Error.Category.ClientExceptions, category(Error.Code.Unauthorized));
        assertEquals(Error.Category.ProtocolExceptions, category(Error.Code.ResourceNotFound));
        assertEquals(Error.Category.AccessDeniedExceptions, category(Error.Code.Blacklisted));
        assertEquals(Error.Category.ServerExceptions, category(4999));
        assertEquals(Error.Category.UndefinedExceptions, category(5000));
        assertEquals(Error.Category.UndefinedExceptions, category(Error.Code.UndefinedExceptions));
    }

    private static String bytes(int count, String unit) {
        final StringBuilder text = new StringBuilder();
        // Counts bytes in the platform's default charset, not characters, and stops at the first
        // length reaching count, so each unit must divide count to hit it exactly.
        while (text.toString().getBytes().length < count) {
            text.append(unit);
        }
        return text.toString();
    }

    @Test
    public void pushContentStaysUnderItsByteLimits() {
        // Largest accepted sizes: a 31-byte title, 99-byte text and 2047-byte payload; one byte
        // more in any of them gives null.
        assertNotNull(PushContent.makePushContent(bytes(31, "a"), bytes(99, "a"), new byte[2047], null));
        assertNull(PushContent.makePushContent(bytes(32, "a"), "", new byte[0], null));
        // With UTF-8 as the default charset, eleven three-byte characters make 33 bytes and are
        // refused although only 11 characters long, so the title limit counts bytes.
        assertNull(PushContent.makePushContent(bytes(33, "\u6d88"), "", new byte[0], null));
        assertNull(PushContent.makePushContent("", bytes(100, "a"), new byte[0], null));
        assertNull(PushContent.makePushContent("", "", new byte[2048], null));
    }

    @Test
    public void stateListenerHearsTheCurrentStateOnceThenEachChange() {
        final ChatMessage message = new TextChatMessage("x");
        message.setState(new ChatMessageStates.Init());
        final List<String> heard = new ArrayList<>();
        final ChatMessage.StateListener listener = new ChatMessage.StateListener() {
            @Override
            public void onStateChanged(ChatMessageStates.State from, ChatMessageStates.State to) {
                heard.add(from + "->" + to);
            }

            @Override
            public void onCurrentState(ChatMessageStates.State curState) {
                heard.add("now " + curState);
            }
        };

        message.addStateListener(listener);
        // The second add of the same listener must be ignored, since the expected list holds just
        // one "now" line.
        message.addStateListener(listener);
        message.setState(new ChatMessageStates.Delivering());
        message.removeStateListener(listener);
        message.setState(new ChatMessageStates.Archived());

        assertEquals(Arrays.asList("now [Init]", "[Init]->[Delivering]"), heard);
    }
}
