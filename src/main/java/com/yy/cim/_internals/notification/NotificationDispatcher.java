/*
 * Serves as the NotificationService. It registers with ServiceRegistry, subscribes to MQService,
 * and accepts only NotificationMessage instances from the queue. Each message is handed to every
 * listener present at dispatch time, with each listener call posted through CimContext instead of
 * run on the receiving thread. loadManually only asks MQService to start a notification pull.
 */
package com.yy.cim._internals.notification;

import com.yy.cim.NotificationService;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.ServiceRegistry;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.notif.NotificationMessage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NotificationDispatcher implements NotificationService, MQService.MQSubscriber {

    /**
     * CopyOnWriteArraySet ignores duplicate adds, and its iteration works on a snapshot, so
     * changes made during dispatch do not disturb the loop.
     */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    //
    // Framework
    //

    public static void init() {
        // Notifications reach listeners only after this runs, since the MQService subscription is
        // made here.
        NotificationDispatcher instance = new NotificationDispatcher();
        ServiceRegistry.register(instance);
        MQService.getInstance().addSubscriber(instance);
    }

    //
    // NotificationService
    //

    @Override
    public void loadManually() {
        MQService.getInstance().triggerNotificationPull();
    }

    @Override
    public void addListener(Listener listener) {
        //
        // Add one listener into the set.
        //
        synchronized (listeners) {
            listeners.add(listener);
            CimLog.info("NotifySvc", LogBuilder.create().field("size", listeners.size()));
        }
    }

    @Override
    public void removeListener(Listener listener) {
        //
        // Remove one listener from the set.
        //
        synchronized (listeners) {
            listeners.remove(listener);
            CimLog.info("NotifySvc", LogBuilder.create().field("size", listeners.size()));
        }
    }

    //
    // MQSubscriber
    //

    @Override
    public boolean shouldReceiveMessage(Message message) {
        //
        // NotificationDispatcher is only responsible for dispatching Notification.
        //
        return message instanceof NotificationMessage;
    }

    /**
     * The cast assumes the message already passed shouldReceiveMessage.
     */
    @Override
    public void onReceiveMessage(Message message) {
        //
        // Dispatch notification to all interested listeners.
        //
        dispatchNotification((NotificationMessage)message);
    }

    //
    // Internal Helpers
    //

    private void dispatchNotification(final NotificationMessage message) {
        synchronized (listeners) {
            for (final Listener listener : listeners) {
                //
                // Dispatch asynchronously.
                //
                CimContext.get().post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is captured when the task is posted, so one removed before
                        // the task runs still receives this message.
                        listener.onReceiveNotificationMessages(message);
                    }
                });
            }
        }
    }
}
