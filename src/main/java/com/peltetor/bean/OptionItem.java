/*
 * Public hint, label and value are read as fields; selected is private, and only setSelected
 * reaches it.
 */
package com.peltetor.bean;

/**
 * 商品属性项：value 为第一个属性的值，label 为第二个属性的值，hint 为单属性商品的属性值
 */
public class OptionItem {

    public String hint;
    public String label;
    public String value;
    private boolean selected;

    public void setLabel(String label) { this.label = label; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
