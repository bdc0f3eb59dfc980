/*
 * Shows a modal dialog with a spannable message and reports the user's button choice to an
 * FXCallback as true or false. The constructor sets the layout, then finds the views, fills the
 * text and wires the clicks, in that order, because each step uses fields set by the one before
 * it.
 */
package org.cocos2dx.cpp.xieyi;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dsgs.lhyd_xy03.R;

public class FXAlertDialog extends Dialog {
    private SpannableString ss;
    private Button btn_ok;
    private Button btn_cancel;
    private Context context;
    private TextView tv_content;
    private FXCallback fxCallback;
    private TextView tv_title;
    private boolean isAgree;

    public FXAlertDialog(Context context, SpannableString ss, boolean isAgree) {
        super(context, R.style.Theme_CustomDialog);
        // The back key cannot close the dialog, so only the two buttons dismiss it and deliver a
        // result.
        setCancelable(false);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Must come before initView, since findViewById finds nothing until the layout is set.
        setContentView(R.layout.fx_dialog_content);
        this.context = context;
        this.ss = ss;
        this.isAgree = isAgree;
        initView();
        initData();
        initEvent();

    }

    /**
     * 设置回调
     */
    public void setListener(FXCallback fxCallback) {
        // The click handlers call this callback directly, so set it before the user can tap a
        // button.
        this.fxCallback = fxCallback;
    }

    /**
     * 初始化View
     */
    private void initView() {
        btn_ok = findViewById(R.id.fx_btn_realname_ok);
        btn_cancel = findViewById(R.id.fx_btn_realname_next);
        tv_content = findViewById(R.id.fx_tv_new_rule);
        tv_title = findViewById(R.id.fx_id_real_tip);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Only when isAgree is false are the title and button labels replaced; otherwise the
        // layout's own texts stay.
        if (!isAgree) {
            tv_title.setText("温馨提示");
            btn_cancel.setText("取消授权");
            btn_ok.setText("我再想想");
        }

        tv_content.setText(ss);
        // Lets clickable spans inside ss respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化点击事件
     */
    private void initEvent() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxCallback.onResult(true);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxCallback.onResult(false);
                dismiss();
            }
        });
    }

}
