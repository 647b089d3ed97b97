/*
 * Holds one work-log record: its title, description, identifiers, owning user and timing values,
 * as plain fields with getters and setters and no computed properties.
 */
package com.solvania.cxl.bean;

public class JobRecordVO {

    /**
     * createDatetime, startTime and endTime are longs while duration is a float. The class never
     * derives duration from startTime and endTime, so code that changes one must set the other to
     * match.
     */
    private long createDatetime;
    private float duration;
    private long endTime;
    /**
     * Numeric fields default to 0 when unset, so a 0 time or duration cannot be told from a
     * missing one.
     */
    private int fakeId;
    private String logDsp;
    /**
     * logRecordUuid, logUuid and userUuid are kept side by side as separate identifiers, and the
     * class checks no link between them.
     */
    private String logRecordUuid;
    private String logTitle;
    private String logUuid;
    private long startTime;
    private String userName;
    private String userUuid;

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFakeId() {
        return fakeId;
    }

    public void setFakeId(int fakeId) {
        this.fakeId = fakeId;
    }

    public String getLogDsp() {
        return logDsp;
    }

    public void setLogDsp(String logDsp) {
        this.logDsp = logDsp;
    }

    public String getLogRecordUuid() {
        return logRecordUuid;
    }

    public void setLogRecordUuid(String logRecordUuid) {
        this.logRecordUuid = logRecordUuid;
    }

    public String getLogTitle() {
        return logTitle;
    }

    public void setLogTitle(String logTitle) {
        this.logTitle = logTitle;
    }

    public String getLogUuid() {
        return logUuid;
    }

    public void setLogUuid(String logUuid) {
        this.logUuid = logUuid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
