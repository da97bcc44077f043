/*
 * Contract for triggering a manual load of notifications and for adding and removing listeners
 * that receive notification messages.
 */
package com.yy.cim;

import com.yy.cim.messages.notif.NotificationMessage;

public interface NotificationService {

    void loadManually();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onReceiveNotificationMessages(NotificationMessage notifications);
    }
}
