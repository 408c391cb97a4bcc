/*
 * Shipping-address bean; as a SerialParcelable it is parcelled whole through Java serialization.
 * Most fields have several accessor names that reach the same storage, so a value written under
 * one name can be read under another, e.g. setUser("A") makes getDeliveryUser() and getName() both
 * return "A".
 */
package com.peltetor.bean;

/**
 * 收货地址：deliveryUser 收货人，deliveryName 详细地址，telephone 固定电话，mobile 手机
 */
public class Address extends SerialParcelable {

    public String addrId;
    private String deliveryUser;
    private String deliveryName;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String telephone;
    private String mobile;
    private String postcode;
    private boolean isDefault;

    /**
     * getAddrId and getId both return the public addrId.
     */
    public String getAddrId() { return addrId; }
    public String getId() { return addrId; }
    public void setAddrId(String addrId) { this.addrId = addrId; }

    public String getDeliveryUser() { return deliveryUser; }
    public String getName() { return deliveryUser; }
    public void setDeliveryUser(String deliveryUser) { this.deliveryUser = deliveryUser; }
    public void setUser(String user) { this.deliveryUser = user; }

    public String getDeliveryName() { return deliveryName; }
    public String getDistrict() { return deliveryName; }
    public void setDeliveryName(String deliveryName) { this.deliveryName = deliveryName; }
    public void setAddr(String addr) { this.deliveryName = addr; }

    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }

    /**
     * provinceName has three getter and three setter names; the last write through any of them
     * wins, so setProvince followed by setAreaName keeps only the area name.
     */
    public String getProvinceName() { return provinceName; }
    public String getProvince() { return provinceName; }
    public String getAreaName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public void setProvince(String province) { this.provinceName = province; }
    public void setAreaName(String areaName) { this.provinceName = areaName; }

    /**
     * provinceId and cityId each have a single accessor pair, separate from the name fields.
     */
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }

    public String getCityName() { return cityName; }
    public String getCity() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public void setCity(String city) { this.cityName = city; }

    /**
     * telephone and mobile are separate fields: the phone aliases reach telephone only.
     */
    public String getTelephone() { return telephone; }
    public String getPhone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public void setPhone(String phone) { this.telephone = phone; }

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getDetailAddress() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }

    /**
     * A plain boolean, false until setDefault(true).
     */
    public boolean isDefault() { return isDefault; }
    public void setDefault(boolean isDefault) { this.isDefault = isDefault; }

    /**
     * Parcelable needs this public static CREATOR; it casts whatever readSerializable returns to
     * Address.
     */
    public static final Creator<Address> CREATOR = creator(Address.class);
}
