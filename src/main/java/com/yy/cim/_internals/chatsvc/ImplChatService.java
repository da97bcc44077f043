package com.yy.cim._internals.chatsvc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yy.cim.ChatService;
import com.yy.cim.Users;
import com.yy.cim._internals.CimContext;
import com.yy.cim._internals.CimLog;
import com.yy.cim._internals.ServiceRegistry;
import com.yy.cim._internals.logging.LogBuilder;
import com.yy.cim._internals.mq.MQService;
import com.yy.cim.channel.Channel;
import com.yy.cim.messages.Message;
import com.yy.cim.messages.chat.ChatMessage;
import com.yy.cim.messages.chat.ChatMessageStates;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends chat messages through a staged flow and delivers incoming ones to listeners, dropping the
 * server echo of messages this client sent.
 */
public class ImplChatService implements ChatService, MQService.MQSubscriber {

    //
    // Dependencies
    //

    private final Set<Listener> listeners = new HashSet<>();

    //
    // The callbacks of one sending flow.
    //
    private interface SendingFlow extends RPCSendMessage.Completion, ChatMessage.PreparingProgress {
    }

    //
    // Echo control
    //

    private final Set<String> pendingUuids = new HashSet<>();

    //
    // Framework
    //

    public static void start() {
        ImplChatService service = new ImplChatService();
        ServiceRegistry.register(service);
        MQService.getInstance().addSubscriber(service);
    }

    //
    // MQSubscriber
    //

    @Override
    public boolean shouldReceiveMessage(Message message) {
        return message instanceof ChatMessage;
    }

    @Override
    public void onReceiveMessage(Message message) {
        ChatMessage chatMsg = (ChatMessage)message;
        // An echo is swallowed once, and its uuid is removed from the pending set at the same
        // time.
        if (consumeEcho(chatMsg)) {
            //
            // Consumed the echo.
            //
            return;
        }
        dispatch(chatMsg);
    }

    //
    // Send Chat Message
    //

