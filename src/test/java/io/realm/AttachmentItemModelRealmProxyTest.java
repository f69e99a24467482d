/*
 * Robolectric tests of the AttachmentItemModelRealmProxy class. copyToRealm turns a plain model
 * into a proxy whose getters and setters work on its table row, leaving the source model
 * unchanged. validateTable rejects a table whose columns do not match the model. FIELDS lists the
 * model's twelve columns in table order; the first three are integers and the rest are strings.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fentavan.android.msexcelformula.model.AttachmentItemModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttachmentItemModelRealmProxyTest {
    /**
     * The order matters: refusal treats indexes 0 to 2 as integer columns, and the first test
     * reads name_en at index 6.
     */
    private static final String[] FIELDS = {"id", "categoryIds", "formulaIds", "formula_name", "name_tc", "name_sc",
            "name_en", "content_tc", "content_sc", "content_en", "search_keyword", "modified_date"};

    @Test
    public void copyToRealmGivesAManagedObjectOverItsRow() {
        AttachmentItemModel model = new AttachmentItemModel();
        model.setId(1);
        model.setCategoryIds(2);
        model.setFormulaIds(3);
        model.setFormula_name("formula_name");
        model.setName_tc("name_tc");
        model.setName_sc("name_sc");
        model.setName_en("name_en");
        model.setContent_tc("content_tc");
        model.setContent_sc("content_sc");
        model.setContent_en("content_en");
        model.setSearch_keyword("search_keyword");
        model.setModified_date("modified_date");
        Realm realm = Realm.getDefaultInstance();
        // copyToRealm runs inside a write transaction, as Realm requires for writes.
        realm.beginTransaction();
        AttachmentItemModel managed = realm.copyToRealm(model);
        realm.commitTransaction();

        assertTrue(managed instanceof AttachmentItemModelRealmProxy);
        assertEquals(1, managed.getId());
        assertEquals(2, managed.getCategoryIds());
        assertEquals(3, managed.getFormulaIds());
        assertEquals("formula_name", managed.getFormula_name());
        assertEquals("name_tc", managed.getName_tc());
        assertEquals("name_sc", managed.getName_sc());
        assertEquals("name_en", managed.getName_en());
        assertEquals("content_tc", managed.getContent_tc());
        assertEquals("content_sc", managed.getContent_sc());
        assertEquals("content_en", managed.getContent_en());
        assertEquals("search_keyword", managed.getSearch_keyword());
        assertEquals("modified_date", managed.getModified_date());

        managed.setId(9);
        managed.setName_en("ABS function");
        managed.setContent_sc(null);
        // The value read back at column index 6, name_en's position in FIELDS, is the new one, so
        // the setter wrote into the row.
        assertEquals("ABS function", ((RealmObjectProxy) managed).d().b().k(6));
        assertNull(managed.getContent_sc());
        // The unmanaged source keeps its old name_en, so copyToRealm copied the values rather than
        // wrapping the model.
        assertEquals("name_en", model.getName_en());
        // toString lists every column in table order and shows a null as "null".
        assertEquals("AttachmentItemModel = proxy[{id:9},{categoryIds:2},{formulaIds:3},{formula_name:formula_name},"
                + "{name_tc:name_tc},{name_sc:name_sc},{name_en:ABS function},{content_tc:content_tc},{content_sc:null},"
                + "{content_en:content_en},{search_keyword:search_keyword},{modified_date:modified_date}]", managed.toString());
        realm.close();
    }

    @Test
    public void validateTableRefusesAMissingColumnOrAWrongNullability() {
        // Renaming name_en to "other" leaves the table without a name_en column.
        assertTrue(refusal("name_en", null).startsWith("Missing field 'name_en'"));
        assertTrue(refusal(null, "id").startsWith("Field 'id' does support null values"));
        assertTrue(refusal(null, "content_sc").startsWith("Field 'content_sc' is required"));
    }

    // The message validateTable gives for the model's table with one column renamed or one nullability flipped.
    private static String refusal(String renamed, String flipped) {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AttachmentItemModel");
        for (int i = 0; i < FIELDS.length; i++) {
            // The last builder flag equals integer, except on the flipped column, where it is
            // inverted. For "id", true != true gives false; for "content_sc", false != true gives
            // true. The messages show that this flag decides whether a column is required.
            boolean integer = i < 3;
            builder.a(FIELDS[i].equals(renamed) ? "other" : FIELDS[i], integer ? RealmFieldType.INTEGER : RealmFieldType.STRING,
                    false, false, integer != FIELDS[i].equals(flipped));
        }
        // A fresh SharedRealm holds only this hand-built table, so validateTable checks it alone.
        SharedRealm shared = new SharedRealm("test.realm");
        shared.createTable("class_AttachmentItemModel", builder.a());
        // validateTable must throw RealmMigrationNeededException; its message is returned for the
        // prefix checks.
        return assertThrows(RealmMigrationNeededException.class,
                () -> AttachmentItemModelRealmProxy.validateTable(shared, false)).getMessage();
    }
}
