/*
 * Carries one announcement record: its creator, title, description, creation time, related event
 * and attachments, all as plain getter/setter fields with no logic. Attachments appear in two
 * forms, a list of AttachmentVO objects and a separate String of attachment identifiers. The class
 * keeps the two independent and never derives one from the other. Unset fields stay null, and
 * fakeId stays 0.
 */
package com.solvania.cxl.bean;

import java.util.List;

/**
 * des : 流程 （审批、通知、分配）VO
 */
public class AnnounceVO {

    /**
     * The list passed to setUrlAndName is stored and returned as is, so this object and the caller
     * share one list.
     */
    private List<AttachmentVO> urlAndName;
    private String announcementCreateName;
    private String announcementCreatorUuid;
    private String announcementDsp;
    private String announcementTitle;
    private String announcementUuid;
    private String createDatetime;
    private String eventUuid;
    private int fakeId;
    /**
     * Held as one String even though its name says list. Nothing in this class splits or parses
     * it, so any format rule belongs to the code that writes and reads it.
     */
    private String attachmentUuidList;

    public String getAnnouncementCreateName() {
        return announcementCreateName;
    }

    public void setAnnouncementCreateName(String announcementCreateName) {
        this.announcementCreateName = announcementCreateName;
    }

    public String getAnnouncementCreatorUuid() {
        return announcementCreatorUuid;
    }

    public void setAnnouncementCreatorUuid(String announcementCreatorUuid) {
        this.announcementCreatorUuid = announcementCreatorUuid;
    }

    public String getAnnouncementDsp() {
        return announcementDsp;
    }

    public void setAnnouncementDsp(String announcementDsp) {
        this.announcementDsp = announcementDsp;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }

    public String getAnnouncementUuid() {
        return announcementUuid;
    }

    public void setAnnouncementUuid(String announcementUuid) {
        this.announcementUuid = announcementUuid;
    }

    public String getAttachmentUuidList() {
        return attachmentUuidList;
    }

    public void setAttachmentUuidList(String attachmentUuidList) {
        this.attachmentUuidList = attachmentUuidList;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getEventUuid() {
        return eventUuid;
    }

    public void setEventUuid(String eventUuid) {
        this.eventUuid = eventUuid;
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
