/*
 * Wraps one Realm database instance with create, read, search, update and delete operations for
 * two stored record kinds, attachments and categories. Every read copies each row field by field
 * into a new model object, so callers get plain lists that do not depend on the database staying
 * open. Each write opens and commits its own transaction on the shared instance. The instance is
 * opened in the constructor and released through close. A Realm instance is bound to the thread
 * that opened it, so every method must run on that same thread.
 */
package com.fentavan.android.msexcelformula.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;
import com.fentavan.android.msexcelformula.model.Category;
import com.fentavan.android.msexcelformula.model.CategorysModels;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Implements Closeable so a helper can sit in try-with-resources; close gives back the Realm
 * reference taken in the constructor.
 */
public class RealmHelper implements Closeable {
    /**
     * Tag used by showLog; the delete and check methods log under a separate fixed tag instead.
     */
    private final static String TAG = "RealmHelper";

    /**
     * The single database handle every method uses; it is opened once per helper and must not be
     * used again after close.
     */
    private Realm realm;
    /**
     * Read only by showToast, which passes it to Toast.makeText.
     */
    public Context context;

    public RealmHelper(Context context) {
        //get realm instance
        this.context = context;
        // getDefaultInstance opens the default configured Realm; such instances are reference
        // counted per thread, so each helper adds one reference that only close takes away.
        this.realm = Realm.getDefaultInstance();
    }

    /*region show log or messages on the application*/
    private void showLog(String msg) {
        // Debug-level output, shown in logcat under the class tag.
        Log.d(TAG, msg);
    }

