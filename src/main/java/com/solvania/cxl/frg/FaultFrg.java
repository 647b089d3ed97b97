/*
 * Lets the user report a car fault. The user enters or scans a car number, picks fault types from
 * two grids of hard and non-hard types loaded from the server, and may add up to 50 characters of
 * other detail. The car number comes from the arguments, but the number stored in HtPrefs wins
 * while riding. On the first visit an explanatory dialog appears and HtPrefs records that it was
 * shown; the right image button reopens it. A successful submit closes the screen, refreshes user
 * info, opens OrderDetailFrg if riding, and resets the riding prefs.
 */
package com.solvania.cxl.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.actlink.NaviRightDecorator;
import com.solvania.cxl.adapter.FaultAdapter;
import com.solvania.cxl.bean.FaultTypeVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.AlertDialog;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.loader.FaultReportLoader;
import com.solvania.cxl.loader.FaultTypeLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.FaultReportOutBody;
import com.solvania.cxl.model.FaultTypeInBody;
import com.solvania.cxl.model.UserBasicInBody;
import com.solvania.cxl.model.base.InBody;
import com.solvania.cxl.util.ListUtil;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.ArrayList;

/**
 * 车辆故障
 */

public class FaultFrg extends TitleFragment implements NaviRightDecorator {

    @BindView(R.id.edit_number)
    EditText mNumberEdit;

    @BindView(R.id.rv_above)
    RecyclerView mAboveRv;

    @BindView(R.id.rv_below)
    RecyclerView mBelowRv;

    @BindView(R.id.edit_other)
    EditText mOtherEdit;

    @BindView(R.id.text_other)
    TextView mOtherText;

