/*
 * Adapts a title and two icon ids to the tab library's CustomTabEntity interface, so the tab
 * layout can ask each tab for its text and for its selected or unselected icon.
 */
package com.rennofen.user.mrb.entity.mine;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 订单入口的一个标签：标题和选中/未选中图标
 */
public class CommonTabEntity implements CustomTabEntity {

    /**
     * All three fields are final and set once in the constructor, so a tab cannot change after
     * creation.
     */
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public CommonTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
