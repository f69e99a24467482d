/*
 * A plain in-memory formula with the same twelve properties as Attachments, not tied to Realm.
 * Instances sort by formula_name alone. equals is not overridden, so two objects with the same
 * name compare as 0 but are not equal. This matters to sorted sets and maps, which treat a 0
 * result as a duplicate.
 */
package com.fentavan.android.msexcelformula.model;

public class AttachmentsModels implements Comparable<AttachmentsModels> {
    /**
     * This is an ordinary field with no Realm or Gson link of its own.
     */
    private int id;
    private int categoryIds;
    private int formulaIds;
    private String formula_name;
    private String name_tc;
    private String name_sc;
    private String name_en;
    private String content_tc;
    private String content_sc;
    private String content_en;
    private String search_keyword;
    private String modified_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(int categoryIds) {
        this.categoryIds = categoryIds;
    }

    public int getFormulaIds() {
        return formulaIds;
    }

    public void setFormulaIds(int formulaIds) {
        this.formulaIds = formulaIds;
    }

    public String getFormula_name() {
        return formula_name;
    }

    public void setFormula_name(String formula_name) {
        this.formula_name = formula_name;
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

    public String getContent_tc() {
        return content_tc;
    }

    public void setContent_tc(String content_tc) {
        this.content_tc = content_tc;
    }

    public String getContent_sc() {
        return content_sc;
    }

    public void setContent_sc(String content_sc) {
        this.content_sc = content_sc;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * Uses String.compareTo, which orders by UTF-16 code units. "SUM" comes before "SUMIF" because
     * it is a prefix, and "Zeta" comes before "abs" because upper case comes first.
     */
    @Override
    public int compareTo(AttachmentsModels other) {
        // If either object's formula_name is null, this throws NullPointerException. A null other
        // object throws the same way.
        return formula_name.compareTo(other.formula_name);
    }
}
