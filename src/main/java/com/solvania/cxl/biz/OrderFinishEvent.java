package com.solvania.cxl.biz;

/**
 * Empty marker event. Only its type carries meaning to EventBus subscribers.
 */
public class OrderFinishEvent {
}
