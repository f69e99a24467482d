/*
 * Gson fills one type at two levels. The outer reply uses only error_code and list, and each
 * element uses id through modified_date. Keys the JSON lacks leave ints at 0 and strings null.
 * There are only getters.
 */
package com.fentavan.android.msexcelformula.model;

/**
 * Both the reply of api/getAdverisList (error_code and list) and one advert in that list.
 */
public class AdvertisItemModel {
    private int error_code;
    /**
     * The elements are this same class. Their own list and error_code stay unset unless the JSON
     * nests them.
     */
    private AdvertisItemModel[] list;
    private int id;
    private String name;
    private String photo;
    private String link;
    private String status;
    private int click_num;
    private String created_date;
    private String modified_date;

    public int getError_code() {
        return error_code;
    }

    public AdvertisItemModel[] getList() {
        return list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLink() {
        return link;
    }

    public String getStatus() {
        return status;
    }

    public int getClick_num() {
        return click_num;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }
}
