/*
 * Holds the set of web addresses and app settings returned as an InBody, as plain fields with
 * getters and setters and no logic between them. Every field starts as null until a setter runs,
 * and each getter hands back exactly what was last stored. Values that look numeric, such as the
 * version code and deposit amount, are kept as strings. The image list is the one structured
 * field.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.ImageVO;
import com.solvania.cxl.model.base.InBody;

import java.util.List;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: BaseUrlInBody.java 描述: 基础WebUrl的回参
 ***************************************************************************/
public class BaseUrlInBody extends InBody {

    private String downloadUrl;
    private String aboutUrl;
    private String useGuideUrl;
    private String rechargeProUrl;
    private String registAndCerUrl;
    private String depositAndCostUrl;
    private String carAndRelatedrUrl;
    private String privacyEnsureUrl;
    private String payProUrl;
    private String userProUrl;
    /**
     * Kept as a String rather than a number, so any version comparison must parse it first and
     * handle null or non-numeric text.
     */
    private String androidVersionCode;
    /**
     * Also a String; a caller doing arithmetic on the amount has to convert it and decide what
     * null means.
     */
    private String depositMoney;

    /**
     * The only non-string field; its elements are ImageVO objects, and it stays null, not empty,
     * when never set.
     */
    private List<ImageVO> imgArr;

    private String travelAndBillingUrl;
    private String depositDetail;
    /**
     * The same field name and type also appear on SiteInBody, so both replies can carry this
     * value.
     */
    private String serviceMobile;

    private String returnRuleUrl;

    /**
     * Returns the stored list reference itself, so changes made through it by a caller alter this
     * object's list too.
     */
    public List<ImageVO> getImgArr() { return imgArr; }

    public void setImgArr(List<ImageVO> imgArr) { this.imgArr = imgArr; }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getRechargeProUrl() {
        return rechargeProUrl;
    }

    /**
     * Stores the given string as is, with no check for null or format, like every other setter
     * here.
     */
    public void setRechargeProUrl(String rechargeProUrl) { this.rechargeProUrl = rechargeProUrl; }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getPrivacyEnsureUrl() {
        return privacyEnsureUrl;
    }

    public void setPrivacyEnsureUrl(String privacyEnsureUrl) {
        this.privacyEnsureUrl = privacyEnsureUrl;
    }

    public String getPayProUrl() {
        return payProUrl;
    }

    public void setPayProUrl(String payProUrl) {
        this.payProUrl = payProUrl;
    }

    public String getUserProUrl() {
        return userProUrl;
    }

    public void setUserProUrl(String userProUrl) {
        this.userProUrl = userProUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUseGuideUrl() {
        return useGuideUrl;
    }

    public void setUseGuideUrl(String useGuideUrl) {
        this.useGuideUrl = useGuideUrl;
    }

    public String getRegistAndCerUrl() {
        return registAndCerUrl;
    }

    public void setRegistAndCerUrl(String registAndCerUrl) {
        this.registAndCerUrl = registAndCerUrl;
    }

    public String getDepositAndCostUrl() {
        return depositAndCostUrl;
    }

    public void setDepositAndCostUrl(String depositAndCostUrl) {
        this.depositAndCostUrl = depositAndCostUrl;
    }

    public String getCarAndRelatedrUrl() {
        return carAndRelatedrUrl;
    }

    public void setCarAndRelatedrUrl(String carAndRelatedrUrl) {
        this.carAndRelatedrUrl = carAndRelatedrUrl;
    }

    public String getTravelAndBillingUrl() {
        return travelAndBillingUrl;
    }

    public void setTravelAndBillingUrl(String travelAndBillingUrl) {
        this.travelAndBillingUrl = travelAndBillingUrl;
    }

    public String getReturnRuleUrl() {
        return returnRuleUrl;
    }

    public void setReturnRuleUrl(String returnRuleUrl) {
        this.returnRuleUrl = returnRuleUrl;
    }

    public String getDepositDetail() {
        return depositDetail;
    }

    public void setDepositDetail(String depositDetail) {
        this.depositDetail = depositDetail;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }
}
