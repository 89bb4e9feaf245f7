package com.tm.yuba.listener;

/**
 * Reports a tap on a list row.
 */
public interface RecycleListener {
    void onclick();
}
