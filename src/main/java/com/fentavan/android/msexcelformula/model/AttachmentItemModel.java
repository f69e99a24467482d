/*
 * Each public getter and setter calls the matching realmGet$ or realmSet$ method, never the field.
 * An overriding subclass therefore changes where every property is read and written. A plain
 * instance, like one Gson builds, keeps its values in its own fields. Gson sets those private
 * fields directly by name without calling setters, so values parsed from JSON sit in the fields.
 * The interface methods then return them.
 */
package com.fentavan.android.msexcelformula.model;

import io.realm.AttachmentItemModelRealmProxyInterface;
import io.realm.RealmObject;

/**
 * One formula of api/getAttachmentList, filled by Gson by field name, and the model of
 * AttachmentItemModelRealmProxy: getters and setters go through realmGet$/realmSet$, as Realm's
 * bytecode transformer makes them, so that a proxy reads and writes its row.
 */
public class AttachmentItemModel extends RealmObject implements AttachmentItemModelRealmProxyInterface {
    private int id;
    /**
     * This is a single int, not a list, even though the name is plural.
     */
    private int categoryIds;
    private int formulaIds;
    private String formula_name;
    private String name_tc;
    private String name_sc;
    private String name_en;
    private String content_tc;
    private String content_sc;
    private String content_en;
    /**
     * This is stored as one String exactly as the server sent it.
     */
    private String search_keyword;
    /**
     * The date is kept as text. Any comparison of two dates is textual unless the caller parses
     * them.
     */
    private String modified_date;

    /**
     * Reading through realmGet$id lets an override supply the value instead of the field.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        // Writes go through realmSet$id too, so an override receives every change.
        realmSet$id(id);
    }

    public int getCategoryIds() {
        return realmGet$categoryIds();
    }

    public void setCategoryIds(int categoryIds) {
        realmSet$categoryIds(categoryIds);
    }

    public int getFormulaIds() {
        return realmGet$formulaIds();
    }

    public void setFormulaIds(int formulaIds) {
        realmSet$formulaIds(formulaIds);
    }

    /**
     * Like every getter here, this returns whatever realmGet$formula_name gives, null included.
     */
    public String getFormula_name() {
        return realmGet$formula_name();
    }

    public void setFormula_name(String formula_name) {
        realmSet$formula_name(formula_name);
    }

    public String getName_tc() {
        return realmGet$name_tc();
    }

    public void setName_tc(String name_tc) {
        realmSet$name_tc(name_tc);
    }

    public String getName_sc() {
        return realmGet$name_sc();
    }

    public void setName_sc(String name_sc) {
        realmSet$name_sc(name_sc);
    }

    public String getName_en() {
        return realmGet$name_en();
    }

    public void setName_en(String name_en) {
        realmSet$name_en(name_en);
    }

    public String getContent_tc() {
        return realmGet$content_tc();
    }

    public void setContent_tc(String content_tc) {
        realmSet$content_tc(content_tc);
    }

    public String getContent_sc() {
        return realmGet$content_sc();
    }

    public void setContent_sc(String content_sc) {
        realmSet$content_sc(content_sc);
    }

    public String getContent_en() {
        return realmGet$content_en();
    }

    public void setContent_en(String content_en) {
        realmSet$content_en(content_en);
    }

    public String getSearch_keyword() {
        return realmGet$search_keyword();
    }

    public void setSearch_keyword(String search_keyword) {
        realmSet$search_keyword(search_keyword);
    }

    public String getModified_date() {
        return realmGet$modified_date();
    }

    /**
     * Passing null stores null. There is no check on the value.
     */
    public void setModified_date(String modified_date) {
        realmSet$modified_date(modified_date);
    }

    /**
     * This base version serves plain instances, such as those built by Gson, by reading the field.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public int realmGet$categoryIds() {
        return categoryIds;
    }

    @Override
    public void realmSet$categoryIds(int value) {
        categoryIds = value;
    }

    @Override
    public int realmGet$formulaIds() {
        return formulaIds;
    }

    @Override
    public void realmSet$formulaIds(int value) {
        formulaIds = value;
    }

    /**
     * A null name from the JSON comes back unchanged as null.
     */
    @Override
    public String realmGet$formula_name() {
        return formula_name;
    }

    @Override
    public void realmSet$formula_name(String value) {
        formula_name = value;
    }

    @Override
    public String realmGet$name_tc() {
        return name_tc;
    }

    @Override
    public void realmSet$name_tc(String value) {
        name_tc = value;
    }

    @Override
    public String realmGet$name_sc() {
        return name_sc;
    }

    @Override
    public void realmSet$name_sc(String value) {
        name_sc = value;
    }

    @Override
    public String realmGet$name_en() {
        return name_en;
    }

    @Override
    public void realmSet$name_en(String value) {
        name_en = value;
    }

    @Override
    public String realmGet$content_tc() {
        return content_tc;
    }

    @Override
    public void realmSet$content_tc(String value) {
        content_tc = value;
    }

    @Override
    public String realmGet$content_sc() {
        return content_sc;
    }

    @Override
    public void realmSet$content_sc(String value) {
        content_sc = value;
    }

    @Override
    public String realmGet$content_en() {
        return content_en;
    }

    @Override
    public void realmSet$content_en(String value) {
        content_en = value;
    }

    @Override
    public String realmGet$search_keyword() {
        return search_keyword;
    }

    @Override
    public void realmSet$search_keyword(String value) {
        search_keyword = value;
    }

    @Override
    public String realmGet$modified_date() {
        return modified_date;
    }

    /**
     * The last accessor pair. Each of the twelve fields has exactly one get and one set here.
     */
    @Override
    public void realmSet$modified_date(String value) {
        modified_date = value;
    }
}
