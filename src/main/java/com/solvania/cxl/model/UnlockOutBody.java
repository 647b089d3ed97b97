package com.solvania.cxl.model;

/**
 * 开锁和更新车辆的入参
 */
public class UnlockOutBody extends CarStatusOutBody {
}
