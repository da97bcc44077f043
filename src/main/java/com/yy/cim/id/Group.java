/*
 * Wraps a numeric group id as an Identifiable, so a group can serve as a chat message receiver.
 */
package com.yy.cim.id;

public class Group implements Identifiable {
    private final long groupId;

    public Group(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public long getId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "Group{id=" + groupId + '}';
    }
}
