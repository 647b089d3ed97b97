/*
 * Holds a site-list reply: a service contact string and a list of SiteVO entries, through plain
 * accessors.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.bean.SiteVO;
import com.solvania.cxl.model.base.InBody;

import java.util.ArrayList;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: SiteInBody.java 描述: 站点信息的回参
 ***************************************************************************/
public class SiteInBody extends InBody {

    /**
     * The same field also appears on BaseUrlInBody.
     */
    private String serviceMobile;
    /**
     * Stays null when unset; the getter returns the stored ArrayList itself, not a copy.
     */
    private ArrayList<SiteVO> siteList;

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public ArrayList<SiteVO> getSiteList() {
        return siteList;
    }

    public void setSiteList(ArrayList<SiteVO> siteList) {
        this.siteList = siteList;
    }
}
