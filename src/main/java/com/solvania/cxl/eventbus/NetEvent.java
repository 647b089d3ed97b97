/*
 * Empty event type with no data; its class alone identifies it.
 */
package com.solvania.cxl.eventbus;

public class NetEvent {
}
