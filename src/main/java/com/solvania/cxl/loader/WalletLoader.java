/*
 * Posts a WalletOutBody carrying the current user id to "getMyWallet" and parses the reply into a
 * WalletInBody.
 */
package com.solvania.cxl.loader;

import com.solvania.cxl.loader.base.BasePostLoader;
import com.solvania.cxl.model.WalletInBody;
import com.solvania.cxl.model.WalletOutBody;

public class WalletLoader extends BasePostLoader<WalletOutBody, WalletInBody> {

    private static final String PATH = "getMyWallet";

    public void loadWallet(RespReactor<WalletInBody> rea) {
        load(genUrl(PATH), new WalletOutBody(curUser.getUid()), rea);
    }

}
