/*
 * Cart-line bean parcelled through SerialParcelable, so every field, including the MyOrder price
 * tiers in priceList, goes through Java serialization. Most fields have several getter or setter
 * names that reach the same storage. count is the quantity being edited, and savedCount is a
 * separate value that only setSavedCount changes. selected and editing are Boolean objects
 * initialised to false.
 */
package com.peltetor.bean;

import java.util.List;

/**
 * 购物车商品
 */
public class GoruponCar extends SerialParcelable {

    private String cartId;
    private String goodsId;
    private String attrId;
    private String goodsName;
    private String attrName;
    private String attrNumber;
    private String cover;
    private String unit;
    private String cash;
    private String status;
    /** 当前数量所在价格阶梯的单价 */
    private String price;
    private String priceCount;
    private String minCount;
    private List<MyOrder> priceList;
    private int count;
    /** 服务器上保存的数量 */
    private int savedCount;
    /**
     * Initialised to false so that isChecked, which unboxes it, returns false rather than throwing
     * when nothing has set it.
     */
    private Boolean selected = false;
    /**
     * The same holds for editing and isEditing.
     */
    private Boolean editing = false;
    private boolean editorVisible;
    private boolean deleted;

    public String getCartId() { return cartId; }
    public void setCartId(String cartId) { this.cartId = cartId; }

    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public String getAttrId() { return attrId; }
    public void setAttrId(String attrId) { this.attrId = attrId; }

    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    /**
     * getTitle and getColor both return goodsName.
     */
    public String getTitle() { return goodsName; }
    public String getColor() { return goodsName; }

    /**
     * attrName has no getter of its own name; setAttrName and setDescribe write it, and
     * getColorSize and getSize read it.
     */
    public void setAttrName(String attrName) { this.attrName = attrName; }
    public void setDescribe(String describe) { this.attrName = describe; }
    public String getColorSize() { return attrName; }
    public String getImageUrl() { return attrName; }
    public String getSize() { return attrName; }

    public String getAttrNumber() { return attrNumber; }
    public void setAttrNumber(String attrNumber) { this.attrNumber = attrNumber; }

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getOriginalPrice() { return cover; }

    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getPriceUnit() { return unit; }
    public String getMerchantName() { return unit; }

    public String getCash() { return cash; }
    public void setCash(String cash) { this.cash = cash; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    /**
     * setCurrentPrice writes the same price field that getUnitPrice and getPrice read.
     */
    public void setCurrentPrice(String currentPrice) { this.price = currentPrice; }
    public String getUnitPrice() { return price; }

    public String getPriceCount() { return priceCount; }
    public void setPriceCount(String priceCount) { this.priceCount = priceCount; }

    /**
     * The only getter for minCount, which setMinCount writes.
     */
    public String getMinQuantity() { return minCount; }
    public void setMinCount(String minCount) { this.minCount = minCount; }

    public List<MyOrder> getPriceList() { return priceList; }
    public void setPriceList(List<MyOrder> priceList) { this.priceList = priceList; }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /**
     * Parses with Integer.parseInt, so null or non-numeric text such as "2x" throws
     * NumberFormatException and leaves count unchanged.
     */
    public void setCount(String count) { this.count = Integer.parseInt(count); }
    /**
     * count as text: a count of 3 gives "3".
     */
    public String getStyle() { return "" + count; }
    /**
     * getQuantity, getGoodsCount and getCount all read count; setQuantity, setBuyNumber and both
     * setCount overloads write it.
     */
    public int getQuantity() { return count; }
    public void setQuantity(int quantity) { this.count = quantity; }
    public int getGoodsCount() { return count; }
    public void setBuyNumber(int buyNumber) { this.count = buyNumber; }

    /**
     * Only setSavedCount writes savedCount; none of the count setters touch it.
     */
    public int getSavedQuantity() { return savedCount; }
    public void setSavedCount(int savedCount) { this.savedCount = savedCount; }

    public Boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isChecked() { return selected; }
    public void setChecked(boolean checked) { this.selected = checked; }

    public Boolean getEditState() { return editing; }
    public boolean isEditing() { return editing; }
    public void setEditing(boolean editing) { this.editing = editing; }

    public boolean isEditorVisible() { return editorVisible; }
    public void setEditorVisible(boolean editorVisible) { this.editorVisible = editorVisible; }
    public void setEditable(boolean editable) { this.editorVisible = editable; }

    public boolean getDeleted() { return deleted; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }

    /**
     * Parcelable CREATOR; it casts whatever readSerializable returns to GoruponCar.
     */
    public static final Creator<GoruponCar> CREATOR = creator(GoruponCar.class);
}
