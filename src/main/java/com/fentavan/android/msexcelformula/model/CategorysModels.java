/*
 * A plain, mutable copy of a category with the same six properties as Category. It does not extend
 * RealmObject, so it can still be read after a Realm closes.
 */
package com.fentavan.android.msexcelformula.model;

public class CategorysModels {
    private int id;
    /**
     * This is free text and is not checked against any set of values.
     */
    private String type;
    private String name_tc;
    private String name_sc;
    private String name_en;
    private String modified_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName_tc() {
        return name_tc;
    }

    public void setName_tc(String name_tc) {
        this.name_tc = name_tc;
    }

    public String getName_sc() {
        return name_sc;
    }

    public void setName_sc(String name_sc) {
        this.name_sc = name_sc;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }
}
