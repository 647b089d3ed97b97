/*
 * Turns raw HTTP reply text into a BaseResp and routes it to a caller's RespReactor. Subclasses
 * pass the reply string to parseObj and its result to dataBack, which runs checkResp before
 * calling succeed. A head resultCode other than "0" ends in failed, and code "1" also signs the
 * user out. Shared app objects come from GlobalBeans when a loader is built.
 */
package com.solvania.cxl.loader.base;

import com.alibaba.fastjson.JSONObject;
import com.solvania.cxl.GlobalBeans;
import com.solvania.cxl.biz.CurrentUser;
import com.solvania.cxl.biz.LogoutEvent;
import com.solvania.cxl.http.HttpProvider;
import com.solvania.cxl.model.base.BaseResp;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.model.base.InHead;
import com.solvania.cxl.net.INetState;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;

public abstract class AbsLoader {

    // 业务错误码
    private static final String RETURN_PASSWORD_WRONG = "002";
    /**
     * Compared exactly with the head resultCode, while BIZ_OK is a prefix test on the body result,
     * so "01" passes as a business code but not as a result code.
     */
    private static final String RETURN_OK = "0";
    private static final String PASSWORD_WRONG = "2";
    /**
     * Head code for an account logged in on another device.
     */
    private static final String OTHER_LOGIN = "1";
    private static final String BIZ_OK = "0";

    protected static final String KEY_BODY = "body";
    protected static final String KEY_HEAD = "head";

    /**
     * These are read once per loader instance, so an existing loader keeps the objects it got at
     * construction.
     */
    protected final GlobalBeans beans = GlobalBeans.getSelf();
    protected final HttpProvider httpProvider = beans.getHttpProvider();
    protected final CurrentUser curUser = beans.getCurUser();
    protected final INetState netState = beans.getNetState();

    protected AbsLoader() {}

    protected abstract Logger logger();
    protected abstract Class<? extends InBody> inBodyClass();

    protected String genUrl(String format, Object... args) {
        // The "api.root" system property overrides the default root; the formatted path and ".php"
        // follow, so "unlockCar" yields root + "unlockCar.php".
        return System.getProperty("api.root", "https://www.api-host.example/api/app/") + String.format(Locale.getDefault(), format, args) + ".php";
    }


    protected BaseResp parseObj(String resp) {
        // A null reply means the HTTP call gave no text; null is returned so checkResp reports a
        // network error.
        if (resp == null) {
            // 请求是否因为网络异常而失败
            if (netState != null) {
                logger().error("Http Error. {}", (netState != null && netState.isUnavailable()) ? "Cause net broken!" : "But net Ok.");
            }
            return null;
        }

        try {
            BaseResp baseResp = new BaseResp();
            JSONObject object = JSONObject.parseObject(resp);
            InHead head = new InHead();
            head.setResultCode(object.getString("resultCode"));
            head.setResultCodeDetail(object.getString("resultCodeDetail"));
            baseResp.setHead(head);
            // An empty or missing "data" is parsed as "{}", so a successful parse always carries a
            // non-null body of the expected class.
            if (!StringUtil.isEmpty(object.getString("data"))) {
                baseResp.setBody(JSONObject.parseObject(object.getString("data"), this.inBodyClass()));
            } else {
                baseResp.setBody(JSONObject.parseObject("{}", this.inBodyClass()));
            }
            return baseResp;
        } catch (Exception e) {
            logger().error("json parse error:{}", e.getMessage());
            logger().error(resp);
        }
        return null;
    }

    protected void dataBack(RespReactor rea, BaseResp resp) {
        if (rea == null) {
            logger().warn("Null reactor!");
            return;
        }

        // Exceptions thrown inside the reactor's callbacks are caught and logged here rather than
        // escaping into the HTTP listener.
        try {
            if (checkResp(rea, resp)) {
                rea.succeed((resp.getBody()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger().warn("Exception:{}", e.getLocalizedMessage());
        }
    }

    protected boolean isRespNoError(BaseResp resp) {
        // Needs a resultCode of exactly "0" and a body result starting with "0"; the one-argument
        // check used here has no logout side effect.
        return (resp != null) && isReturnOk(resp.getHead().getResultCode()) && this.isBizOk(resp.getBody().getResult());
    }

    /**
     * For code "1" it also shows a toast, clears the current user and posts a LogoutEvent,
     * provided GlobalBeans and its user exist.
     */
    private static boolean isReturnOk(String code, String detail) {
        if (RETURN_OK.equals(code)) {
            return true;
        } else if (OTHER_LOGIN.equals(code)) {
            if (GlobalBeans.getSelf() != null && GlobalBeans.getSelf().getCurUser() != null) {
                ToastUtil.show("该账号已经在其他设备登录");
                // 清除用户信息
                GlobalBeans.getSelf().getCurUser().logout();
                // 退出登录
                EventBus.getDefault().post(new LogoutEvent());
            }
        }
        return false;
    }

    private static boolean isReturnOk(String code) {
        return RETURN_OK.equals(code);
    }

    protected boolean isBizOk(String bizCode) {
        return (bizCode != null) && bizCode.startsWith(BIZ_OK);
    }

    protected boolean isPasswordWrong(String bizCode) {
        return (bizCode != null) && (bizCode.startsWith(PASSWORD_WRONG) || bizCode.startsWith(RETURN_PASSWORD_WRONG));
    }

    protected boolean checkResp(RespReactor<?> rea, BaseResp resp) {
        // A null reply or head reaches the reactor as failed, with a null code and the message
        // "网络错误" (network error).
        if (resp == null || resp.getHead() == null) {
            rea.failed(null, "网络错误");
            return false;
        }
        String rCode = resp.getHead().getResultCode();
        String rDetail = resp.getHead().getResultCodeDetail();
        if (!isReturnOk(rCode, resp.getHead().getResultCodeDetail())) {
            logger().warn("err--code:{},desc:{}", rCode, rDetail);

            rea.failed(rCode, rDetail);
            this.showWrongDialog(rCode);
            return false;
        }
        return true;
    }

    private void showWrongDialog(String bizCode) {
        this.isPasswordWrong(bizCode);
    }


    /**
     * Callback for one request: succeed receives the parsed body, and failed receives the head
     * code and detail, or a null code when no usable reply came back.
     */
    public interface RespReactor<BODY extends InBody> {
        void succeed(BODY body);

        void failed(String code, String desc);
    }

}
