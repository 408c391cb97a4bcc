/*
 * Four string fields; name has only a setter, while value, code and unit each have a getter and a
 * setter. code is kept as text, not as a number.
 */
package com.peltetor.bean;

/**
 * 版本检查结果：name 是否升级，value 下载地址，code 版本号，unit 更新说明
 */
public class SpecItem {

    private String name;
    private String value;
    private String code;
    private String unit;

    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
}
