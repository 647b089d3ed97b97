package com.solvania.cxl.bean;

/**
 * 员工
 */
public class EmployeeVO {
}
