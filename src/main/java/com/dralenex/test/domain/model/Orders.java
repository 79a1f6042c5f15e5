/*
 * Exchange-shop orders response: a success flag and a list of orders, each of which is either an
 * exchange or a follow. Each order is Parcelable so it can be passed between Android components.
 * The wrapper type is not Parcelable. Each order's constructor from a Parcel and its writeToParcel
 * must read and write the same fifteen fields in the same order.
 */
package com.dralenex.test.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 兑换商城的订单(兑换/关注记录)
 */
public class Orders {
    private boolean success;
    /**
     * Check isSuccess() before use; may be null.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * orderType: 1 兑换, 其他为关注. goodsStatus: 1 现在可兑换. expressStatus: 1 已发货
     */
    public static class DataBean implements Parcelable {
        private String orderId;
        private String goodsId;
        private String goodsName;
        private String coverPicture;
        private int vcoin;
        /**
         * Quantity ordered, as an int.
         */
        private int orderQty;
        private String orderDate;
        /**
         * Select the exchange or follow layout by this value: 1 means exchange and any other value
         * means follow.
         */
        private int orderType;
        private int goodsStatus;
        /**
         * The receiver's name, phone and address stored with the order.
         */
        private String customName;
        private String customTel;
        private String customAddress;
        /**
         * 1 means shipped; the carrier and tracking number mean something only then.
         */
        private int expressStatus;
        private String expressCompany;
        private String expressNo;

        public DataBean() {
        }

        /**
         * Reads in write order: four strings, two ints, a string, two ints, three strings, an int,
         * two strings. A field added or moved on one side only shifts every later value and can
         * make the read fail.
         */
        protected DataBean(Parcel in) {
            orderId = in.readString();
            goodsId = in.readString();
            goodsName = in.readString();
            coverPicture = in.readString();
            vcoin = in.readInt();
            orderQty = in.readInt();
            orderDate = in.readString();
            orderType = in.readInt();
            goodsStatus = in.readInt();
            customName = in.readString();
            customTel = in.readString();
            customAddress = in.readString();
            expressStatus = in.readInt();
            expressCompany = in.readString();
            expressNo = in.readString();
        }

        /**
         * Android looks up this public static CREATOR to rebuild orders from a Parcel; keep its
         * name and modifiers.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the given size.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order identical to the Parcel constructor's reads.
            dest.writeString(orderId);
            dest.writeString(goodsId);
            dest.writeString(goodsName);
            dest.writeString(coverPicture);
            dest.writeInt(vcoin);
            dest.writeInt(orderQty);
            dest.writeString(orderDate);
            dest.writeInt(orderType);
            dest.writeInt(goodsStatus);
            dest.writeString(customName);
            dest.writeString(customTel);
            dest.writeString(customAddress);
            dest.writeInt(expressStatus);
            dest.writeString(expressCompany);
            dest.writeString(expressNo);
        }

        public String getOrderId() {
            return orderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public int getVcoin() {
            return vcoin;
        }

        public int getOrderQty() {
            return orderQty;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getCustomName() {
            return customName;
        }

        public String getCustomTel() {
            return customTel;
        }

        public String getCustomAddress() {
            return customAddress;
        }

        public int getExpressStatus() {
            return expressStatus;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
