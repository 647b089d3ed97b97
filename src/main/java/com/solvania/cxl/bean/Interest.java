/*
 * Wraps a single list of InterestVO entries behind a getter and setter, storing the list by
 * reference.
 */
package com.solvania.cxl.bean;

import java.util.List;

public class Interest {

    private List<InterestVO> interest;

    public List<InterestVO> getInterest() {
        return interest;
    }

    public void setInterest(List<InterestVO> interest) {
        this.interest = interest;
    }


}
