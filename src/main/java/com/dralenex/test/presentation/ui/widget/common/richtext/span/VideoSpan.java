/*
 * A placeholder span for a video file, reserving a block 1 dp wide and 180 dp high. The path
 * serves as both id and name in position reports.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;

/**
 * 视频：占一行，位置报给调用方，由它放视频控件（VideoView）。path 是图片目录下的文件名。
 */
public class VideoSpan extends ViewSpan {

    public VideoSpan(String path, CreateViewUpdatePosition updatePosition) {
        super(1, 180, path, path, updatePosition);
    }
}
