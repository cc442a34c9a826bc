package com.app.main.lock.control.result;

/** How a lock-screen feed refresh ended. */
public enum ReportStatus {
    SUCCESS,
    ERROR
}
