/*
 * Holds a department's name and identifier as two String fields with plain accessors. The Javadoc
 * above them shows sample values, and nothing here validates either field.
 */
package com.solvania.cxl.bean;

public class DepartmentVO {

    /**
     * department_name : default department
     * department_uuid : default_department_uuid
     */

    private String departmentName;
    private String departmentUuid;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }
}
