package com.solvania.cxl.biz;

/**
 * Posted by CurrentUser after user info is saved. It carries no data, so subscribers re-read
 * prefs.
 */
public class MessageEvent {
}
