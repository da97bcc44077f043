/*
 * Checks init against the single initialization made by CimTestBase: its log banner, the services
 * it serves, and that a second init with other arguments changes nothing.
 */
package com.yy.cim;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yy.cim.channel.Channel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class InitTest extends CimTestBase {

    @Test
    public void initLogsItsBannerAndServesTheServicesOnce() {
        assertTrue(logs.stream().anyMatch(line -> line.contains("CIM 2.0.0")));
        assertTrue(logs.stream().anyMatch(line -> line.matches(".*appId\\s*: 7\\s.*")));
        assertNotNull(CIM.getService(ChatService.class));
        assertNotNull(CIM.getService(NotificationService.class));

        final List<String> otherLogs = new ArrayList<>();
        // Ignored: the new logger gets no lines, the first logger records the warning, and the
        // Channel service remains the first channel.
        CIM.init(context, 8, "x", "y", "z", server.newChannel(), (priority, content) -> otherLogs.add(content));

        assertTrue(otherLogs.isEmpty());
        assertTrue(logs.get(logs.size() - 1).contains("CIM has already been initialized!"));
        assertSame(channel, CIM.getService(Channel.class));
    }
}
