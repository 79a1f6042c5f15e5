/*
 * Converts an HTML string into styled Spanned text through Html.fromHtml with a MyTagHander, then
 * rewrites spans in the result. The CreateViewUpdatePosition callback stored on this parser is
 * handed to each new MyTagHander, so it has to be set before parse for the handler to receive it.
 * After parsing, plain image spans are swapped for baseline-aligned StickerSpans. Subscript and
 * superscript ranges additionally get a half-size RelativeSizeSpan.
 */
package com.dralenex.test.presentation.ui.widget.common.richtext.parser;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import com.dralenex.test.presentation.ui.widget.common.richtext.callback.CreateViewUpdatePosition;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.AudioSpan;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.InputSpan1;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.StickerSpan;
import com.dralenex.test.presentation.ui.widget.common.richtext.span.VideoSpan;
import com.dralenex.test.presentation.ui.widget.common.richtext.taghandler.MyTagHander;

public class Html2SpannedParser implements SpannedParser {
    private Html.TagHandler tagHandler;
    private CreateViewUpdatePosition updatePosition;
    /**
     * The stored callback is only read when parse builds its tag handler, so it must be set before
     * parse; a null value is passed through as it is.
     */
    public void setUpdatePosition(CreateViewUpdatePosition updatePosition){
        this.updatePosition = updatePosition;
    }

    @Override public Spanned parse(String source, Html.ImageGetter imageGetter) {
        StringBuilder builder = new StringBuilder(source);
        // Records whether a placeholder was inserted, so that exactly one character is removed
        // after parsing.
        boolean isFirstKong = false;
        // a placeholder character in front lets a leading <tihao> tag be handled; it is removed again afterwards
        if(source.startsWith("<tihao") ){
            isFirstKong = true;
            builder.insert(0,"#");
        }
        MyTagHander myTagHander = new MyTagHander();
        myTagHander.setUpdatePosition(updatePosition);
        // The casts to SpannableStringBuilder below rely on Html.fromHtml returning that mutable
        // type.
        Spanned spanned =Html.fromHtml(builder.toString(), imageGetter, myTagHander);
        // Deletes the single inserted character at index 0, so the text starts where the source
        // content did.
        if(isFirstKong){
            ((SpannableStringBuilder)spanned).delete(0,1);
        }
        ImageSpan[] imageSpans =
            spanned.getSpans(0, spanned.length(), ImageSpan.class);
        // The spans are collected into an array before the loop, so replacing them inside the loop
        // does not disturb the iteration.
        for(ImageSpan imageSpan : imageSpans){
            // InputSpan1, AudioSpan and VideoSpan are left untouched, so that their own behaviour
            // survives; only the remaining ImageSpans are replaced.
            if(imageSpan instanceof InputSpan1 || imageSpan instanceof  AudioSpan ||  imageSpan instanceof VideoSpan)continue;
            // Copies the old span's range and drawable, so the StickerSpan covers exactly what the
            // ImageSpan did, aligned to the baseline.
            int start = spanned.getSpanStart(imageSpan);
            int end = spanned.getSpanEnd(imageSpan);
            Drawable d = imageSpan.getDrawable();
            StickerSpan newImageSpan = new StickerSpan(d, ImageSpan.ALIGN_BASELINE);
            ((SpannableStringBuilder) spanned).setSpan(newImageSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((SpannableStringBuilder) spanned).removeSpan(imageSpan);
        }
        SubscriptSpan[] subs =
            spanned.getSpans(0, spanned.length(), SubscriptSpan.class);
        // Subscript spans are kept, and a 0.5 RelativeSizeSpan is layered over the same range; for
        // example, text at 16sp renders at 8sp.
        for(SubscriptSpan subscriptSpan : subs){
            int start = spanned.getSpanStart(subscriptSpan);
            int end = spanned.getSpanEnd(subscriptSpan);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
            ((SpannableStringBuilder)spanned).setSpan(relativeSizeSpan,start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        SuperscriptSpan[] sups =
            spanned.getSpans(0, spanned.length(), SuperscriptSpan.class);
        // Same halving as for subscripts, applied to superscript ranges.
        for(SuperscriptSpan superscriptSpan : sups){
            int start = spanned.getSpanStart(superscriptSpan);
            int end = spanned.getSpanEnd(superscriptSpan);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
            ((SpannableStringBuilder)spanned).setSpan(relativeSizeSpan,start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanned;
    }
}
