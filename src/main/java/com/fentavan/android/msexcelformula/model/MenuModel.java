/*
 * Holds an icon int and a name in public, mutable fields set by the constructor.
 */
package com.fentavan.android.msexcelformula.model;

public class MenuModel {
    public int icon;
    public String name;

    public MenuModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
