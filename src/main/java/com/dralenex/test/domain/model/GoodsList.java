/*
 * Paged response of exchange-shop goods. Only the row type is Parcelable, so single goods can be
 * passed between Android components while the wrapper and the page cannot. Each row's constructor
 * from a Parcel and its writeToParcel form one pair that must stay in step.
 */
package com.dralenex.test.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 兑换商城的商品列表(分页)
 */
public class GoodsList {
    private boolean success;
    /**
     * Holds the total page count and one page of rows; may be null when success is false.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare the page number being loaded with this total to decide whether more pages exist,
         * e.g. after page 3 of 3 there are none.
         */
        private int totalPage;
        private List<RowsBean> rows;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 商品. status: 1 可兑换, 2 可关注(预售), 3 已关注
         */
        public static class RowsBean implements Parcelable {
            private String id;
            private String name;
            private String coverPicture;
            private int vcoin;
            private int status;
            /**
             * 已兑换数
             */
            private int porderQty;
            /**
             * 关注数
             */
            private int presaleQty;

            public RowsBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: three strings, then
             * four ints. Adding, removing or reordering a field on one side alone shifts every
             * later value.
             */
            protected RowsBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                coverPicture = in.readString();
                vcoin = in.readInt();
                status = in.readInt();
                porderQty = in.readInt();
                presaleQty = in.readInt();
            }

            /**
             * Android requires this public static CREATOR field to rebuild rows from a Parcel;
             * renaming it or making it non-static breaks unparceling.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    // Returns an array of nulls of the given size, as the Creator contract
                    // expects.
                    return new RowsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Zero means the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here is the read order of the Parcel constructor; change both
                // together.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(coverPicture);
                dest.writeInt(vcoin);
                dest.writeInt(status);
                dest.writeInt(porderQty);
                dest.writeInt(presaleQty);
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverPicture() {
                return coverPicture;
            }

            public int getVcoin() {
                return vcoin;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The only setter, so status is the one field that can change after construction, e.g.
             * from 2 to 3 once a presale item is followed.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getPorderQty() {
                return porderQty;
            }

            public int getPresaleQty() {
                return presaleQty;
            }
        }
    }
}
