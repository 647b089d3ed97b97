/*
 * Carries an image upload request as a single file name, exposed under the key "file" and settable
 * in a chained call.
 */
package com.solvania.cxl.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.solvania.cxl.model.base.OutBody;

/**************************************************************************
 * 项目: CXL
 * 包名: com.solvania.cxl.model
 * 文件名: ImagePostOutBody.java 描述: 上传图片的入参
 ***************************************************************************/
public class ImagePostOutBody extends OutBody {

    private String fileName;

    /**
     * The same JSONField name sits on both getter and setter, so the property uses the key file
     * instead of fileName.
     */
    @JSONField(name = "file")
    public String getFileName() {
        return fileName;
    }

    @JSONField(name = "file")
    public ImagePostOutBody setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
