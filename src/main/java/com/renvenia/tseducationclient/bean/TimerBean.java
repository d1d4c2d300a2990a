/*
 * Holds start and end values that are set once in the constructor and have no setters. Nothing
 * checks that end is not before start.
 */
package com.renvenia.tseducationclient.bean;

public class TimerBean {
    private long start;
    private long end;

    public TimerBean(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
