/*
 * Pop window for reporting a problem with a question. Three check boxes and a free-text field are
 * combined into one comma-joined description, which is handed to a SureCallBack on confirm. The
 * views are looked up in initView, which the base constructor calls before sureCallBack is stored,
 * and the callback is read only when a button is clicked.
 */
package com.dralenex.test.presentation.ui.widget.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ReportErrorPop extends CommonPopwindow{

    private TextView tvTitle;
    private CheckBox ckQuestionAnalysis;
    private TextView tvCancel;
    private TextView tvSure;
    private EditText editText;
    Activity context;

    SureCallBack sureCallBack;

    public ReportErrorPop(Activity _context,SureCallBack sureCallBack) {
        super(_context);
        // Assigned after super() returns, so it is still null while initView runs.
        this.sureCallBack = sureCallBack;
    }

    @Override
    public void initView() {

        ckTypos = (CheckBox) conentView.findViewById(R.id.ck_error_typos);
        ckQuestionSem = (CheckBox) conentView.findViewById(R.id.ck_error_questionsem);
        ckQuestionAnalysis = (CheckBox) conentView.findViewById(R.id.ck_error_question_analysis);
        editText = (EditText) conentView.findViewById(R.id.et_error);
        tvCancel = (TextView) conentView.findViewById(R.id.tvCancel);
        tvSure = (TextView) conentView.findViewById(R.id.tvSure);
        tvTitle = (TextView) conentView.findViewById(R.id.tvTitle);

        // Confirm closes the window first, then joins the text of each checked box and any
        // non-empty typed text with commas. For example, the first and third boxes checked with no
        // text give "label1,label3".
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for click tracing.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                StringBuilder questionType = new StringBuilder();
                if(ckTypos.isChecked()){
                    questionType.append(ckTypos.getText()+",");
                }

                if(ckQuestionSem.isChecked()){
                    questionType.append(ckQuestionSem.getText()+",");
                }
                if(ckQuestionAnalysis.isChecked()){
                    questionType.append(ckQuestionAnalysis.getText()+",");
                }

                String otherInfo = editText.getText().toString();
                if(!StringUtils.isEmpty(otherInfo)){
                    questionType.append(otherInfo+",");
                }

                // Drops the trailing comma; with nothing selected the callback receives an empty
                // string.
                if(questionType.toString().length()>0) {
                    questionType.deleteCharAt(questionType.length()-1);
                }
                if(sureCallBack!=null) {
                    sureCallBack.sureOnclick(questionType.toString());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Cancel only closes the window; the callback is not called.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_report_error;
    }

    private CheckBox ckTypos;
    private CheckBox ckQuestionSem;

    public interface SureCallBack{

        void sureOnclick(String desc);

    }
}
