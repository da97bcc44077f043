/*
 * Defines the states a chat message passes through as implementations of the marker interface
 * State; ChatMessage.setState stores one and hands the old and new states to listeners. Init,
 * Delivering and Archived carry no data, ContentProcessing carries a progress value, and Failed
 * carries an error.
 */
package com.yy.cim.messages.chat;

import android.support.annotation.NonNull;

public final class ChatMessageStates {

    public interface State {}

    // 不可变
    public static class Archived implements State {
        @Override
        public String toString() {
            return "[StateDelivered]";
        }
    }

    public static class ContentProcessing implements State {
        /**
         * Progress value exactly as passed to the constructor; no range is enforced here.
         */
        public final double mProgress;
        public ContentProcessing(double progress) { mProgress = progress;}
        @Override
        public String toString() {
            return "[ContentProcessing: " + mProgress + "]";
        }
    }

    // 不可变
    public static class Delivering implements State {
        @Override
        public String toString() {
            return "[Delivering]";
        }
    }

    // 不可变
    public static class Failed implements State {
        @NonNull public final com.yy.cim.Error error;
        public Failed(@NonNull com.yy.cim.Error error) { this.error = error; }
        @Override
        public String toString() {
            return "[Failed: " + error + "]";
        }
    }

    // 不可变
    public static class Init implements State {
        @Override
        public String toString() {
            return "[Init]";
        }
    }
}
