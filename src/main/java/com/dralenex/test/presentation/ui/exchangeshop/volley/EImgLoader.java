/*
 * Loads remote images into ImageViews through Volley's ImageLoader, backed by a two-level cache:
 * an in-memory LruCache bounded by bitmap byte size and a disk directory of PNG files named by the
 * MD5 of each cache key. init must be called before get, which otherwise throws; each init call
 * replaces the singleton and creates the cache directory. Lookups check memory first, then disk,
 * and promote disk hits to memory. On a miss, Volley fetches the image and putBitmap writes it to
 * both levels, with the disk write on a background thread.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.MD5;
import com.dralenex.test.presentation.ui.exchangeshop.volley.utils.RequestUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;

public class EImgLoader {

    private static EImgLoader instance = null;
    private static final Object LOCK = new Object();

    private RequestQueue requestQueue = null;
    private String cacheDir = null;
    private ImageLoader imageLoader = null;

    public static EImgLoader get() {
        if (instance == null) {
            throw new UnsupportedOperationException("ExlImgLoader not init");
        }
        return instance;
    }

    public static void init(RequestQueue requestQueue, String cacheDir) {
        instance = new EImgLoader(requestQueue, cacheDir);
    }

    private EImgLoader(RequestQueue requestQueue, String cacheDir) {
        this.requestQueue = requestQueue;
        this.cacheDir = cacheDir;
        new File(cacheDir).mkdirs();
        this.imageLoader = new ImageLoader(this.requestQueue, new BitmapCache());
    }

    public void setImage(String imgUrl, ImageView img, int defResID, int errResID) {
        String iUrl = encodeURL(imgUrl);
        // A null encoded URL skips the request and leaves the view untouched.
        if (iUrl != null) {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(img, defResID, errResID);
            imageLoader.get(iUrl, listener);
        }
    }

    public void setImage(String imgUrl, ImageView img, int defResID, int errResID, int maxWidth, int maxHeight) {
        String iUrl = encodeURL(imgUrl);
        if (iUrl != null) {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(img, defResID, errResID);
            imageLoader.get(iUrl, listener, maxWidth, maxHeight);
        }
    }

    public void setImage(String imgUrl, ImageView img, int defResID, int errResID, int maxWidth, int maxHeight, ImageView.ScaleType type) {
        String iUrl = encodeURL(imgUrl);
        if (iUrl != null) {
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(img, defResID, errResID);
            imageLoader.get(iUrl, listener, maxWidth, maxHeight, type);
        }
    }

    public static String encodeURL(String url) {
        String nUrl = RequestUtil.replaceChinese(url);
        // If replaceChinese yields null, the original URL is returned without the space
        // replacement.
        return nUrl != null ? RequestUtil.replaceSpace(nUrl) : url;
    }

    private static void putToCacheDir(final String url, final Bitmap bmp, final String cacheDir) {
        // The lock covers only creating and starting the thread; the file write itself runs on
        // that thread after the lock is released.
        synchronized (LOCK) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File f = new File(cacheDir + File.separator + MD5.encode(url));
                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            // Stored as PNG, so the quality argument of 100 has no effect on the
                            // lossless output.
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } finally {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private static Bitmap getFromCacheDir(String url, String cacheDir) {
        return NBSBitmapFactoryInstrumentation.decodeFile(cacheDir + File.separator + MD5.encode(url));
    }



    public class BitmapCache implements ImageLoader.ImageCache {

        private LruCache<String, Bitmap> cache = null;

        public BitmapCache() {
            // The cast applies to maxMemory before the division; with a heap limit of 268435456
            // bytes, the cache may hold 33554432 bytes.
            int MAX_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;
            cache = new LruCache<String, Bitmap>(MAX_CACHE_SIZE) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Measures each entry in bytes, so the limit above is a byte budget, not an
                    // entry count.
                    return value.getRowBytes() * value.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            Bitmap bmp = cache.get(url);
            if (bmp != null) {
                return bmp;
            }
            // A null from the disk lookup is returned as a miss, which lets Volley fetch the
            // image.
            bmp = getFromCacheDir(url, cacheDir);
            if (bmp != null) {
                cache.put(url, bmp);
            }
            return bmp;
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
            putToCacheDir(url, bitmap, cacheDir);
        }
    }
}
