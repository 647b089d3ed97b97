package com.solvania.cxl.biz;

/**
 * Marker event with no fields. Subscribers react to the type alone.
 */
public class LogoutEvent {
}
