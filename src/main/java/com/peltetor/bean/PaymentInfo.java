package com.peltetor.bean;

/**
 * 首页频道：bankName 为分类 ID，accountNo 为分类名，defaultAccount 标记当前页
 */
public class PaymentInfo {

    /**
     * Plain public fields with no accessors and no Serializable or Parcelable support.
     */
    public String bankName;
    public String accountNo;
    public boolean defaultAccount;
}
