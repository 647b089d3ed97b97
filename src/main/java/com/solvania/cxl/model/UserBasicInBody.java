/*
 * Holds a user's basic profile reply: identity, contact and car number, balance, unlock time, and
 * four int status flags. Three of the flags are read back as booleans true only when the stored
 * value is 1, while the riding flag comes back as the raw int. The flags start at -1 so an unset
 * flag differs from an explicit 0.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.InBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: UserBasicInBody.java 描述: 用户基本信息的回参
 ***************************************************************************/
public class UserBasicInBody extends InBody {

    private String userID;
    private String name;
    private String mobile;
    private String carNum;
    /**
     * Starting at -1 rather than Java's default 0 lets getIsRiding report unset as -1; for the
     * three boolean getters, -1 and 0 both give false.
     */
    private int isDeposit = -1;
    private int isCertification = -1;
    private int isPay = -1;
    private int isRiding = -1;
    /**
     * A String, so the balance must be parsed before any arithmetic.
     */
    private String userMoney;
    /**
     * A long defaulting to 0 when unset; its unit is not set by this class.
     */
    private long unlockTime;

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns true only for 1; for example 0, -1 or 2 all give false.
     */
    public boolean getIsDeposit() { return isDeposit == 1; }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public boolean getIsCertification() {
        return isCertification == 1;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public boolean getIsPay() {
        return isPay == 1;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Unlike the three boolean getters, returns the raw int, so a caller can see -1 for a value
     * that was never set.
     */
    public int getIsRiding() {
        return isRiding;
    }

    public void setIsRiding(int isRiding) {
        this.isRiding = isRiding;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }


    public enum RidingStatus {riding, unrid, temp}
}
