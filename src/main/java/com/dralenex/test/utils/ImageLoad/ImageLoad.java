/*
 * Abstracts loading an image from a URL string into an ImageView.
 */
package com.dralenex.test.utils.ImageLoad;

import android.widget.ImageView;

public interface ImageLoad {

    void setImage(String url, ImageView imageView);

}
