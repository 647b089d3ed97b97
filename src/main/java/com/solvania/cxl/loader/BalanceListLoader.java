/*
 * Posts a BalanceListOutBody to the balanceDetail endpoint and passes the reply, typed as
 * BalanceListInBody, to the caller's reactor through the inherited load and genUrl.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.BalanceListInBody;
import com.solvania.cxl.model.BalanceListOutBody;

public class BalanceListLoader extends BasePostLoader<BalanceListOutBody, BalanceListInBody>{
    private static final String PATH = "balanceDetail";
    public void loadList(BalanceListOutBody body, AbsLoader.RespReactor<BalanceListInBody> response) {
        load(genUrl(PATH), body, response);
    }
}
