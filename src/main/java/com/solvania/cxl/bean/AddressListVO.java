/*
 * Holds one contact-directory entry for an employee as plain fields, each with a getter and a
 * setter, and does no validation or conversion. Every String and List field starts out null until
 * its setter is called, so readers must handle null values. The class stores and returns what it
 * is given and has no other behavior.
 */
package com.solvania.cxl.bean;

import java.util.List;

/**
 * des : 通讯录VO
 */
public class AddressListVO {
    private String employeeHomePhone;
    private String employeeAvatarUrl;
    private String employeeName;
    private String employeePhone;
    private String employeeStaffID;
    private String employeeUuid;
    /**
     * Department and role names are kept as lists, not single strings. The setters store the
     * caller's list reference itself, so later changes to that list show through the getters.
     */
    private List<String> employeeDepartmentName;
    private List<String> employeeRoleName;


    public String getEmployeeHomePhone() {
        return employeeHomePhone;
    }

    public void setEmployeeHomePhone(String employeeHomePhone) {
        this.employeeHomePhone = employeeHomePhone;
    }

    public String getEmployeeAvatarUrl() {
        return employeeAvatarUrl;
    }

    public void setEmployeeAvatarUrl(String employeeAvatarUrl) {
        this.employeeAvatarUrl = employeeAvatarUrl;
    }


    public List<String> getEmployeeDepartmentName() {
        return employeeDepartmentName;
    }

    public void setEmployeeDepartmentName(List<String> employeeDepartmentName) {
        this.employeeDepartmentName = employeeDepartmentName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public List<String> getEmployeeRoleName() {
        return employeeRoleName;
    }

    public void setEmployeeRoleName(List<String> employeeRoleName) {
        this.employeeRoleName = employeeRoleName;
    }

    public String getEmployeeStaffID() {
        return employeeStaffID;
    }

    public void setEmployeeStaffID(String employeeStaffID) {
        this.employeeStaffID = employeeStaffID;
    }

    public String getEmployeeUuid() {
        return employeeUuid;
    }

    public void setEmployeeUuid(String employeeUuid) {
        this.employeeUuid = employeeUuid;
    }


}
