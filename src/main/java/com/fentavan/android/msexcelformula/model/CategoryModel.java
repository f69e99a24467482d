package com.fentavan.android.msexcelformula.model;

/**
 * Reply of api/getCategoryList, filled by Gson.
 */
public class CategoryModel {
    private CategoryItemModel[] categoryList;

    public CategoryItemModel[] getCategoryList() {
        return categoryList;
    }
}
