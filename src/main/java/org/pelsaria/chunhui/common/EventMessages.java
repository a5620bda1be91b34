/*
 * A single progress event, whose fields say whether the work finished, what text goes with it, and
 * whether to show it as a toast.
 */
package org.pelsaria.chunhui.common;

/**
 * Events posted on EventBus.
 */
public class EventMessages {

    public static class ProgressMessage {
        public boolean isFinished;
        public String message;
        public boolean isShowToast;

        public ProgressMessage(boolean isFinished, String message, boolean isShowToast) {
            this.isFinished = isFinished;
            this.message = message;
            this.isShowToast = isShowToast;
        }
    }
}
