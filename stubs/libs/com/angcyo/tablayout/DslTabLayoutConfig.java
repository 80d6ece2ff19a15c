// Stand-in for DslTabLayout (com.angcyo.tablayout), which is not served by any registry here.
package com.angcyo.tablayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Settings of a DslTabLayout, changed inside configTabLayoutConfig { }. Written in Java so that
 * both property and setter forms (tabSelectColor = c, setTabSelectColor(c)) work from Kotlin.
 * Tab text colours are left alone until one of the two colours is set.
 */
public class DslTabLayoutConfig {
    private final DslTabLayout tabLayout;
    private int tabSelectColor = 0xFFFFFFFF;
    private int tabDeselectColor = 0xFF333333;
    private boolean tabColorsSet;
    /** (fromIndex, selectIndexList, reselect, fromUser) */
    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public DslTabLayout getTabLayout() {
        return tabLayout;
    }

    public int getTabSelectColor() {
        return tabSelectColor;
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        tabColorsSet = true;
    }

    public int getTabDeselectColor() {
        return tabDeselectColor;
    }

    public void setTabDeselectColor(int color) {
        tabDeselectColor = color;
        tabColorsSet = true;
    }

    boolean hasTabColors() {
        return tabColorsSet;
    }

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> listener) {
        onSelectIndexChange = listener;
    }
}
