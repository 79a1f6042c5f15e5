/*
 * Text message wrapper, built either around a received TIMMessage or from a string to send as a
 * single text element. The summary joins the text of every text element in order and skips other
 * elements, so "Hi", an image, then "there" gives "Hithere". showMessageTile renders that summary
 * into a list cell.
 */
package com.dralenex.test.presentation.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenex.test.R;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 要发送的文本
     */
    public TextMessage(String s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        StringBuilder sb = new StringBuilder();
        // No separator is inserted between text elements.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return sb.toString();
    }

    /**
     * 在消息列表的内容区里显示这条文本（单行）
     */
    public void showMessageTile(ViewGroup parent, Context context) {
        // Clearing the container first means a reused cell never keeps the previous message's
        // view.
        parent.removeAllViews();
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(context.getResources().getColor(R.color.color_7d7d7d));
        // One line with an ellipsis at the end, so long texts are cut.
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(getSummary());
        parent.addView(tv);
    }
}
