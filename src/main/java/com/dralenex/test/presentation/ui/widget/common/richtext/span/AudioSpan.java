/*
 * A placeholder span for an audio file, reserving a block 1 dp wide and 56 dp high. The path
 * serves as both id and name in position reports.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.span;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;

/**
 * 音频：占一行，位置报给调用方，由它放播放条（AudioView）。path 是图片目录下的文件名。
 */
public class AudioSpan extends ViewSpan {

    public AudioSpan(String path, CreateViewUpdatePosition updatePosition) {
        super(1, 56, path, path, updatePosition);
    }
}
