/*
 * Data holder with one field, the address of an advertising image.
 */
package com.solvania.cxl.bean;

/**
 * 广告图片
 */
public class ImageVO {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
