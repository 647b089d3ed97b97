/*
 * Holds an image-upload reply: the uploaded file's address and id, mapped from snake_case keys to
 * camelCase fields.
 */
package com.solvania.cxl.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.solvania.cxl.model.base.InBody;

/**
 * 上传图片回参
 */
public class ImagePostInBody extends InBody {

    /**
     * fastjson's JSONField name ties the attachment_url key to this field, so renaming the Java
     * field does not change the key.
     */
    @JSONField(name = "attachment_url")
    private String attachmentUrl;

    @JSONField(name = "attachment_uuid")
    private String attachmentUuid;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public void setAttachmentUuid(String attachmentUuid) {
        this.attachmentUuid = attachmentUuid;
    }
}
