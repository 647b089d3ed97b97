/*
 * Holds one notification with its title, content, name, owner and creation time, plus identifiers
 * for the approval, assignment, case or case step it concerns. Everything is plain state with
 * getters and setters. The class does not enforce which of those reference fields are set, so a
 * reader should test each for null before following it.
 */
package com.solvania.cxl.bean;

public class NotificationVO {

    /**
     * createDatetime is text rather than a time value, so ordering notifications needs the caller
     * to parse it.
     */
    private String createDatetime;
    private String approvalUuid;
    private String assignmentUuid;
    private String caseStepUuid;
    private String caseUuid;
    private String content;
    /**
     * fakeId is the only primitive field and reads 0 when never set, while the String fields read
     * null.
     */
    private int fakeId;
    /**
     * notificationsName and title are separate fields, and neither setter copies into the other.
     */
    private String notificationsName;
    private String notificationsUuid;
    private String title;
    private String userUuid;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }
    public String getApprovalUuid() {
        return approvalUuid;
    }

    public void setApprovalUuid(String approvalUuid) {
        this.approvalUuid = approvalUuid;
    }

    public String getAssignmentUuid() {
        return assignmentUuid;
    }

    public void setAssignmentUuid(String assignmentUuid) {
        this.assignmentUuid = assignmentUuid;
    }

    public String getCaseStepUuid() {
        return caseStepUuid;
    }

    public void setCaseStepUuid(String caseStepUuid) {
        this.caseStepUuid = caseStepUuid;
    }

    public String getCaseUuid() {
        return caseUuid;
    }

    public void setCaseUuid(String caseUuid) {
        this.caseUuid = caseUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFakeId() {
        return fakeId;
    }

    public void setFakeId(int fakeId) {
        this.fakeId = fakeId;
    }

    public String getNotificationsName() {
        return notificationsName;
    }

    public void setNotificationsName(String notificationsName) {
        this.notificationsName = notificationsName;
    }

    public String getNotificationsUuid() {
        return notificationsUuid;
    }

    public void setNotificationsUuid(String notificationsUuid) {
        this.notificationsUuid = notificationsUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }


}
