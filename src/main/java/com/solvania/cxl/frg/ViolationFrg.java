/*
 * Form for reporting a violation or fault for a vehicle. onCreateView binds views, sets up a
 * four-column grid of selectable types backed by mDataList, and caps the free-text field at 50
 * characters. onViewCreated then loads the types and refills that shared list in place. Commit
 * requires a vehicle number and either a selected type or some free text, then posts the report
 * and calls finishSelf on success. The scan button opens a scanner fragment for a result, and the
 * last '='-separated part of the returned code fills the number field.
 */
package com.solvania.cxl.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.adapter.ViolationAdapter;
import com.solvania.cxl.bean.ViolationTypeVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.ViolationReportLoader;
import com.solvania.cxl.loader.ViolationTypeLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.ViolationInBody;
import com.solvania.cxl.model.ViolationOutBody;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.ListUtil;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.ArrayList;

public class ViolationFrg extends TitleFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.edit_number)
    EditText mNumberEdit;

    @BindView(R.id.edit_other)
    EditText mOtherEdit;

    @BindView(R.id.text_other)
    TextView mOtherText;

    private ViolationAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so fillData must change it in place and
     * notify, never replace it.
     */
    private ArrayList<ViolationTypeVO> mDataList;

    /**
     * Maximum length for the free-text field. The watcher trims anything beyond it and shows how
     * many characters remain.
     */
    private int textLength = 50;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_against, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        // initView creates mDataList and mAdapter, which fillData needs once loadData runs in
        // onViewCreated.
        initEdit();
        return rootView;
    }

    private void initEdit() {
        mOtherEdit.addTextChangedListener(watcher);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Both callbacks dismiss the loading indicator shown here, whether the load succeeds or
        // fails.
        showLoading();
        new ViolationTypeLoader().loadViolationType(new AbsLoader.RespReactor<ViolationInBody>() {
            @Override
            public void succeed(ViolationInBody body) {
                dismissLoadingDialog();
                fillData(body);
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
                ToastUtil.show(message);
            }
        });
    }

    private void fillData(ViolationInBody body) {
        // An empty type list leaves the grid as it was, rather than clearing it.
        if (ListUtil.isEmpty(body.getViolationaTypeList())) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(body.getViolationaTypeList());
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(act, 4));
        mDataList = new ArrayList<>();
        mAdapter = new ViolationAdapter(R.layout.cell_fault, mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.text_commit)
    void doCommit() {
        // checkInput returns true when the input is invalid and it has already shown the reason,
        // so true means stop here.
        if (checkInput()) {
            return;
        }
        ViolationOutBody outBody = new ViolationOutBody();
        outBody.setCarNum(mNumberEdit.getText().toString().trim());
        // The adapter turns the selected types into a single string, and its format is up to the
        // adapter.
        outBody.setViolationNum(mAdapter.getSelectString());
        outBody.setOtherViolation(mOtherEdit.getText().toString().trim());
        outBody.setUserID(curUser.getUid());

        showLoading();
        new ViolationReportLoader().reportViolation(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                dismissLoadingDialog();
                ToastUtil.show("上报成功");
                act.finishSelf();
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
                ToastUtil.show(message);
            }
        });
    }

    private boolean checkInput() {
        if (StringUtil.isEmpty(mNumberEdit.getText().toString().trim())) {
            ToastUtil.show("请输入车辆编号");
            return true;
        } else if (!mAdapter.isSelect() && StringUtil.isEmpty(mOtherEdit.getText().toString().trim())) {
            ToastUtil.show("至少选择一项故障内容");
            return true;
        }
        return false;
    }

    @OnClick(R.id.image_scan)
    void jumpScan() {
        // 104 is the request code that onActivityResult checks for to recognise the scan reply.
        ActivitySwitcher.startFrgForResult(act, ScanFrg.class, null, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns here and leaves the number field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 104) {
            String result = data.getStringExtra("barCode");
            if (StringUtil.isEmpty(result)) {
                return;
            }
            // Example: "code=A123" splits to ["code", "A123"], so "A123" is used. A code with no
            // '=' splits to itself and is used whole.
            String[] answers = result.split("=");
            String number = answers[answers.length - 1];
            mNumberEdit.setText(number);
            // Moves the cursor to the end of the filled-in number.
            mNumberEdit.setSelection(number.length());
        }
    }

    @Override
    public String getTitleName() {
        return "违规违停";
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: a paste that makes 55 characters deletes positions 50 to 55, and the
            // counter shows 0. The delete fires the watcher once more, which then finds 50
            // characters and only refreshes the counter.
            if (s.length() > textLength) {
                s.delete(textLength, s.length());
            }
            int left = textLength - s.length();
            mOtherText.setText(String.valueOf(left));
        }
    };
}
