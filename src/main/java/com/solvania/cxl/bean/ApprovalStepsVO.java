/*
 * Describes one step in an approval chain: the checker's identity, department and role, the step,
 * its comment, its state and its creation time. Every field is a String with a matching getter and
 * setter, and nothing is parsed or checked. So approvalType is not restricted to the three states
 * listed beside it, and createDatetime stays in whatever text form it was set.
 */
package com.solvania.cxl.bean;

public class ApprovalStepsVO {

    private String approvalComment;//意见
    private String approvalStep;//步骤
    private String approvalType;//审批状态 checked 已通过  reject 已拒绝 not_reached 未到当前审批步骤
    private String checkerDepartmentName;//审批人部门名称
    private String checkerName;//审批人姓名
    private String checkerRoleName;//审批人角色
    private String checkerUuid;//审批人 uuid
    /**
     * Steps and dates are kept as text, so ordering steps or comparing times needs parsing by the
     * caller; the class offers no comparison.
     */
    private String createDatetime;//审批创建时间

    public String getApprovalComment() {
        return approvalComment;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public String getApprovalStep() {
        return approvalStep;
    }

    public void setApprovalStep(String approvalStep) {
        this.approvalStep = approvalStep;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getCheckerDepartmentName() {
        return checkerDepartmentName;
    }

    public void setCheckerDepartmentName(String checkerDepartmentName) {
        this.checkerDepartmentName = checkerDepartmentName;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public String getCheckerRoleName() {
        return checkerRoleName;
    }

    public void setCheckerRoleName(String checkerRoleName) {
        this.checkerRoleName = checkerRoleName;
    }

    public String getCheckerUuid() {
        return checkerUuid;
    }

    public void setCheckerUuid(String checkerUuid) {
        this.checkerUuid = checkerUuid;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }
}
