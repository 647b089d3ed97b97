/*
 * Holds one approval request for a case: its creator, title, description, type, status, case and
 * case phase, procedure, timestamps and attachments. All state is plain fields with getters and
 * setters and no derived values, so each field holds only what was last set on it. The creator's
 * name is kept twice, in approvalCreatorName and creatorName, and neither setter fills the other.
 * Code that reads one of them must be sure the producer set that one.
 */
package com.solvania.cxl.bean;

import java.util.List;

/**
 * des : 流程 （审批、通知、分配）VO
 */
public class ApprovalVO {
    /*
     进行中的审批
     */
    public static final String DOING = "doing";

    /**
     * The attachment list is stored by reference, so a caller that mutates the list after setting
     * it changes what getUrlAndName returns.
     */
    private List<AttachmentVO> urlAndName;
    private String approvalCreatorName;
    private String approvalCreatorUuid;
    private String approvalDsp;
    private String approvalProcedureUuid;
    /**
     * A free-form String. This class neither compares it with DOING nor limits it to any set of
     * values, so any string, including null, may be stored.
     */
    private String approvalStatus;
    private String approvalTitle;
    private String approvalType;
    private String approvalUuid;
    private String caseMajorLawyer;
    private String casePhaseUuid;
    /**
     * caseUuid and casePhaseUuid are independent strings, and nothing here checks that the phase
     * belongs to the case.
     */
    private String caseUuid;
    /**
     * createDatetime, startDatetime and updateDatetime are text, not time values. Sorting or
     * comparing approvals by time requires the caller to parse them in whatever format the
     * producer used.
     */
    private String createDatetime;
    /**
     * fakeId is the only primitive field, so it reads 0 rather than null when never set, and an
     * unset value cannot be told from a real 0.
     */
    private int fakeId;
    private String startDatetime;
    private String updateDatetime;
    private String creatorAvatarUrl;
    private String approvalCreatorPosition;
    private String creatorName;


    public String getCreatorName() {
        return creatorName;
    }


    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getApprovalCreatorPosition() {
        return approvalCreatorPosition;
    }

    public void setApprovalCreatorPosition(String approvalCreatorPosition) {
        this.approvalCreatorPosition = approvalCreatorPosition;
    }

    public String getApprovalCreatorName() {
        return approvalCreatorName;
    }

    public void setApprovalCreatorName(String approvalCreatorName) {
        this.approvalCreatorName = approvalCreatorName;
    }

    public List<AttachmentVO> getUrlAndName() {
        return urlAndName;
    }

    public void setUrlAndName(List<AttachmentVO> urlAndName) {
        this.urlAndName = urlAndName;
    }

    public String getApprovalCreatorUuid() {
        return approvalCreatorUuid;
    }

    public void setApprovalCreatorUuid(String approvalCreatorUuid) {
        this.approvalCreatorUuid = approvalCreatorUuid;
    }

    public String getApprovalDsp() {
        return approvalDsp;
    }

    public void setApprovalDsp(String approvalDsp) {
        this.approvalDsp = approvalDsp;
    }

    public String getApprovalProcedureUuid() {
        return approvalProcedureUuid;
    }

    public void setApprovalProcedureUuid(String approvalProcedureUuid) {
        this.approvalProcedureUuid = approvalProcedureUuid;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalTitle() {
        return approvalTitle;
    }

    public void setApprovalTitle(String approvalTitle) {
        this.approvalTitle = approvalTitle;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getApprovalUuid() {
        return approvalUuid;
    }

    public void setApprovalUuid(String approvalUuid) {
        this.approvalUuid = approvalUuid;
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

    public int getFakeId() {
        return fakeId;
    }

    public void setFakeId(int fakeId) {
        this.fakeId = fakeId;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public void setCreatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
    }
}
