/*
 * Turns an html string into a Spanned with Html2SpannedParser and sets it on a TextView. Each
 * image gets an empty ImageDrawable right away, while Glide loads the bitmap in the background.
 * When the image arrives, or when it fails and an error image is set, the code works out the size,
 * gives the drawable its image and sets the same text again so the TextView lays it out anew. If
 * the text holds ViewSpans, a PositionReporter reports their positions before every draw. The
 * autoFix, fix and error settings are read only when each load finishes.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.common.richtext.callback.ImageFixCallback;
import com.dralenex.test.presentation.ui.widget.common.richtext.parser.Html2SpannedParser;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.ViewSpan;
import com.dralenex.test.utils.StringUtils;

/**
 * 把题目的 html 显示到 TextView：
 * RichText.from(html).autoFix(false).fix(callback).error(resId).into(dir, textView, maxWidth)
 * 图片用 Glide 异步加载（dir 不为空时从 dir 下的本地文件加载），加载完刷新 TextView；
 * 加载失败显示 error 图。填空、音视频的标签由 MyTagHander 处理。
 */
public class RichText {
    private final String mSource;
    /**
     * true: 图片宽度撑满 TextView
     */
    private boolean mAutoFix = true;
    /**
     * Optional. Receives each ImageHolder before scaling and may change its width and height.
     */
    private ImageFixCallback mFixCallback;
    /**
     * A drawable resource shown for failed loads. With 0, a failed image keeps its empty zero-size
     * placeholder.
     */
    private int mErrorImage;

    private RichText(String source) {
        mSource = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        mAutoFix = autoFix;
        return this;
    }

    public RichText fix(ImageFixCallback callback) {
        mFixCallback = callback;
        return this;
    }

    public RichText error(int errorImage) {
        mErrorImage = errorImage;
        return this;
    }

    public void into(TextView textView, int maxWidth) {
        into("", textView, maxWidth);
    }

    public void into(String dir, TextView textView, int maxWidth) {
        show(dir, textView, maxWidth, null);
    }

    public void into(String dir, TextView textView, CreateViewUpdatePosition updatePosition) {
        // Passes a maxWidth of 0, so images are capped at the TextView's content width measured
        // when each load finishes.
        show(dir, textView, 0, updatePosition);
    }

