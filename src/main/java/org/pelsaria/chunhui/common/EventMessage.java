/*
 * Two event types that carry their values in plain public fields, each set by the constructor.
 */
package org.pelsaria.chunhui.common;

/**
 * Events posted on EventBus between the columns and their screens.
 */
public class EventMessage {

    public static class FlutterViewEvent {
        public String msg;

        public FlutterViewEvent(String msg) {
            this.msg = msg;
        }
    }

    /** The reader switched from one column to another. */
    public static class ColumnSwitchEvent {
        public int from;
        public int to;

        /**
         * from and to are the two columns as the poster passes them.
         */
        public ColumnSwitchEvent(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }
}
