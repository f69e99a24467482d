/*
 * Binds an AttachmentItemModel to one row of the class_AttachmentItemModel table. Every field read
 * and write goes through a ProxyState and a per-column index held in
 * AttachmentItemModelColumnInfo. On the static side, createExpectedObjectSchemaInfo describes the
 * twelve columns, and validateTable checks an existing table against that shape and returns the
 * resolved indexes. copyOrUpdate and copy turn a source object into a new row by copying each
 * field through the proxy interface getters and setters. Instance accessors need a() to have set
 * columnInfo and proxyState first, because every getter and setter dereferences both; equals,
 * hashCode and toString build on the same row identity and getters.
 */
package io.realm;

import com.fentavan.android.msexcelformula.model.AttachmentItemModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * None of the realmGet$/realmSet$ overrides calls the superclass versions, so the values read and
 * written are those stored in the row, reached through proxyState and columnInfo.
 */
public class AttachmentItemModelRealmProxy extends AttachmentItemModel
        implements RealmObjectProxy, AttachmentItemModelRealmProxyInterface {

    /**
     * Keeps the table column index for each of the twelve fields. Indexes are looked up by name
     * once, when the info is built, and every accessor then reuses them; no name lookup happens on
     * each access.
     */
    static final class AttachmentItemModelColumnInfo extends ColumnInfo {
        long idIndex;
        long categoryIdsIndex;
        long formulaIdsIndex;
        long formula_nameIndex;
        long name_tcIndex;
        long name_scIndex;
        long name_enIndex;
        long content_tcIndex;
        long content_scIndex;
        long content_enIndex;
        long search_keywordIndex;
        long modified_dateIndex;

        AttachmentItemModelColumnInfo(SharedRealm realm, Table table) {
            // The 12 passed to super equals the number of addColumnDetails calls that follow, one
            // per model field.
            super(12);
            // Each index comes from addColumnDetails with the column name and the type the model
            // expects. These names must match the strings used in createExpectedObjectSchemaInfo
            // and validateTable, which refer to the same columns.
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.INTEGER);
            this.categoryIdsIndex = addColumnDetails(table, "categoryIds", RealmFieldType.INTEGER);
            this.formulaIdsIndex = addColumnDetails(table, "formulaIds", RealmFieldType.INTEGER);
            this.formula_nameIndex = addColumnDetails(table, "formula_name", RealmFieldType.STRING);
            this.name_tcIndex = addColumnDetails(table, "name_tc", RealmFieldType.STRING);
            this.name_scIndex = addColumnDetails(table, "name_sc", RealmFieldType.STRING);
            this.name_enIndex = addColumnDetails(table, "name_en", RealmFieldType.STRING);
            this.content_tcIndex = addColumnDetails(table, "content_tc", RealmFieldType.STRING);
            this.content_scIndex = addColumnDetails(table, "content_sc", RealmFieldType.STRING);
            this.content_enIndex = addColumnDetails(table, "content_en", RealmFieldType.STRING);
            this.search_keywordIndex = addColumnDetails(table, "search_keyword", RealmFieldType.STRING);
            this.modified_dateIndex = addColumnDetails(table, "modified_date", RealmFieldType.STRING);
        }

        /**
         * Builds from an existing info, then copies every index across with copy(src, this), so
         * the new instance resolves the same columns as src.
         */
        AttachmentItemModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AttachmentItemModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AttachmentItemModelColumnInfo src = (AttachmentItemModelColumnInfo) rawSrc;
            final AttachmentItemModelColumnInfo dst = (AttachmentItemModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.categoryIdsIndex = src.categoryIdsIndex;
            dst.formulaIdsIndex = src.formulaIdsIndex;
            dst.formula_nameIndex = src.formula_nameIndex;
            dst.name_tcIndex = src.name_tcIndex;
            dst.name_scIndex = src.name_scIndex;
            dst.name_enIndex = src.name_enIndex;
            dst.content_tcIndex = src.content_tcIndex;
            dst.content_scIndex = src.content_scIndex;
            dst.content_enIndex = src.content_enIndex;
            dst.search_keywordIndex = src.search_keywordIndex;
            dst.modified_dateIndex = src.modified_dateIndex;
        }
    }

    /**
     * Built once when the class loads. This initializer runs before the static block below, which
     * does no harm because createExpectedObjectSchemaInfo does not touch FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until a() runs; it is set in the same call as proxyState.
     */
    private AttachmentItemModelColumnInfo columnInfo;
    private ProxyState<AttachmentItemModel> proxyState;
    /**
     * The twelve field names in the same order as the column declarations, wrapped unmodifiable so
     * holders of the list cannot add or remove names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("categoryIds");
        fieldNames.add("formulaIds");
        fieldNames.add("formula_name");
        fieldNames.add("name_tc");
        fieldNames.add("name_sc");
        fieldNames.add("name_en");
        fieldNames.add("content_tc");
        fieldNames.add("content_sc");
        fieldNames.add("content_en");
        fieldNames.add("search_keyword");
        fieldNames.add("modified_date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AttachmentItemModelRealmProxy() {
        proxyState.f();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.g_3.get();
        this.columnInfo = (AttachmentItemModelColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public int realmGet$id() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.idIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.idIndex, value);
        }
    }

    @Override
    public int realmGet$categoryIds() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.categoryIdsIndex);
    }

    @Override
    public void realmSet$categoryIds(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.categoryIdsIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.categoryIdsIndex, value);
        }
    }

    @Override
    public int realmGet$formulaIds() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.formulaIdsIndex);
    }

    @Override
    public void realmSet$formulaIds(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.formulaIdsIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.formulaIdsIndex, value);
        }
    }

    @Override
    public String realmGet$formula_name() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.formula_nameIndex);
    }

    @Override
    public void realmSet$formula_name(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.formula_nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.formula_nameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.formula_nameIndex);
            } else {
                proxyState.b().a(columnInfo.formula_nameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name_tc() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.name_tcIndex);
    }

    @Override
    public void realmSet$name_tc(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.name_tcIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.name_tcIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.name_tcIndex);
            } else {
                proxyState.b().a(columnInfo.name_tcIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name_sc() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.name_scIndex);
    }

    @Override
    public void realmSet$name_sc(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.name_scIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.name_scIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.name_scIndex);
            } else {
                proxyState.b().a(columnInfo.name_scIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name_en() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.name_enIndex);
    }

    @Override
    public void realmSet$name_en(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.name_enIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.name_enIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.name_enIndex);
            } else {
                proxyState.b().a(columnInfo.name_enIndex, value);
            }
        }
    }

    @Override
    public String realmGet$content_tc() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.content_tcIndex);
    }

    @Override
    public void realmSet$content_tc(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.content_tcIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.content_tcIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.content_tcIndex);
            } else {
                proxyState.b().a(columnInfo.content_tcIndex, value);
            }
        }
    }

    @Override
    public String realmGet$content_sc() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.content_scIndex);
    }

    @Override
    public void realmSet$content_sc(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.content_scIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.content_scIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.content_scIndex);
            } else {
                proxyState.b().a(columnInfo.content_scIndex, value);
            }
        }
    }

    @Override
    public String realmGet$content_en() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.content_enIndex);
    }

    @Override
    public void realmSet$content_en(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.content_enIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.content_enIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.content_enIndex);
            } else {
                proxyState.b().a(columnInfo.content_enIndex, value);
            }
        }
    }

    @Override
    public String realmGet$search_keyword() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.search_keywordIndex);
    }

    @Override
    public void realmSet$search_keyword(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.search_keywordIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.search_keywordIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.search_keywordIndex);
            } else {
                proxyState.b().a(columnInfo.search_keywordIndex, value);
            }
        }
    }

    @Override
    public String realmGet$modified_date() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.modified_dateIndex);
    }

    @Override
    public void realmSet$modified_date(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.modified_dateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.modified_dateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.modified_dateIndex);
            } else {
                proxyState.b().a(columnInfo.modified_dateIndex, value);
            }
        }
    }

    /**
     * Describes the expected schema in the same column order as the column info constructor. The
     * last boolean of each builder.a call is true for the three INTEGER fields and false for the
     * nine STRING fields, which is the same split validateTable enforces with table.a. The two
     * middle flags are false for all twelve.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AttachmentItemModel");
        builder.a("id", RealmFieldType.INTEGER, false, false, true);
        builder.a("categoryIds", RealmFieldType.INTEGER, false, false, true);
        builder.a("formulaIds", RealmFieldType.INTEGER, false, false, true);
        builder.a("formula_name", RealmFieldType.STRING, false, false, false);
        builder.a("name_tc", RealmFieldType.STRING, false, false, false);
        builder.a("name_sc", RealmFieldType.STRING, false, false, false);
        builder.a("name_en", RealmFieldType.STRING, false, false, false);
        builder.a("content_tc", RealmFieldType.STRING, false, false, false);
        builder.a("content_sc", RealmFieldType.STRING, false, false, false);
        builder.a("content_en", RealmFieldType.STRING, false, false, false);
        builder.a("search_keyword", RealmFieldType.STRING, false, false, false);
        builder.a("modified_date", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the single instance built at class load; every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks, in order: the table exists, the column count, the primary key, and then each field's
     * presence, type and table.a result. The first mismatch throws RealmMigrationNeededException
     * carrying sharedRealm.g(). The column info is returned only when every check passes. When
     * sharedRealm.a is false for the table name, the error reports that the class is missing.
     */
    public static AttachmentItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_AttachmentItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'AttachmentItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_AttachmentItemModel");
        // Fewer than 12 columns always throws. More than 12 throws unless allowExtraColumns is
        // true, in which case the count is only logged. For example, 13 columns with the flag set
        // logs "expected 12 but was 13" and carries on, while 11 throws whatever the flag is.
        final long columnCount = table.b();
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps each column name to its type, so the field checks below go by name and do not
        // depend on column order. If two columns shared a name, the later one's type would win.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indexes are resolved before the field checks because the table.a checks below look
        // columns up by these indexes.
        final AttachmentItemModelColumnInfo columnInfo = new AttachmentItemModelColumnInfo(sharedRealm, table);

        // The model declares no primary key, so an existing one is an error.
        if (table.d()) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key defined for field " + table.b(table.c()) + " was removed.");
        }

        // The name check comes first for each field. A missing column therefore reports as missing
        // instead of as a wrong type, which it would otherwise do because columnTypes.get returns
        // null and fails the type comparison.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The integer fields fail when table.a(index) is true, and the string fields below fail
        // when it is false, so the two groups need opposite results.
        if (table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for categoryIds as for id.
        if (!columnTypes.containsKey("categoryIds")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'categoryIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryIds") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'categoryIds' in existing Realm file.");
        }
        if (table.a(columnInfo.categoryIdsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'categoryIds' does support null values in the existing Realm file. Use corresponding boxed type for field 'categoryIds' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for formulaIds, the last of the integer fields.
        if (!columnTypes.containsKey("formulaIds")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'formulaIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("formulaIds") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'int' for field 'formulaIds' in existing Realm file.");
        }
        if (table.a(columnInfo.formulaIdsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'formulaIds' does support null values in the existing Realm file. Use corresponding boxed type for field 'formulaIds' or migrate using RealmObjectSchema.setNullable().");
        }

        // From here on, the table.a test is inverted compared with the integer fields above: false
        // throws.
        if (!columnTypes.containsKey("formula_name")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'formula_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("formula_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'formula_name' in existing Realm file.");
        }
        if (!table.a(columnInfo.formula_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'formula_name' is required. Either set @Required to field 'formula_name' or migrate using RealmObjectSchema.setNullable().");
        }

        // name_tc, name_sc and name_en each get the string-field checks.
        if (!columnTypes.containsKey("name_tc")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'name_tc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_tc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'name_tc' in existing Realm file.");
        }
        if (!table.a(columnInfo.name_tcIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'name_tc' is required. Either set @Required to field 'name_tc' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name_sc")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'name_sc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_sc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'name_sc' in existing Realm file.");
        }
        if (!table.a(columnInfo.name_scIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'name_sc' is required. Either set @Required to field 'name_sc' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        if (!table.a(columnInfo.name_enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using RealmObjectSchema.setNullable().");
        }

        // content_tc, content_sc and content_en follow the same string pattern.
        if (!columnTypes.containsKey("content_tc")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'content_tc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_tc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'content_tc' in existing Realm file.");
        }
        if (!table.a(columnInfo.content_tcIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'content_tc' is required. Either set @Required to field 'content_tc' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("content_sc")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'content_sc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_sc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'content_sc' in existing Realm file.");
        }
        if (!table.a(columnInfo.content_scIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'content_sc' is required. Either set @Required to field 'content_sc' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("content_en")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'content_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'content_en' in existing Realm file.");
        }
        if (!table.a(columnInfo.content_enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'content_en' is required. Either set @Required to field 'content_en' or migrate using RealmObjectSchema.setNullable().");
        }

        // search_keyword uses the same string pattern.
        if (!columnTypes.containsKey("search_keyword")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'search_keyword' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("search_keyword") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'search_keyword' in existing Realm file.");
        }
        if (!table.a(columnInfo.search_keywordIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'search_keyword' is required. Either set @Required to field 'search_keyword' or migrate using RealmObjectSchema.setNullable().");
        }

        // modified_date is checked as STRING, matching the String getter and setter.
        if (!columnTypes.containsKey("modified_date")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'modified_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'modified_date' in existing Realm file.");
        }
        if (!table.a(columnInfo.modified_dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'modified_date' is required. Either set @Required to field 'modified_date' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after all twelve fields pass; the caller receives the indexes resolved
        // before the checks.
        return columnInfo;
    }

    /**
     * Same string that validateTable looks up; the two must stay in step.
     */
    public static String getTableName() {
        return "class_AttachmentItemModel";
    }

    /**
     * Returns the object itself, a cached copy or a new copy. An object whose proxy state points
     * at a realm with a c value different from realm.c is rejected with IllegalArgumentException.
     * A source that is not a RealmObjectProxy, or has no realm in its proxy state, skips both
     * realm checks and goes straight to the cache.
     */
    public static AttachmentItemModel copyOrUpdate(Realm realm, AttachmentItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Objects already managed by this Realm are returned as they are.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).d().a() != null
                && ((RealmObjectProxy) object).d().a().f().equals(realm.f())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.g_3.get();
        // The cache is keyed by the source object; a hit returns the proxy stored for it earlier,
        // so no second row is made.
        RealmModel realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (AttachmentItemModel) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Repeats the cache check because copy is public and can be called directly. The new row comes
     * from realm.a(AttachmentItemModel.class, false, empty list) and is cached before any field is
     * copied, so a later lookup for the same source finds it. The cast of newObject to
     * AttachmentItemModelRealmProxyInterface throws ClassCastException if the source does not
     * implement it.
     */
    public static AttachmentItemModel copy(Realm realm, AttachmentItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (AttachmentItemModel) realmObject;
        }

        AttachmentItemModel realmObject_ = realm.a(AttachmentItemModel.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject_);
        AttachmentItemModelRealmProxyInterface realmObjectSource = (AttachmentItemModelRealmProxyInterface) newObject;
        AttachmentItemModelRealmProxyInterface realmObjectCopy = (AttachmentItemModelRealmProxyInterface) realmObject_;

        // Copies field by field in declaration order. Each setter runs on the new proxy, so its
        // write-path rules apply, and null strings take their null branches.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$categoryIds(realmObjectSource.realmGet$categoryIds());
        realmObjectCopy.realmSet$formulaIds(realmObjectSource.realmGet$formulaIds());
        realmObjectCopy.realmSet$formula_name(realmObjectSource.realmGet$formula_name());
        realmObjectCopy.realmSet$name_tc(realmObjectSource.realmGet$name_tc());
        realmObjectCopy.realmSet$name_sc(realmObjectSource.realmGet$name_sc());
        realmObjectCopy.realmSet$name_en(realmObjectSource.realmGet$name_en());
        realmObjectCopy.realmSet$content_tc(realmObjectSource.realmGet$content_tc());
        realmObjectCopy.realmSet$content_sc(realmObjectSource.realmGet$content_sc());
        realmObjectCopy.realmSet$content_en(realmObjectSource.realmGet$content_en());
        realmObjectCopy.realmSet$search_keyword(realmObjectSource.realmGet$search_keyword());
        realmObjectCopy.realmSet$modified_date(realmObjectSource.realmGet$modified_date());
        return realmObject_;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttachmentItemModelRealmProxy aAttachmentItemModel = (AttachmentItemModelRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aAttachmentItemModel.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().i();
        String otherTableName = aAttachmentItemModel.proxyState.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aAttachmentItemModel.proxyState.b().c()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.a().f();
        String tableName = proxyState.b().b().i();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AttachmentItemModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryIds:");
        stringBuilder.append(realmGet$categoryIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formulaIds:");
        stringBuilder.append(realmGet$formulaIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formula_name:");
        // Each string getter is called twice, once for the null test and once for the appended
        // value, so each field is read from the row twice.
        stringBuilder.append(realmGet$formula_name() != null ? realmGet$formula_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_tc:");
        stringBuilder.append(realmGet$name_tc() != null ? realmGet$name_tc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_sc:");
        stringBuilder.append(realmGet$name_sc() != null ? realmGet$name_sc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_en:");
        stringBuilder.append(realmGet$name_en() != null ? realmGet$name_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_tc:");
        stringBuilder.append(realmGet$content_tc() != null ? realmGet$content_tc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_sc:");
        stringBuilder.append(realmGet$content_sc() != null ? realmGet$content_sc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_en:");
        stringBuilder.append(realmGet$content_en() != null ? realmGet$content_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{search_keyword:");
        stringBuilder.append(realmGet$search_keyword() != null ? realmGet$search_keyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_date:");
        stringBuilder.append(realmGet$modified_date() != null ? realmGet$modified_date() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened after proxy; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
