/*
 * Gson fills the private fields by JSON key name. There are no setters, and missing keys leave id
 * at 0 and the strings null.
 */
package com.fentavan.android.msexcelformula.model;

/**
 * One category of api/getCategoryList; type is "category" or "alphabetical".
 */
public class CategoryItemModel {
    private int id;
    /**
     * Any other value from the server is kept unchanged.
     */
    private String type;
    private String name_tc;
    private String name_sc;
    private String name_en;
    private String modified_date;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName_tc() {
        return name_tc;
    }

    public String getName_sc() {
        return name_sc;
    }

    public String getName_en() {
        return name_en;
    }

    public String getModified_date() {
        return modified_date;
    }
}
