/*
 * Collects a real name and an ID card number and submits them to certify the current user. A click
 * on the commit view first runs checkInput. If the input passes, the request is sent with the
 * user's id. On success, the cached user is marked certified, a MessageEvent is posted on the
 * default EventBus, and the host activity is closed. On failure, the server's message is shown and
 * the form stays open.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.MessageEvent;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.CertificationLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.CertificationOutBody;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CertificationFrg extends TitleFragment {

    @BindView(R.id.edit_name)
    EditText mNameEdit;
    @BindView(R.id.edit_number)
    EditText mNumberEdit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_certification, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "实名认证";
    }

    @OnClick(R.id.text_commit)
    void commit() {
        // checkInput returns true when the input is rejected, so true means stop here.
        if (checkInput()) {
            return;
        }

        // final so that the success callback can read back the submitted real name.
        final CertificationOutBody outBody = new CertificationOutBody();
        outBody.setUserID(curUser.getUid());
        outBody.setRealName(mNameEdit.getText().toString().trim());
        outBody.setCardNum(mNumberEdit.getText().toString().trim());

        showLoading();
        new CertificationLoader().doCertification(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                dismissLoadingDialog();
                ToastUtil.show("认证成功");
                // Updates the in-memory user: the certified flag is set to 1 and the name to the
                // submitted value.
                curUser.getUserBasic().setIsCertification(1);
                curUser.getUserBasic().setName(outBody.getRealName());
                MessageEvent event = new MessageEvent();
                EventBus.getDefault().post(event);
                act.finishSelf();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoadingDialog();
                ToastUtil.show(errorMessage);
            }
        });
    }

    private boolean checkInput() {
        if (StringUtil.isEmpty(mNameEdit.getText().toString().trim())) {
            ToastUtil.show("请输入姓名");
            return true;
        }
        if (StringUtil.isEmpty(mNumberEdit.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码");
            return true;
        }
        // Checks only the length of the trimmed text: 17 characters are rejected, and 18 or more
        // pass.
        if (mNumberEdit.getText().toString().trim().length() < 18) {
            ToastUtil.show("请输入正确的身份证号码");
            return true;
        }
        return false;
    }
}
