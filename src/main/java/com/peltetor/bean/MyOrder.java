/*
 * Public-field bean shared by several record kinds and parcelled through SerialParcelable. Besides
 * the accessors named after its fields, many setters and getters carry the name of the value
 * stored rather than of the field, e.g. setPrice("9.9") writes orderStatus, and getOrderStatus()
 * then returns "9.9". It nests: goods holds GoruponCar lines and subOrders holds further MyOrder
 * objects, both Serializable types, so writeToParcel carries the whole tree as long as the list
 * objects are serializable.
 */
package com.peltetor.bean;

import java.util.List;

/**
 * 订单、订单商品、收藏、价格阶梯和钱包流水共用的实体：
 * 商品的 goodsName 存在 orderNo，cover 存在 receiverName，unit 存在 trackingNo，
 * price 存在 orderStatus，goodsId 存在 note，attrId 存在 invoiceTitle，attrName 存在 payTime，
 * goodsCount 存在 receiverPhone；价格阶梯的 priceId 存在 shipStatus，startCount 存在 payMethod
 */
public class MyOrder extends SerialParcelable {

    /**
     * All fields are public, so callers may bypass the aliases below.
     */
    public String orderNo;
    public String receiverName;
    public String trackingNo;
    public String orderStatus;
    public String note;
    public String invoiceTitle;
    public String receiverAddress;
    public String statusText;
    public String payTime;
    public String receiverPhone;
    public String payMethod;
    public String shipStatus;
    /**
     * paid and refunded default to false.
     */
    public boolean paid;
    public boolean refunded;
    /** 订单号 */
    public String label;
    /** 用户备注 */
    public String groupId;
    public String payType;
    public String type;
    public String remarks;
    /** 钱包流水金额 */
    public String amount;
    /** 创建时间，毫秒 */
    public long time;
    public int totalCount;
    public List<GoruponCar> goods;
    public List<MyOrder> subOrders;

    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    /**
     * A goods name written here is read back through getOrderNo.
     */
    public void setGoodsName(String goodsName) { this.orderNo = goodsName; }

    public String getReceiverName() { return receiverName; }
    public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
    public void setCover(String cover) { this.receiverName = cover; }

    public String getTrackingNo() { return trackingNo; }
    public void setTrackingNo(String trackingNo) { this.trackingNo = trackingNo; }
    public void setUnit(String unit) { this.trackingNo = unit; }

    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    /**
     * getPrice and getOrderStatus return the same field; setPrice and setOrderStatus both write
     * it.
     */
    public String getPrice() { return orderStatus; }
    public void setPrice(String price) { this.orderStatus = price; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    /**
     * A goodsId lands in note and is read back by getNote.
     */
    public void setGoodsId(String goodsId) { this.note = goodsId; }

    public String getInvoiceTitle() { return invoiceTitle; }
    public void setInvoiceTitle(String invoiceTitle) { this.invoiceTitle = invoiceTitle; }
    /**
     * An attrId lands in invoiceTitle.
     */
    public void setAttrId(String attrId) { this.invoiceTitle = attrId; }

    public String getReceiverAddress() { return receiverAddress; }
    public void setReceiverAddress(String receiverAddress) { this.receiverAddress = receiverAddress; }

    public String getStatusText() { return statusText; }
    public void setStatusText(String statusText) { this.statusText = statusText; }

    public String getPayTime() { return payTime; }
    public void setPayTime(String payTime) { this.payTime = payTime; }
    /**
     * An attrName lands in payTime.
     */
    public void setAttrName(String attrName) { this.payTime = attrName; }

    public String getReceiverPhone() { return receiverPhone; }
    /**
     * The only setter for receiverPhone, which getReceiverPhone reads.
     */
    public void setGoodsCount(String goodsCount) { this.receiverPhone = goodsCount; }

    public String getPayMethod() { return payMethod; }
    public void setPayMethod(String payMethod) { this.payMethod = payMethod; }
    /**
     * For a price tier, getStartCount and getPayMethod read the same field.
     */
    public String getStartCount() { return payMethod; }
    public void setStartCount(String startCount) { this.payMethod = startCount; }

    public String getShipStatus() { return shipStatus; }
    public void setShipStatus(String shipStatus) { this.shipStatus = shipStatus; }
    /**
     * getPriceId and getShipStatus read the same field.
     */
    public String getPriceId() { return shipStatus; }
    public void setPriceId(String priceId) { this.shipStatus = priceId; }

    public boolean getPaid() { return paid; }
    public void setPaid(boolean paid) { this.paid = paid; }
    public boolean getRefunded() { return refunded; }
    public void setRefunded(boolean refunded) { this.refunded = refunded; }

    public String getLabel() { return label; }
    /**
     * setId fills label, which is read back through getLabel.
     */
    public void setId(String id) { this.label = id; }
    public String getGroupId() { return groupId; }
    /**
     * setUserRemark fills groupId, which is read back through getGroupId.
     */
    public void setUserRemark(String userRemark) { this.groupId = userRemark; }

    /**
     * getDisplayText and getFlowType both return payType.
     */
    public String getDisplayText() { return payType; }
    public String getFlowType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public String getType() { return type; }
    /**
     * setBizType is the only setter for type.
     */
    public void setBizType(String bizType) { this.type = bizType; }
    public String getRemarks() { return remarks; }
    public void setRemark(String remark) { this.remarks = remark; }
    /**
     * amount and time have no getters, so they are reached only through the public fields.
     */
    public void setPayAmount(String payAmount) { this.amount = payAmount; }
    public void setCreateTime(long createTime) { this.time = createTime; }

    public int getTotalCount() { return totalCount; }
    /**
     * setGoodsKindCount is the only setter for totalCount.
     */
    public void setGoodsKindCount(int goodsKindCount) { this.totalCount = goodsKindCount; }
    public List<GoruponCar> getGoods() { return goods; }
    /**
     * Lists are stored as passed, not copied.
     */
    public void setCarList(List<GoruponCar> carList) { this.goods = carList; }
    public List<MyOrder> getSubOrders() { return subOrders; }
    public void setGoodsList(List<MyOrder> goodsList) { this.subOrders = goodsList; }

    public static final Creator<MyOrder> CREATOR = creator(MyOrder.class);
}
