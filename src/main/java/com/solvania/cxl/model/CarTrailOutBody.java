package com.solvania.cxl.model;

/**
 * 车辆轨迹的入参
 */
public class CarTrailOutBody extends CarStatusOutBody {
}