    /**
     * @param maxWidth 图片最大宽度（像素），0 时不超过 TextView 的宽度
     */
    private void show(final String dir, final TextView textView, final int maxWidth,
                      CreateViewUpdatePosition updatePosition) {
        Html2SpannedParser parser = new Html2SpannedParser();
        parser.setUpdatePosition(updatePosition);
        Spanned spanned = parser.parse(mSource, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageHolder holder = new ImageHolder(source);
                // Example: dir "res" and source "a.png" give the path "res/a.png".
                String path = StringUtils.isEmpty(dir) ? source : dir + "/" + source;
                // Returned empty here and filled later by load. The span keeps this same object,
                // so filling it changes what gets drawn.
                ImageDrawable drawable = new ImageDrawable();
                load(path, holder, drawable, textView, maxWidth);
                return drawable;
            }
        });
        // The text is set before any image has loaded. At this point every image placeholder has
        // zero size.
        textView.setText(spanned);
        ViewSpan[] viewSpans = spanned.getSpans(0, spanned.length(), ViewSpan.class);
        // Only texts with input or media placeholders need position reports. Each call adds its
        // own listener, which removes itself once the view shows a different text.
        if (viewSpans.length > 0) {
            textView.getViewTreeObserver().addOnPreDrawListener(new PositionReporter(textView, viewSpans));
        }
    }

    /**
     * 每次绘制前按 TextView 的排版算出空、音视频占位的位置报给调用方（位置没变的不报）。
     * TextView 换了别的文字后移除自己。
     */
    private static class PositionReporter implements ViewTreeObserver.OnPreDrawListener {
        private final TextView mTextView;
        private final ViewSpan[] mSpans;

        PositionReporter(TextView textView, ViewSpan[] spans) {
            mTextView = textView;
            mSpans = spans;
        }

        @Override
        public boolean onPreDraw() {
            CharSequence text = mTextView.getText();
            // The first span's start is -1 once the TextView holds another text, and the listener
            // then detaches. Setting the same text again after an image load keeps the same span
            // objects, so the listener stays.
            if (!(text instanceof Spanned) || ((Spanned) text).getSpanStart(mSpans[0]) < 0) {
                mTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
            Layout layout = mTextView.getLayout();
            // Before the first layout there is no Layout yet. Returning true lets the draw go
            // ahead, and the next frame tries again.
            if (layout == null) {
                return true;
            }
            for (ViewSpan span : mSpans) {
                int start = ((Spanned) text).getSpanStart(span);
                int line = layout.getLineForOffset(start);
                // Converts layout coordinates to view coordinates by adding the padding. Example:
                // a span with a primary horizontal of 40.5 and a total left padding of 16 is
                // reported at x 56.
                span.report((int) layout.getPrimaryHorizontal(start) + mTextView.getTotalPaddingLeft(),
                        layout.getLineBaseline(line) + mTextView.getTotalPaddingTop());
            }
            // Always true, so the report never cancels a draw.
            return true;
        }
    }

    private void load(String path, final ImageHolder holder, final ImageDrawable drawable,
                      final TextView textView, final int maxWidth) {
        final Context context = textView.getContext();
        // Loads through the application context, so the request is tied to the application's
        // lifecycle rather than an activity's.
        Glide.with(context.getApplicationContext()).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // 图片的像素按 dp 显示
                float density = context.getResources().getDisplayMetrics().density;
                // Bitmap pixels are treated as dp. Example: a 100x50 bitmap at density 2 is shown
                // as 200x100.
                show(new BitmapDrawable(context.getResources(), resource), (int) (resource.getWidth() * density),
                        (int) (resource.getHeight() * density), true);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // With no error image set, the placeholder keeps zero bounds and takes no space.
                if (mErrorImage != 0) {
                    Drawable error = ContextCompat.getDrawable(context, mErrorImage);
                    // The intrinsic size of a resource drawable is used as is, with no density
                    // factor.
                    show(error, error.getIntrinsicWidth(), error.getIntrinsicHeight(), false);
                }
            }

            private void show(Drawable image, int width, int height, boolean succeed) {
                holder.setWidth(width);
                holder.setHeight(height);
                if (mFixCallback != null) {
                    mFixCallback.onFix(holder, succeed);
                }
                // Reads the size back after the callback, since the callback may have changed it.
                width = holder.getWidth();
                height = holder.getHeight();
                // A positive maxWidth wins. Otherwise the limit is the TextView's width minus its
                // padding, which can be 0 or less before layout, in which case no scaling happens.
                int limit = maxWidth > 0 ? maxWidth
                        : textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // Example with a limit of 600: when autoFix is on, a 200x100 image grows to
                // 600x300. When it is off, only wider images shrink, so 800x400 becomes 600x300
                // and 300x150 stays the same. The width > 0 check avoids dividing by zero.
                if (limit > 0 && width > 0 && (mAutoFix || width > limit)) {
                    // Multiplies before dividing to keep integer precision. The result is
                    // truncated, so 150 * 600 / 800 gives 112.
                    height = height * limit / width;
                    width = limit;
                }
                // Runs on every success, and on failure only when an error image is set.
                drawable.setImage(image, width, height);
                // 重新设置文字，按图片的新大小排版
                textView.setText(textView.getText());
            }
        });
    }

    /**
     * 先占位（大小为 0），图片加载完再换成图片
     */
    private static class ImageDrawable extends Drawable {
        /**
         * Null until setImage is called. Until then draw paints nothing, and the bounds stay at
         * zero, so the placeholder takes no room in the line.
         */
        private Drawable mImage;

        void setImage(Drawable image, int width, int height) {
            mImage = image;
            // The inner bounds set the drawn size, and this drawable's own bounds set the space
            // the image span takes in the layout.
            mImage.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mImage != null) {
                mImage.draw(canvas);
            }
        }

        /**
         * Empty, so alpha and color filters applied to the placeholder have no effect.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the wrapped image may have transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
