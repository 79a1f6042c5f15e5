/*
 * Shows a text result in a scrolling TextView, looked up in two steps from the intent that
 * MainActivity1 builds.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 调试页的查询结果
 */
public class DisplayResultActivity extends Activity {

    /**
     * 结果文字所在 extra 的键名
     */
    public static final String KEY = "key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // The KEY extra names the extra that holds the text: with KEY set to "all", the text is
        // read from the extra "all".
        textView.setText(getIntent().getStringExtra(getIntent().getStringExtra(KEY)));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
