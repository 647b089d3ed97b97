package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.BalanceInBody;
import com.solvania.cxl.model.BalanceOutBody;

/**
 * 余额接口loader
 */
public class BalanceLoader extends BasePostLoader<BalanceOutBody, BalanceInBody> {
}
