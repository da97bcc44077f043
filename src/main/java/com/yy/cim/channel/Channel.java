/*
 * Declares a transport. run sends an RPC's request bytes and answers through onSuccess or onError,
 * and registered notification handlers receive pushed bytes. RPCs and handlers both name their
 * target with a service and function pair held in ProtoNames.
 */
package com.yy.cim.channel;

import android.support.annotation.NonNull;

public interface Channel {
    void run(RPC rpc);

    void addNotificationHandler(NotificationHandler handler);
    void removeNotificationHandler(NotificationHandler handler);

    interface NotificationHandler {
        ProtoNames getNames();
        void onNotify(byte[] notificationBytes);
    }

    interface RPC {
        ProtoNames getNames();
        byte[] getRequestBytes();
        void onSuccess(@NonNull byte[] responseBytes);
        void onError(@NonNull com.yy.cim.Error error);
    }

    class ProtoNames {
        public String getService() {
            return mService;
        }

        public String getFunction() {
            return mFunction;
        }

        private final String mService;
        private final String mFunction;

        public ProtoNames(String service, String function) {
            mService = service;
            mFunction = function;
        }
    }
}
