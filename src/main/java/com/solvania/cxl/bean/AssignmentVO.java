/*
 * Holds one assignment: its title, description, status, deadline, creator, assigned users,
 * attachments and case, the case given both as identifiers and as an embedded CaseVO. Every field
 * is plain state with a getter and setter and no derived value. The embedded caseInfo and the
 * separate caseUuid, casePhaseUuid and caseMajorLawyer fields are therefore never kept in step
 * here. The creator's name appears twice, in assignmentCreatorName and creatorName, and neither is
 * filled from the other.
 */
package com.solvania.cxl.bean;

import java.util.List;

/**
 * des :  流程 （审批、通知、分配）VO
 */
public class AssignmentVO {
    /*
     进行中的审批
     */
    public static final String DOING = "doing";


    private List<AttachmentVO> urlAndName;
    /**
     * Assigned users are held only as identifiers. The list reference passed in is stored
     * directly, so an empty list, a null list and duplicate identifiers all pass through
     * unchanged.
     */
    private List<String> assignedUsersUuid;
    private String assignmentCreatorName;
    private String assignmentCreatorUuid;
    /**
     * The deadline is text, so checking whether it has passed requires the caller to parse it;
     * nothing here compares it with any date.
     */
    private String assignmentDeadline;
    private String assignmentDsp;
    /**
     * This class does not compare the status with DOING or restrict it, so any string, including
     * null, may be stored.
     */
    private String assignmentStatus;
    private String assignmentTitle;
    private String assignmentUuid;
    /**
     * attachmentList is a single String kept alongside the urlAndName list of AttachmentVO. The
     * two are set separately and this class never keeps them in step.
     */
    private String attachmentList;
    /**
     * caseInfo is a nested CaseVO held by reference. It may be null even when caseUuid is set,
     * since no setter links them.
     */
    private CaseVO caseInfo;
    private String caseMajorLawyer;
    private String casePhaseUuid;
    private String caseUuid;
    private String createDatetime;
    private String creatorAvatarUrl;
    private String creatorName;
    private String updateDatetime;
    /**
     * fakeId defaults to 0, so an unset value cannot be told apart from a real 0.
     */
    private int fakeId;

    public List<String> getAssignedUsersUuid() {
        return assignedUsersUuid;
    }

    public void setAssignedUsersUuid(List<String> assignedUsersUuid) {
        this.assignedUsersUuid = assignedUsersUuid;
    }

    public String getAssignmentCreatorName() {
        return assignmentCreatorName;
    }

    public void setAssignmentCreatorName(String assignmentCreatorName) {
        this.assignmentCreatorName = assignmentCreatorName;
    }

    public String getAssignmentCreatorUuid() {
        return assignmentCreatorUuid;
    }

    public void setAssignmentCreatorUuid(String assignmentCreatorUuid) {
        this.assignmentCreatorUuid = assignmentCreatorUuid;
    }

    public String getAssignmentDeadline() {
        return assignmentDeadline;
    }

    public void setAssignmentDeadline(String assignmentDeadline) {
        this.assignmentDeadline = assignmentDeadline;
    }

    public String getAssignmentDsp() {
        return assignmentDsp;
    }

    public void setAssignmentDsp(String assignmentDsp) {
        this.assignmentDsp = assignmentDsp;
    }

    public String getAssignmentStatus() {
        return assignmentStatus;
    }

    public void setAssignmentStatus(String assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public String getAssignmentTitle() {
        return assignmentTitle;
    }

    public void setAssignmentTitle(String assignmentTitle) {
        this.assignmentTitle = assignmentTitle;
    }

    public String getAssignmentUuid() {
        return assignmentUuid;
    }

    public void setAssignmentUuid(String assignmentUuid) {
        this.assignmentUuid = assignmentUuid;
    }

    public String getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(String attachmentList) {
        this.attachmentList = attachmentList;
    }

    public CaseVO getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(CaseVO caseInfo) {
        this.caseInfo = caseInfo;
    }

    public String getCaseMajorLawyer() {
        return caseMajorLawyer;
    }

    public void setCaseMajorLawyer(String caseMajorLawyer) {
        this.caseMajorLawyer = caseMajorLawyer;
    }

    public String getCasePhaseUuid() {
        return casePhaseUuid;
    }

    public void setCasePhaseUuid(String casePhaseUuid) {
        this.casePhaseUuid = casePhaseUuid;
    }

    public String getCaseUuid() {
        return caseUuid;
    }

    public void setCaseUuid(String caseUuid) {
        this.caseUuid = caseUuid;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public int getFakeId() {
        return fakeId;
    }

    public void setFakeId(int fakeId) {
        this.fakeId = fakeId;
    }

    public List<AttachmentVO> getUrlAndName() {
        return urlAndName;
    }

    public void setUrlAndName(List<AttachmentVO> urlAndName) {
        this.urlAndName = urlAndName;
    }

}
