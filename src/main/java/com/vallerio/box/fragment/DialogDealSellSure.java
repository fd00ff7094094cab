/*
 * Shows a confirmation dialog for a sale. The caller passes an int under TAG_EARNING, which is
 * shown in the earning label. The send button requests a verification code and starts a one-minute
 * BtnSendTimer that locks and relabels it. Ticking the checkbox enables confirm, which hands the
 * typed code to the OnSellListener given through setListener. The timer is built once in onCreate
 * and cancelled in onDestroyView, and only error replies to the code request reach the user, as a
 * toast.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;

import okhttp3.Request;

public class DialogDealSellSure extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key for the earning value; if the key is missing or the arguments are null, earning
     * stays at 0.
     */
    public static final String TAG_EARNING = "EARNING";
    private Button btnCancel, btnSend, btnSure;
    private EditText editYzm;
    private TextView textEarning;
    private CheckBox checkKnow;
    private int earning=0;
    private OnSellListener listener;
    private BtnSendTimer mBtnSendTimer;

    /**
     * Builds the dialog and shows it through the given transaction, tagged with this class's name
     * so the fragment manager can find it by tag; the caller still has to call setListener on the
     * returned instance.
     */
    public static DialogDealSellSure showDialog(FragmentTransaction ft, Bundle bundle) {
        DialogDealSellSure dialog = generateInstance(bundle);
        dialog.show(ft, DialogDealSellSure.class.getName());
        return dialog;
    }

    /**
     * Only attaches the bundle as arguments; onCreate reads them, so a null bundle is accepted.
     */
    public static DialogDealSellSure generateInstance(Bundle args) {
        DialogDealSellSure dialog = new DialogDealSellSure();

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args= getArguments();
        if(args!=null){
            earning=args.getInt(TAG_EARNING);
        }
        // 60,000 ms in total with 1,000 ms ticks, so the send button shows a falling seconds count
        // and unlocks after one minute.
        mBtnSendTimer = new BtnSendTimer(60000, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_sure, container, false);
        // Must happen here, before the dialog receives this view as its content, because a window
        // feature cannot be requested once content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onTick and onFinish no longer touch the buttons of a view that is
        // being torn down.
        mBtnSendTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // super.onStart() shows the dialog, so the window exists by now; the width becomes the
        // full screen width in pixels and the height keeps its current attribute value.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        textEarning = (TextView) view.findViewById(R.id.text_earning);
        textEarning.setText(String.format("本次出售可得%d平台币", earning));
        btnSend = (Button) view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        editYzm = (EditText) view.findViewById(R.id.edit_yzm);
        checkKnow = (CheckBox) view.findViewById(R.id.check_know);
        // Confirm follows the checkbox: checked gives the active background and makes it
        // clickable, unchecked gives the inactive one and makes it unclickable.
        checkKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    btnSure.setBackgroundResource(R.drawable.bt_bc_active);
                    btnSure.setClickable(true);
                }else{
                    btnSure.setBackgroundResource(R.drawable.bt_bc_inactive);
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_send:
                // The request goes out and the countdown starts at once, without waiting for the
                // reply, so the button stays locked for the full minute either way.
                getYZM();
                mBtnSendTimer.start();
                break;
            case R.id.btn_sure:
                // If the box is not ticked, the press is dropped without feedback; listener must
                // already be set, since it is called directly.
                if (checkKnow.isChecked()) {
                    listener.onSell(editYzm.getText().toString());
                }
                break;
        }
    }

    /**
     * Asks the server for a code for MyApplication.id. The reply can arrive after the dialog is
     * gone, so each callback checks getContext() before making a toast.
     */
    private void getYZM() {
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult abcResult) {
                if (getContext() == null) {
                    return;
                }
                // Only a reply whose A field equals "error" is shown, with B as the toast text;
                // any other reply leaves the screen as it is.
                if(abcResult.getA().equals("error")){
                    Toast.makeText(getContext(), abcResult.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the text of the code field exactly as typed, which can be empty.
     */
    public interface OnSellListener{
        void onSell(String code);
    }

    /**
     * Non-static inner class, so its callbacks can reach this dialog's btnSend.
     */
    class BtnSendTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public BtnSendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Called about once a second while counting. It keeps the button locked and shows
            // whole seconds through integer division, e.g. 42,700 ms left shows 42.
            btnSend.setClickable(false);
            btnSend.setBackgroundResource(R.drawable.bt_bc_inactive);
            btnSend.setText(String.format("%d秒", millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Restores the clickable, active button and its original label, so a new code can be
            // requested.
            btnSend.setClickable(true);
            btnSend.setBackgroundResource(R.drawable.bt_bc_active);
            btnSend.setText("发送验证码");
        }
    }
}
