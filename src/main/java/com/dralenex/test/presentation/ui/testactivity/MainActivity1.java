/*
 * Sets up a debug screen for local subject usage-time records, with four input fields and nine
 * buttons. Each button is wired to its own listener class, constructed with this activity. The
 * input views, value fields and dbManager are public, which lets those listener classes reach them
 * through that activity reference. startDisplayActivity opens DisplayResultActivity to show a
 * result.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dralenex.test.R;
import com.dralenex.test.utils.subjectdb.DBManager;

/**
 * 学科使用时间的调试页: 增加、查询、删除、清空本地记录, 以及上传
 */
public class MainActivity1 extends Activity {

    public EditText edit_id;
    public EditText edit_name;
    public EditText edit_usedTime;
    public EditText edit_date;

    public int id;
    public String name;
    public int usedTime;
    public String date1;

    public DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        dbManager = DBManager.instance();

        edit_id = (EditText) findViewById(R.id.edit_id);
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_usedTime = (EditText) findViewById(R.id.edit_usedTime);
        edit_date = (EditText) findViewById(R.id.edit_date);

        findViewById(R.id.btn_add).setOnClickListener(new AddSubjectClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new SearchDataClickListener(this));
        findViewById(R.id.btn_search_all).setOnClickListener(new SearchAllClickListener(this));
        findViewById(R.id.btn_search_same_day).setOnClickListener(new SearchSameDayClickListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new DeleteByDateClickListener(this));
        findViewById(R.id.btn_clear).setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.btn_commit).setOnClickListener(new CommitSubjectClickListener(this));
        findViewById(R.id.btn_empty8).setOnClickListener(new EmptyClickListener8(this));
        findViewById(R.id.btn_empty9).setOnClickListener(new EmptyClickListener9(this));
    }

    /**
     * 打开结果页, 显示 value
     */
    public void startDisplayActivity(String key, String value) {
        Intent intent = new Intent(this, DisplayResultActivity.class);
        // The key is stored under DisplayResultActivity.KEY and the value under the key itself,
        // matching that activity's two-step lookup; a call with key "all" puts the value in the
        // extra "all".
        intent.putExtra(DisplayResultActivity.KEY, key);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
