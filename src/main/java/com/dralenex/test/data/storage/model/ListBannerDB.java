package com.dralenex.test.data.storage.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 首页轮播图缓存：图片地址和跳转地址。
 */
@Entity
public class ListBannerDB {

    private String image;

    private String ref;

    @Generated
    public ListBannerDB(String image, String ref) {
        this.image = image;
        this.ref = ref;
    }

    @Generated
    public ListBannerDB() {
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRef() {
        return this.ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }
}