    /**
     * @param message        The message to send
     * @param completion     The callback to notify the completion.
     * @return whether the message was accepted to be sent.
     */
    @Override
    public boolean send(@NonNull final ChatMessage message, @Nullable final SendingCompletion completion) {
        // Sending needs a current user; without one, nothing is changed on the message and false
        // is returned.
        if (Users.getMe() == null) {
            CimLog.error("ChatSvc", "Missing me before sending any chat message");
            return false;
        }

        //
        // Set the sender and timestamp immediately.
        //
        message.setSender(Users.getMe());
        message.setTimestamp(System.currentTimeMillis());

        //
        // Generate the UUID for message, and set to init.
        //
        message.setUuid(CimContext.get().randomUuid());
        message.setState(new ChatMessageStates.Init());

        //
        // Validate the message to ensure it's valid.
        //
        if (!isValid(message)) {
            CimLog.error("ChatSvc", LogBuilder.createWithMessage("Invalid chat message").field("message", message));
            return false;
        }

        //
        // Create the sending flow, and invoke to start.
        //
        new SendingFlow() {

            // One timed entry per send, so all the flow's logs share a tag and show the gap
            // between stages.
            final LogBuilder.TimedEntry timedEntry = new LogBuilder.TimedEntry();

            //
            // Start the flow from PREPARE(message).
            //
            void start() {
                CimLog.info("ChatSvc", timedEntry.build().field("message", message));

                //
                // PREPARE
                //
                setState(new ChatMessageStates.ContentProcessing(0.0));
                // The prepare progress and completion callbacks drive the rest of the flow;
                // nothing is delivered until prepare completes without error.
                message.prepare(this);
            }

            //
            // PREPARE(message)
            //

            @Override
            public void onPrepareProgress(double progress) {
                CimLog.info("ChatSvc", timedEntry.build().field("progress", progress));

                //
                // CONTENT PROCESSING
                //
                setState(new ChatMessageStates.ContentProcessing(progress));
            }

            @Override
            public void onPrepareComplete(@Nullable com.yy.cim.Error error) {
                if (error == null) {
                    CimLog.info("ChatSvc", timedEntry.buildWithMessage("Success"));

                    //
                    // DELIVERING
                    //
                    setState(new ChatMessageStates.Delivering());
                    // The uuid is marked pending before the RPC starts, so an echo arriving before
                    // the response is still caught.
                    addPending(message.getUuid());
                    ServiceRegistry.getService(Channel.class).run(new RPCSendMessage(message, this));
                } else {
                    CimLog.error("ChatSvc", timedEntry.buildWithMessage("Failed").field("error", error));

                    //
                    // COMPLETE
                    //
                    complete(error);
                }
            }

            //
            // SEND(message)
            //

            /**
             * @param timestamp The time where the server received this message.
             */
            @Override
            public void onMessageSendingSucceed(long timestamp) {
                CimLog.info("ChatSvc", timedEntry.build());

                //
                // ARCHIVED
                //
                archive(timestamp);
                complete(null);
            }

            @Override
            public void onMessageSendingFailed(@NonNull com.yy.cim.Error error) {
                CimLog.info("ChatSvc", timedEntry.build().field("error", error));

                //
                // FAILED
                //
                setState(new ChatMessageStates.Failed(error));
                // A failed send will not be echoed, so its uuid is dropped from the pending set.
                removePending(message.getUuid());
                complete(error);
            }

            //
            // Internal Helpers
            //

            private void setState(final ChatMessageStates.State state) {
                // State changes are posted to the context, so they are applied in the posted order
                // rather than on the calling thread.
                CimContext.get().post(new Runnable() {
                    @Override
                    public void run() {
                        message.setState(state);
                    }
                });
            }

            private void archive(final long timestamp) {
                CimContext.get().post(new Runnable() {
                    @Override
                    public void run() {
                        message.setTimestamp(timestamp);
                        message.setState(new ChatMessageStates.Archived());
                    }
                });
            }

            private void complete(@Nullable final com.yy.cim.Error error) {
                String errorString = (error == null ? "SUCCESS" : "FAILED - " + error);
                CimLog.info("ChatSvc", timedEntry.build().message(errorString));
                if (completion != null) {
                    // The completion is posted as well, after any state change queued before it.
                    CimContext.get().post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onCompleteSendingChatMessage(error);
                        }
                    });
                }
            }
        }.start();

        //
        // Accepted to be sent.
        //
        return true;
    }

    private boolean isValid(ChatMessage message) {
        //
        // Check [sender, receiver, uuid]
        //
        return (
                message != null &&
                message.getSender() != null &&
                message.getSender() == Users.getMe() &&
                message.getReceiver() != null &&
                message.getUuid() != null
        );
    }

    //
    // Listener Management
    //

    @Override
    public void addListener(Listener listener) {
        //
        // Add one listener into the set.
        //
        synchronized (listeners) {
            listeners.add(listener);
            CimLog.info("ChatSvc", LogBuilder.create().field("size", listeners.size()));
        }
    }

    @Override
    public void removeListener(Listener listener) {
        //
        // Remove one listener from the set.
        //
        synchronized (listeners) {
            listeners.remove(listener);
            CimLog.info("ChatSvc", LogBuilder.create().field("size", listeners.size()));
        }
    }

    //
    // Echo Control
    //

    private void addPending(String uuid) {
        synchronized (pendingUuids) {
            pendingUuids.add(uuid);
        }
    }

    private void removePending(String uuid) {
        synchronized (pendingUuids) {
            pendingUuids.remove(uuid);
        }
    }

    private boolean consumeEcho(ChatMessage message) {
        //
        // Consume the echo, if it was an echo message.
        //
        synchronized (pendingUuids) {
            if (pendingUuids.contains(message.getUuid())) {
                pendingUuids.remove(message.getUuid());
                return true;
            } else {
                return false;
            }
        }
    }

    //
    // Dispatcher
    //

    private void dispatch(ChatMessage message) {
        synchronized (listeners) {
            for (Listener listener : new HashSet<>(listeners)) {
                // Listeners run synchronously while the lock is held, so a listener adding or
                // removing listeners from another thread waits until dispatch ends. They run over
                // a copy of the set, so one may add or remove listeners in its callback.
                listener.onReceiveChatMessage(message);
            }
        }
    }
}
