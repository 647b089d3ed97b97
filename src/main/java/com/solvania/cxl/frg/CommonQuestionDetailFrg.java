/*
 * A web page fragment whose title and URL are set through a chainable setter that returns the
 * fragment itself.
 */
package com.solvania.cxl.frg;

public class CommonQuestionDetailFrg extends WebFragment {

    public CommonQuestionDetailFrg setTitleUrl(String title, String url) {
        this.title = title;
        this.uri = url;
        return this;
    }
}