    /**
     * The above adapter shows hard types backed by mDataHard, and the below adapter shows non-hard
     * types backed by mDataNoHard. fillData refills these same list objects in place, so the
     * adapters keep their references.
     */
    private FaultAdapter mAboveAdapter;
    private FaultAdapter mBelowAdapter;
    private ArrayList<FaultTypeVO> mDataHard;
    private ArrayList<FaultTypeVO> mDataNoHard;
    /**
     * Maximum length of the other-fault text; the watcher enforces it and displays the remaining
     * count.
     */
    private int textLength = 50;
    /**
     * Starts empty so initEdit can place the cursor at its length when no number was passed.
     */
    private String carNum = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        String tempNum = getArguments().getString("car_num");
        if (!StringUtil.isEmpty(tempNum)) carNum = tempNum;
        // While the stored status is riding, the stored car number replaces any number from the
        // arguments.
        if(HtPrefs.getCarStatus(act) == UserBasicInBody.RidingStatus.riding.ordinal()) {
            carNum = HtPrefs.getCarNumber(act);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_fault, container, false);
        ButterKnife.bind(this, rootView);
        // initRecyclerView must run here, before onViewCreated calls loadData, because fillData
        // writes into the lists and adapters it creates.
        initRecyclerView();
        initEdit();
        initDialog();
        return rootView;
    }

    private void initDialog(){
        // false means the explanation dialog was never shown; showDialog sets the flag to true.
        boolean has = HtPrefs.getFaultDes(act);
        if (!has)
            showDialog();
    }

    private void initEdit(){
        mNumberEdit.setText(carNum);
        // Puts the cursor after the prefilled number.
        mNumberEdit.setSelection(carNum.length());
        mOtherEdit.addTextChangedListener(watcher);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData(){
        showLoading();
        new FaultTypeLoader().loadFaultType(new AbsLoader.RespReactor<FaultTypeInBody>() {
            @Override
            public void succeed(FaultTypeInBody body) {
                dismissLoadingDialog();
                fillData(body);
            }

            @Override
            public void failed(String errCode, String errMsg) {
                dismissLoadingDialog();
                ToastUtil.show(errMsg);
            }
        });
    }

    private void fillData(FaultTypeInBody body){
        // A list that ListUtil reports as empty leaves that grid's current items unchanged rather
        // than clearing them.
        if (!ListUtil.isEmpty(body.getHardTypeList())) {
            mDataHard.clear();
            mDataHard.addAll(body.getHardTypeList());
            mAboveAdapter.notifyDataSetChanged();
        }
        if (!ListUtil.isEmpty(body.getNoHardTypeList())) {
            mDataNoHard.clear();
            mDataNoHard.addAll(body.getNoHardTypeList());
            mBelowAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView(){
        // Both grids use four columns.
        mAboveRv.setLayoutManager(new GridLayoutManager(act, 4));
        mDataHard = new ArrayList<>();
        mAboveAdapter = new FaultAdapter(R.layout.cell_fault, mDataHard, true);
        mAboveRv.setAdapter(mAboveAdapter);

        mBelowRv.setLayoutManager(new GridLayoutManager(act, 4));
        mDataNoHard = new ArrayList<>();
        mBelowAdapter = new FaultAdapter(R.layout.cell_fault, mDataNoHard, false);
        mBelowRv.setAdapter(mBelowAdapter);
    }

    @OnClick(R.id.text_commit) void doCommit(){
        // checkInput returns true on invalid input and has already shown a toast, so submission
        // stops.
        if (checkInput()) return;
        FaultReportOutBody body = new FaultReportOutBody();
        body.setCarNum(mNumberEdit.getText().toString().trim());
        String strAbove = mAboveAdapter.getSelectString();
        String strBelow = mBelowAdapter.getSelectString();
        // Selected codes are merged so there is no stray comma: above "A" with below "B" gives
        // "A,B"; if one side is empty, only the other side's string is sent.
        if (StringUtil.isEmpty(strAbove)){
            body.setFailNum(strBelow);
        } else if (StringUtil.isEmpty(strBelow)) {
            body.setFailNum(strAbove);
        } else {
            body.setFailNum(strAbove + "," + strBelow);
        }
        body.setOtherFail(mOtherEdit.getText().toString().trim());
        body.setUserID(curUser.getUid());

        showLoading();
        new FaultReportLoader().reportFault(body, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody resp) {
                dismissLoadingDialog();
                ToastUtil.show("上报成功");
                // The riding check below reads HtPrefs before setInitRiding resets it; swapping
                // these steps would mean OrderDetailFrg never opens.
                act.finishSelf();
                curUser.fetchBasicInfo(null);
                int status = HtPrefs.getCarStatus(act);
                if (status == UserBasicInBody.RidingStatus.riding.ordinal()){
                    ActivitySwitcher.startFragment(act, OrderDetailFrg.class);
                }
                HtPrefs.setInitRiding(act);
            }

            @Override
            public void failed(String errCode, String errMsg) {
                dismissLoadingDialog();
                ToastUtil.show(errMsg);
            }
        });
    }

    /**
     * Returns true when input is invalid: the car number is blank, or neither grid has a
     * selection.
     */
    private boolean checkInput(){
        if (StringUtil.isEmpty(mNumberEdit.getText().toString().trim())){
            ToastUtil.show("请输入车辆编号");
            return true;
        } else if (!mAboveAdapter.isSelect() && !mBelowAdapter.isSelect()) {
            ToastUtil.show("至少选择一项故障内容");
            return true;
        }
        return false;
    }

    @OnClick(R.id.image_scan) void jumpScan(){
        // Request code 104 is matched in onActivityResult to fill in the scanned number.
        ActivitySwitcher.startFrgForResult(act, ScanFrg.class, null, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 104:
                String code = data.getStringExtra("barCode");
                if (StringUtil.isEmpty(code)) return;
                // Only the text after the last "=" is kept, e.g. "…?num=123" becomes "123"; a code
                // without "=" is used whole.
                String[] items = code.split("=");
                code = items[items.length - 1];
                mNumberEdit.setText(code);
                mNumberEdit.setSelection(code.length());
                break;
        }
    }

    @Override
    public void decorRightBtn(TextView rightBtn){

    }

    @Override
    public void decorRightImgBtn(ImageView rightImgBtn){
        rightImgBtn.setImageResource(R.mipmap.ic_fault_question);
        rightImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                showDialog();
            }
        });
    }

    @Override
    public String getTitleName(){
        return "车辆故障";
    }

    /**
     * Builds the refund explanation, adds it to the dialog's content view and shows it, then marks
     * it as seen.
     */
    private void showDialog(){
        View dialogView = View.inflate(act, R.layout.cell_fault_des, null);
        TextView textDescription = dialogView.findViewById(R.id.text_content);
        textDescription.setText("");
        String content = "如果该故障发生在骑行过程中,经工作人员核实故障后,此次行程产生的骑行费用将会退还到您的账户。";
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.dlg_content_red));
        // Colours in red the two characters starting where the word for refund appears.
        int start = content.indexOf("退还");
        ss.setSpan(span, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textDescription.append(ss);
        AlertDialog dialog = new AlertDialog().setContentView(dialogView);
        dialog.show(getFragmentManager(), "fault");
        // The flag is set on every display, so only the first visit opens the dialog
        // automatically.
        HtPrefs.setFaultDes(act, true);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text over the limit is cut back, e.g. 55 pasted characters become 50 and the counter
            // shows 0; the delete fires this callback again, but then nothing more is removed.
            if (editable.length() > textLength) {
                editable.delete(textLength, editable.length());
            }
            int left = textLength - editable.length();
            mOtherText.setText(String.valueOf(left));
        }
    };
}
