/*
 * An Html.TagHandler for tags that Html does not handle itself. Each opening input tag appends one
 * placeholder character carrying an InputSpan1, numbered by a running count. For audio and video,
 * the opening tag records where the inner text starts. The closing tag then replaces that text,
 * the file name, with a newline, a placeholder and a newline, and puts the span on the
 * placeholder. The count and the start position belong to each instance.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.taghandler;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.AudioSpan;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.InputSpan1;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.VideoSpan;

import org.xml.sax.XMLReader;

/**
 * 处理 Html 不认识的标签：
 * <input/> 填空题的空，按出现的顺序编号 1、2、3…（和作答列表的下标 +1 对应）；
 * <audio>a.mp3</audio>、<video>b.mp4</video> 音视频，标签里的文字是文件名。
 * 每次解析用一个新的对象，编号从 1 开始。
 */
public class MyTagHander implements Html.TagHandler {
    /**
     * U+FFFC, the Unicode object replacement character, so that each span covers exactly one
     * character.
     */
    private static final String OBJECT = "\uFFFC";
    private CreateViewUpdatePosition updatePosition;
    private int inputCount;
    /**
     * Holds a single start offset, set by the most recent opening audio or video tag.
     */
    private int mediaStart;

    public void setUpdatePosition(CreateViewUpdatePosition updatePosition) {
        this.updatePosition = updatePosition;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("input".equalsIgnoreCase(tag)) {
            if (opening) {
                // Counted before use, so the first blank is numbered "1".
                inputCount++;
                int start = output.length();
                // Input is handled on the opening tag only, because the element has no content and
                // its closing event adds nothing.
                output.append(OBJECT);
                output.setSpan(new InputSpan1("" + inputCount, updatePosition), start, start + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("audio".equalsIgnoreCase(tag) || "video".equalsIgnoreCase(tag)) {
            if (opening) {
                mediaStart = output.length();
                return;
            }
            // Example: with the output "Listen:" followed by "a.mp3", mediaStart is 7 and the path
            // is "a.mp3".
            String path = output.subSequence(mediaStart, output.length()).toString().trim();
            // 文件名换成占位符，单独占一行
            output.replace(mediaStart, output.length(), "\n" + OBJECT + "\n");
            // Any tag name other than audio reaching this branch is video.
            Object span = "audio".equalsIgnoreCase(tag) ? new AudioSpan(path, updatePosition)
                    : new VideoSpan(path, updatePosition);
            // The +1 skips the leading newline. Example: with mediaStart 7, the newline is at 7,
            // the placeholder at 8, and the span covers 8 to 9.
            output.setSpan(span, mediaStart + 1, mediaStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