    private void showToast(String msg) {
        // A Toast needs a thread with a Looper, normally the main thread; LENGTH_LONG picks the
        // longer of the two standard display times.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    /*endregion*/

    /*region Result sort*/
    //search function formula
    public ArrayList<AttachmentsModels> SearchFormula(String searchQuery) {
        // Matches are appended in the sorted order of the results, so the returned list is
        // alphabetical by formula name.
        ArrayList<AttachmentsModels> list = new ArrayList<>();

        // Loads every attachment and filters in Java rather than in the query, so the cost grows
        // with the whole table, not with the number of matches.
        RealmResults<Attachments> attachments = realm
                .where(Attachments.class)
                .findAll();

        // sort returns a new sorted results view; reassigning it makes the loop read rows in
        // ascending formula_name order.
        attachments = attachments
                .sort("formula_name", Sort.ASCENDING);

        // An empty table skips the loop and the empty list is returned.
        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                // Both sides are upper-cased so the match ignores case: a query "sum" becomes
                // "SUM", a name "SumIf" becomes "SUMIF", and the row is kept. An empty query
                // matches every row, since any string contains the empty string. The formula name
                // must not be null, or toUpperCase throws.
                String formula_name_groub = attachments.get(i).getFormula_name().toUpperCase();
                // Upper-casing an already upper-cased query yields the same string, so repeating
                // it on each pass leaves the comparison unchanged.
                searchQuery = searchQuery.toUpperCase();
                if (formula_name_groub.contains(searchQuery)) {
                    // Each field is read from the live row and copied into a new model object, so
                    // the list entries are unmanaged and stay readable after this helper is
                    // closed.
                    int id = attachments.get(i).getId();
                    int categoryIds = attachments.get(i).getCategoryIds();
                    int formulaIds = attachments.get(i).getFormulaIds();
                    String formula_name = attachments.get(i).getFormula_name();
                    String name_tc = attachments.get(i).getName_tc();
                    String name_sc = attachments.get(i).getName_sc();
                    String name_en = attachments.get(i).getName_en();
                    String content_tc = attachments.get(i).getContent_tc();
                    String content_sc = attachments.get(i).getContent_sc();
                    String content_en = attachments.get(i).getContent_en();
                    String search_keyword = attachments.get(i).getSearch_keyword();
                    String modified_date = attachments.get(i).getModified_date();

                    AttachmentsModels attachmentsModels = new AttachmentsModels();
                    attachmentsModels.setId(id);
                    attachmentsModels.setCategoryIds(categoryIds);
                    attachmentsModels.setFormulaIds(formulaIds);
                    attachmentsModels.setFormula_name(formula_name);
                    attachmentsModels.setName_tc(name_tc);
                    attachmentsModels.setName_sc(name_sc);
                    attachmentsModels.setName_en(name_en);
                    attachmentsModels.setContent_tc(content_tc);
                    attachmentsModels.setContent_sc(content_sc);
                    attachmentsModels.setContent_en(content_en);
                    attachmentsModels.setSearch_keyword(search_keyword);
                    attachmentsModels.setModified_date(modified_date);

                    list.add(attachmentsModels);
                }


            }
        }
        return list;
    }

    //search function formula by name
    public ArrayList<AttachmentsModels> SearchFormulaByName(String searchQuery) {
        ArrayList<AttachmentsModels> list = new ArrayList<>();
        RealmResults<Attachments> attachments = realm.where(Attachments.class).findAll();
        attachments = attachments.sort("formula_name", Sort.ASCENDING);
        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                // All three localized names are read for the test; none may be null, or
                // toUpperCase throws and the search ends with an exception.
                String name_tc_groub = attachments.get(i).getName_tc();
                String name_sc_groub = attachments.get(i).getName_sc();
                String name_en_groub = attachments.get(i).getName_en();

                name_tc_groub = name_tc_groub.toUpperCase();
                name_sc_groub = name_sc_groub.toUpperCase();
                name_en_groub = name_en_groub.toUpperCase();
                searchQuery = searchQuery.toUpperCase();

                // The else-if chain tests the names in tc, sc, en order and adds a row at most
                // once: a row whose tc and en names both contain "IF" enters only through this
                // first branch and appears one time in the list.
                if (name_tc_groub.contains(searchQuery)) {
                    int id = attachments.get(i).getId();
                    int categoryIds = attachments.get(i).getCategoryIds();
                    int formulaIds = attachments.get(i).getFormulaIds();
                    String formula_name = attachments.get(i).getFormula_name();
                    String name_tc = attachments.get(i).getName_tc();
                    String name_sc = attachments.get(i).getName_sc();
                    String name_en = attachments.get(i).getName_en();
                    String content_tc = attachments.get(i).getContent_tc();
                    String content_sc = attachments.get(i).getContent_sc();
                    String content_en = attachments.get(i).getContent_en();
                    String search_keyword = attachments.get(i).getSearch_keyword();
                    String modified_date = attachments.get(i).getModified_date();

                    AttachmentsModels attachmentsModels = new AttachmentsModels();
                    attachmentsModels.setId(id);
                    attachmentsModels.setCategoryIds(categoryIds);
                    attachmentsModels.setFormulaIds(formulaIds);
                    attachmentsModels.setFormula_name(formula_name);
                    attachmentsModels.setName_tc(name_tc);
                    attachmentsModels.setName_sc(name_sc);
                    attachmentsModels.setName_en(name_en);
                    attachmentsModels.setContent_tc(content_tc);
                    attachmentsModels.setContent_sc(content_sc);
                    attachmentsModels.setContent_en(content_en);
                    attachmentsModels.setSearch_keyword(search_keyword);
                    attachmentsModels.setModified_date(modified_date);
                    list.add(attachmentsModels);
                } else if (name_sc_groub.contains(searchQuery)) {
                    int id = attachments.get(i).getId();
                    int categoryIds = attachments.get(i).getCategoryIds();
                    int formulaIds = attachments.get(i).getFormulaIds();
                    String formula_name = attachments.get(i).getFormula_name();
                    String name_tc = attachments.get(i).getName_tc();
                    String name_sc = attachments.get(i).getName_sc();
                    String name_en = attachments.get(i).getName_en();
                    String content_tc = attachments.get(i).getContent_tc();
                    String content_sc = attachments.get(i).getContent_sc();
                    String content_en = attachments.get(i).getContent_en();
                    String search_keyword = attachments.get(i).getSearch_keyword();
                    String modified_date = attachments.get(i).getModified_date();

                    AttachmentsModels attachmentsModels = new AttachmentsModels();
                    attachmentsModels.setId(id);
                    attachmentsModels.setCategoryIds(categoryIds);
                    attachmentsModels.setFormulaIds(formulaIds);
                    attachmentsModels.setFormula_name(formula_name);
                    attachmentsModels.setName_tc(name_tc);
                    attachmentsModels.setName_sc(name_sc);
                    attachmentsModels.setName_en(name_en);
                    attachmentsModels.setContent_tc(content_tc);
                    attachmentsModels.setContent_sc(content_sc);
                    attachmentsModels.setContent_en(content_en);
                    attachmentsModels.setSearch_keyword(search_keyword);
                    attachmentsModels.setModified_date(modified_date);
                    list.add(attachmentsModels);
                } else if (name_en_groub.contains(searchQuery)) {
                    int id = attachments.get(i).getId();
                    int categoryIds = attachments.get(i).getCategoryIds();
                    int formulaIds = attachments.get(i).getFormulaIds();
                    String formula_name = attachments.get(i).getFormula_name();
                    String name_tc = attachments.get(i).getName_tc();
                    String name_sc = attachments.get(i).getName_sc();
                    String name_en = attachments.get(i).getName_en();
                    String content_tc = attachments.get(i).getContent_tc();
                    String content_sc = attachments.get(i).getContent_sc();
                    String content_en = attachments.get(i).getContent_en();
                    String search_keyword = attachments.get(i).getSearch_keyword();
                    String modified_date = attachments.get(i).getModified_date();

                    AttachmentsModels attachmentsModels = new AttachmentsModels();
                    attachmentsModels.setId(id);
                    attachmentsModels.setCategoryIds(categoryIds);
                    attachmentsModels.setFormulaIds(formulaIds);
                    attachmentsModels.setFormula_name(formula_name);
                    attachmentsModels.setName_tc(name_tc);
                    attachmentsModels.setName_sc(name_sc);
                    attachmentsModels.setName_en(name_en);
                    attachmentsModels.setContent_tc(content_tc);
                    attachmentsModels.setContent_sc(content_sc);
                    attachmentsModels.setContent_en(content_en);
                    attachmentsModels.setSearch_keyword(search_keyword);
                    attachmentsModels.setModified_date(modified_date);
                    list.add(attachmentsModels);
                }
            }
        }
        return list;
    }
    //search function formula make TreeSet list
    public List<AttachmentsModels> SearchFormulaContent(String searchQuery) {

        //make TreeSet list
        SortedSet<AttachmentsModels> treeSet = new TreeSet<AttachmentsModels>();

        // like with a star on both sides matches the keyword anywhere in the field, ignoring case;
        // a star or question mark inside the query itself also acts as a wildcard. distinct keeps
        // one row per id value, and the result is sorted by formula_name.
        RealmResults<Attachments> attachments = realm.where(Attachments.class)
                .like("search_keyword", "*" + searchQuery + "*", Case.INSENSITIVE)
                .distinct("id")
                .where()
                .findAllSorted("formula_name", Sort.ASCENDING);
        if (attachments.size() > 0) {
            // Logs how many rows passed the database filter, before the literal test below.
            showLog("Size : " + attachments.size());
            for (int i = 0; i < attachments.size(); i++) {
                attachments.get(i).getId();
                String search_keyword = attachments.get(i).getSearch_keyword();

                // The second, literal test keeps only rows whose keyword holds the query as plain
                // text: a query "A*B" can match "AXB" in the like step, but that row is dropped
                // here because "AXB" does not contain "A*B".
                search_keyword = search_keyword.toUpperCase();
                searchQuery = searchQuery.toUpperCase();
                if (search_keyword.contains(searchQuery)) {
                    int id1 = attachments.get(i).getId();
                    int categoryIds = attachments.get(i).getCategoryIds();
                    int formulaIds = attachments.get(i).getFormulaIds();
                    String formula_name = attachments.get(i).getFormula_name();
                    String name_tc = attachments.get(i).getName_tc();
                    String name_sc = attachments.get(i).getName_sc();
                    String name_en = attachments.get(i).getName_en();
                    String content_tc = attachments.get(i).getContent_tc();
                    String content_sc = attachments.get(i).getContent_sc();
                    String content_en = attachments.get(i).getContent_en();
                    String search_keyword1 = attachments.get(i).getSearch_keyword();
                    String modified_date = attachments.get(i).getModified_date();

                    AttachmentsModels attachmentsModels = new AttachmentsModels();
                    attachmentsModels.setId(id1);
                    attachmentsModels.setCategoryIds(categoryIds);
                    attachmentsModels.setFormulaIds(formulaIds);
                    attachmentsModels.setFormula_name(formula_name);
                    attachmentsModels.setName_tc(name_tc);
                    attachmentsModels.setName_sc(name_sc);
                    attachmentsModels.setName_en(name_en);
                    attachmentsModels.setContent_tc(content_tc);
                    attachmentsModels.setContent_sc(content_sc);
                    attachmentsModels.setContent_en(content_en);
                    attachmentsModels.setSearch_keyword(search_keyword1);
                    attachmentsModels.setModified_date(modified_date);
                    // add returns false and leaves the set unchanged when an equal entry is
                    // already present.
                    treeSet.add(attachmentsModels);
                }
            }
        }

        //convert TreeSet to List
        return Arrays.asList(treeSet.toArray(new AttachmentsModels[treeSet.size()]));
    }

    /*endregion*/

    /*region Create Attachment and Category*/
    public void addAttachment(int id, int categoryIds, int formulaIds, String formula_name,
                              String name_tc, String name_sc, String name_en, String content_tc, String content_sc,
                              String content_en, String search_keyword, String modified_date) {
        // Builds an unmanaged object and copies it in, so the Realm stores its own managed copy
        // and this local object stays unmanaged. No existence check is made here; checkByAttachid
        // can tell whether the id is already stored.
        Attachments attachments = new Attachments();
        attachments.setId(id);
        attachments.setCategoryIds(categoryIds);
        attachments.setFormulaIds(formulaIds);
        attachments.setFormula_name(formula_name);
        attachments.setName_tc(name_tc);
        attachments.setName_sc(name_sc);
        attachments.setName_en(name_en);
        attachments.setContent_tc(content_tc);
        attachments.setContent_sc(content_sc);
        attachments.setContent_en(content_en);
        attachments.setSearch_keyword(search_keyword);
        attachments.setModified_date(modified_date);

        // Realm writes must happen between beginTransaction and commitTransaction; the commit
        // makes the new row visible to other instances.
        realm.beginTransaction();
        realm.copyToRealm(attachments);
        realm.commitTransaction();
    }

    public void addCategory(int id, String type, String name_tc,
                            String name_sc, String name_en, String modified_date) {
        // Same pattern as addAttachment; checkByCategoryid can tell whether the id is already
        // stored.
        Category categorys = new Category();
        categorys.setId(id);
        categorys.setType(type);
        categorys.setName_tc(name_tc);
        categorys.setName_sc(name_sc);
        categorys.setName_en(name_en);
        categorys.setModified_date(modified_date);

        realm.beginTransaction();
        realm.copyToRealm(categorys);
        realm.commitTransaction();
    }
    /*endregion*/

    public void deleteAllAttachments() {
        //delete data
        RealmResults<Attachments> attachments = realm.where(Attachments.class).findAll();

        // The query above runs outside the write, but its results are live, so deleteAllFromRealm
        // inside the transaction removes every row it matched, which is the whole attachment
        // table.
        realm.beginTransaction();
        attachments.deleteAllFromRealm();
        Log.d("realm", "delete data successful");
        realm.commitTransaction();
    }

    public void deleteAllCategory() {
        //delete data
        RealmResults<Category> categorys = realm.where(Category.class).findAll();

        realm.beginTransaction();
        // On an empty table the results are empty and the commit removes nothing.
        categorys.deleteAllFromRealm();
        Log.d("realm", "delete data successful");
        realm.commitTransaction();
    }

    public void deleteAttachment(int attachmentId, int categoryId) {
        // Both conditions must hold: with rows (id 5, category 2) and (id 5, category 3), a call
        // with 5 and 2 removes only the first.
        RealmResults<Attachments> attachments = realm.where(Attachments.class)
                .equalTo("id", attachmentId)
                .equalTo("categoryIds", categoryId)
                .findAll();

        // When nothing matches, the results are empty and the transaction commits with no rows
        // removed.
        if (attachments != null) {
            realm.beginTransaction();
            attachments.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    public void deleteCategory(int categoryId) {
        // Matches on id alone, so every category row with that id is removed; attachments that
        // name it in categoryIds stay in place.
        RealmResults<Category> category = realm.where(Category.class)
                .equalTo("id", categoryId)
                .findAll();

        if (category != null) {
            realm.beginTransaction();
            category.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /*region find all or some attachments and category*/
    public ArrayList<AttachmentsModels> findAllAttachments() {
        ArrayList<AttachmentsModels> list = new ArrayList<>();
        // Same copy and order as findAllAttachmentsByAlpha; an empty table gives an empty list
        // because the loop body never runs.
        RealmResults<Attachments> attachments = realm.where(Attachments.class).findAll();
        attachments = attachments.sort("formula_name", Sort.ASCENDING);
        if (attachments.size() >= 0)
            for (int i = 0; i < attachments.size(); i++) {
                int id = attachments.get(i).getId();
                int categoryIds = attachments.get(i).getCategoryIds();
                int formulaIds = attachments.get(i).getFormulaIds();
                String formula_name = attachments.get(i).getFormula_name();
                String name_tc = attachments.get(i).getName_tc();
                String name_sc = attachments.get(i).getName_sc();
                String name_en = attachments.get(i).getName_en();
                String content_tc = attachments.get(i).getContent_tc();
                String content_sc = attachments.get(i).getContent_sc();
                String content_en = attachments.get(i).getContent_en();
                String search_keyword = attachments.get(i).getSearch_keyword();
                String modified_date = attachments.get(i).getModified_date();

                AttachmentsModels attachmentsModels = new AttachmentsModels();
                attachmentsModels.setId(id);
                attachmentsModels.setCategoryIds(categoryIds);
                attachmentsModels.setFormulaIds(formulaIds);
                attachmentsModels.setFormula_name(formula_name);
                attachmentsModels.setName_tc(name_tc);
                attachmentsModels.setName_sc(name_sc);
                attachmentsModels.setName_en(name_en);
                attachmentsModels.setContent_tc(content_tc);
                attachmentsModels.setContent_sc(content_sc);
                attachmentsModels.setContent_en(content_en);
                attachmentsModels.setSearch_keyword(search_keyword);
                attachmentsModels.setModified_date(modified_date);
                list.add(attachmentsModels);
            }
        return list;
    }

    public ArrayList<AttachmentsModels> findAllAttachmentsByAlpha() {
        ArrayList<AttachmentsModels> list = new ArrayList<>();
        RealmResults<Attachments> attachments = realm.where(Attachments.class).findAll();
        // Alphabetical here means Realm's ascending string sort on formula_name.
        attachments = attachments.sort("formula_name", Sort.ASCENDING);
        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                int id = attachments.get(i).getId();
                int categoryIds = attachments.get(i).getCategoryIds();
                int formulaIds = attachments.get(i).getFormulaIds();
                String formula_name = attachments.get(i).getFormula_name();
                String name_tc = attachments.get(i).getName_tc();
                String name_sc = attachments.get(i).getName_sc();
                String name_en = attachments.get(i).getName_en();
                String content_tc = attachments.get(i).getContent_tc();
                String content_sc = attachments.get(i).getContent_sc();
                String content_en = attachments.get(i).getContent_en();
                String search_keyword = attachments.get(i).getSearch_keyword();
                String modified_date = attachments.get(i).getModified_date();

                AttachmentsModels attachmentsModels = new AttachmentsModels();
                attachmentsModels.setId(id);
                attachmentsModels.setCategoryIds(categoryIds);
                attachmentsModels.setFormulaIds(formulaIds);
                attachmentsModels.setFormula_name(formula_name);
                attachmentsModels.setName_tc(name_tc);
                attachmentsModels.setName_sc(name_sc);
                attachmentsModels.setName_en(name_en);
                attachmentsModels.setContent_tc(content_tc);
                attachmentsModels.setContent_sc(content_sc);
                attachmentsModels.setContent_en(content_en);
                attachmentsModels.setSearch_keyword(search_keyword);
                attachmentsModels.setModified_date(modified_date);
                list.add(attachmentsModels);
            }
        }
        return list;
    }

    public ArrayList<CategorysModels> findAllCategory() {
        ArrayList<CategorysModels> list = new ArrayList<>();
        RealmResults<Category> category = realm.where(Category.class).findAll();
        // Categories come back in ascending id order, while the attachment reads order by formula
        // name.
        category = category.sort("id", Sort.ASCENDING);
        if (category.size() > 0) {
            for (int i = 0; i < category.size(); i++) {
                int id = category.get(i).getId();
                String type = category.get(i).getType();
                String name_tc = category.get(i).getName_tc();
                String name_sc = category.get(i).getName_sc();
                String name_en = category.get(i).getName_en();
                String modified_date = category.get(i).getModified_date();

                CategorysModels categoryModels = new CategorysModels();
                categoryModels.setId(id);
                categoryModels.setType(type);
                categoryModels.setName_tc(name_tc);
                categoryModels.setName_sc(name_sc);
                categoryModels.setName_en(name_en);
                categoryModels.setModified_date(modified_date);
                list.add(categoryModels);
            }
        }
        return list;
    }

    public boolean checkByAttachid(int aindex) {
        // Existence test by id alone; the row's category plays no part, so an id stored under any
        // category returns true.
        RealmResults<Attachments> attachments = realm.where(Attachments.class).equalTo("id", aindex).findAll();
        //if it is not exist
        if (attachments.isEmpty()) {
            Log.d("realm", "it is null");
            return false;
        } else {
            // Concatenating the results object logs its string form, not just the id.
            Log.d("realm", "id: " + attachments + " | exist");
            return true;
        }
    }

    public boolean checkByCategoryid(int cindex) {
        // Same test for categories, without logging.
        RealmResults<Category> categorys = realm.where(Category.class).equalTo("id", cindex).findAll();
        //if it is not exist
        if (categorys.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
    /*endregion*/

    /*region update category and attachment*/
    public void updateAttachment(int id, int categoryIds, int formulaIds, String formula_name,
                                 String name_tc, String name_sc, String name_en, String content_tc, String content_sc,
                                 String content_en, String search_keyword, String modified_date) {
        // The lookup runs after beginTransaction so the found object can be changed directly
        // inside this write; findFirst takes only the first row when several share the id and
        // category pair.
        realm.beginTransaction();
        Attachments attachments = realm.where(Attachments.class)
                .equalTo("id", id)
                .equalTo("categoryIds", categoryIds)
                .findFirst();
        if (attachments == null) {
            // No such row: the write is cancelled and nothing changes.
            realm.cancelTransaction();
            return;
        }
        // id and categoryIds are written back with the same values used to find the row, so a call
        // such as updateAttachment(5, 2, ...) leaves the row at id 5, category 2; only the other
        // fields take new values.
        attachments.setId(id);
        attachments.setCategoryIds(categoryIds);
        attachments.setFormulaIds(formulaIds);
        attachments.setFormula_name(formula_name);
        attachments.setName_tc(name_tc);
        attachments.setName_sc(name_sc);
        attachments.setName_en(name_en);
        attachments.setContent_tc(content_tc);
        attachments.setContent_sc(content_sc);
        attachments.setContent_en(content_en);
        attachments.setSearch_keyword(search_keyword);
        attachments.setModified_date(modified_date);

        // The managed object was changed in place, so committing is enough to store the new
        // values.
        realm.commitTransaction();
    }

    public void updateCategory(int id,
                               String type, String name_tc, String name_sc, String name_en, String modified_date) {
        realm.beginTransaction();
        // Matched on id alone; when several rows share the id, only the first is changed.
        Category categorys = realm.where(Category.class)
                .equalTo("id", id)
                .findFirst();
        if (categorys == null) {
            // No such row: the write is cancelled and nothing changes.
            realm.cancelTransaction();
            return;
        }
        categorys.setId(id);
        categorys.setType(type);
        categorys.setName_tc(name_tc);
        categorys.setName_sc(name_sc);
        categorys.setName_en(name_en);
        categorys.setModified_date(modified_date);

        realm.commitTransaction();
    }
    /*endregion*/

    @Override
    public void close() throws IOException {
        // Releases this helper's reference. After this, managed results from the instance are
        // invalid, but lists returned earlier hold copied model objects and remain usable; any
        // further call on this helper fails because the instance is closed.
        realm.close();
    }
}
