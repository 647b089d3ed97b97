/*
 * Pairs one department with the list of its employees, storing both by reference through plain
 * getters and setters; either may be null until set.
 */
package com.solvania.cxl.bean;

import java.util.List;

/**
 * des     ：部门VO
 */
public class DepEpVO {

    private DepartmentVO department;
    private List<EmployeeVO> epListMap;

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public List<EmployeeVO> getEpListMap() {
        return epListMap;
    }

    public void setEpListMap(List<EmployeeVO> epListMap) {
        this.epListMap = epListMap;
    }


}
