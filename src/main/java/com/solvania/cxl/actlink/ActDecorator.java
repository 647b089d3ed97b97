/*
 * Two callbacks that bracket content view setup, one running before it and one after.
 */
package com.solvania.cxl.actlink;

/**
 * 用于在onCreate中 进行一些通用的布置
 */
public interface ActDecorator {
    void afterContentView();

    void beforeContentView();
}
