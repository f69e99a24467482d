/*
 * Declares one get and set pair for each of AttachmentItemModel's twelve properties. The names are
 * realmGet$ or realmSet$ plus the field name. AttachmentItemModel implements them on its own
 * fields, and every one of its public accessors calls through them. Renaming a field means
 * renaming its pair here and in the model together.
 */
package io.realm;

/**
 * The accessors of AttachmentItemModel that AttachmentItemModelRealmProxy overrides to use its row.
 */
public interface AttachmentItemModelRealmProxyInterface {
    /**
     * The name must match the model's field exactly, here id.
     */
    int realmGet$id();

    void realmSet$id(int value);

    int realmGet$categoryIds();

    void realmSet$categoryIds(int value);

    int realmGet$formulaIds();

    void realmSet$formulaIds(int value);

    String realmGet$formula_name();

    void realmSet$formula_name(String value);

    String realmGet$name_tc();

    void realmSet$name_tc(String value);

    String realmGet$name_sc();

    void realmSet$name_sc(String value);

    String realmGet$name_en();

    void realmSet$name_en(String value);

    String realmGet$content_tc();

    void realmSet$content_tc(String value);

    String realmGet$content_sc();

    void realmSet$content_sc(String value);

    String realmGet$content_en();

    void realmSet$content_en(String value);

    String realmGet$search_keyword();

    void realmSet$search_keyword(String value);

    String realmGet$modified_date();

    void realmSet$modified_date(String value);
}
