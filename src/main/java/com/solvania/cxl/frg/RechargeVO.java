/*
 * One cell of the recharge amount grid; getItemType lets a multi-type adapter pick a layout for
 * each cell.
 */
package com.solvania.cxl.frg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 充值金额格子：itemType 0 固定金额，1 自定义金额
 */
public class RechargeVO implements MultiItemEntity {

    private final int itemType;
    private final int money;

    /**
     * Both values are fixed here, and no check ties money to the item type.
     */
    public RechargeVO(int itemType, int money) {
        this.itemType = itemType;
        this.money = money;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMoney() {
        return money;
    }
}
