/*
 * Banner with an image and a reference. Static helpers copy it to and from ListBannerDB, one item
 * or a whole list, so the two forms stay field-for-field alike.
 */
package com.dralenex.test.domain.model;

import com.dralenex.test.data.storage.model.ListBannerDB;

import java.util.LinkedList;
import java.util.List;

public class ListBanner {

    private String image;
    private String ref;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * Copies only image and ref into a new ListBannerDB. A null argument throws
     * NullPointerException when the getters are called.
     */
    public static ListBannerDB convertToListBannerDB(ListBanner listBanner) {
        ListBannerDB listBannerDB = new ListBannerDB();
        listBannerDB.setImage(listBanner.getImage());
        listBannerDB.setRef(listBanner.getRef());
        return listBannerDB;
    }

    /**
     * Converts the items in index order into a new LinkedList, so order is kept and an empty input
     * gives an empty list. A null list throws on size().
     */
    public static List<ListBannerDB> convertToListTeachingListBannerDB(List<ListBanner> listBannerList) {
        List<ListBannerDB> listBannerDBList = new LinkedList<>();
        for (int i = 0; i < listBannerList.size(); i++) {
            listBannerDBList.add(convertToListBannerDB(listBannerList.get(i)));
        }
        return listBannerDBList;
    }

    /**
     * Reverse of convertToListBannerDB: it builds a new ListBanner from the stored image and ref.
     */
    public static ListBanner convertToListBanner(ListBannerDB listBannerDB) {
        ListBanner listBanner = new ListBanner();
        listBanner.setRef(listBannerDB.getRef());
        listBanner.setImage(listBannerDB.getImage());
        return listBanner;
    }

    /**
     * Index-ordered conversion back to ListBanner objects in a new LinkedList, matching the other
     * list helper.
     */
    public static List<ListBanner> convertToListListBanner(List<ListBannerDB> listBannerDBList) {
        List<ListBanner> listBannerList = new LinkedList<>();
        for (int i = 0; i < listBannerDBList.size(); i++) {
            ListBanner listBanner = convertToListBanner(listBannerDBList.get(i));
            listBannerList.add(listBanner);
        }
        return listBannerList;
    }

}
