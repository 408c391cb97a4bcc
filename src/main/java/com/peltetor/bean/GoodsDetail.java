/*
 * Plain data holder that, unlike the SerialParcelable beans, is neither Serializable nor
 * Parcelable. Besides the accessors named after its own fields, it has setters named after MyOrder
 * fields; each one takes the goods value that MyOrder keeps under that name and writes it into a
 * field of this class. For example, setOrderNo(goodsName) fills material, just as
 * MyOrder.setGoodsName fills orderNo. Getters such as getAttrId and getSubtitle likewise read a
 * shared field.
 */
package com.peltetor.bean;

import java.util.List;

/**
 * 商品、商品属性和轮播图共用的实体：cover 存在 origin，goodsName 存在 material，
 * attrName 存在 warranty，unit 存在 color，price 存在 sellerName，attrId 存在 deliveryTime，
 * cash 存在 category，attrNumber 存在 weight，totalvolume 存在 videoUrl（详情）或 size（列表）；
 * 详情页里 goodsName 为 "1" 表示选中
 */
public class GoodsDetail {

    private String origin;
    private String material;
    private String size;
    private String unit;
    private String deliveryTime;
    private String color;
    private String weight;
    private String warranty;
    private String sellerName;
    private String category;
    private String freight;
    private String detailUrl;
    private String rating;
    private String commentCount;
    private String promoText;
    private String videoUrl;
    private String returnPolicy;
    private String brand;
    private String quantity;
    /**
     * goodsId, goodsName, images and tags are public, so they can be read and written without the
     * accessors.
     */
    public String goodsId;
    public String goodsName;
    public List<String> images;
    public List<String> tags;
    private List<OptionItem> attributes;
    private List<MyOrder> relatedOrders;

    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    /**
     * A cover written here lands in origin and comes back through getOrigin.
     */
    public void setReceiverName(String cover) { this.origin = cover; }

    public String getMaterial() { return material; }
    public void setMaterial(String material) { this.material = material; }
    /**
     * Writes material, the same field that setMaterial writes.
     */
    public void setOrderNo(String goodsName) { this.material = goodsName; }

    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    /**
     * Writes size, the same field that setSize writes; getSize reads either.
     */
    public void setDescription(String description) { this.size = description; }

    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }

    public String getDeliveryTime() { return deliveryTime; }
    public void setDeliveryTime(String deliveryTime) { this.deliveryTime = deliveryTime; }
    /**
     * getAttrId and getDeliveryTime return the same field, which both setDeliveryTime and
     * setInvoiceTitle write.
     */
    public String getAttrId() { return deliveryTime; }
    public void setInvoiceTitle(String attrId) { this.deliveryTime = attrId; }

    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    /**
     * A unit written here is read back through getColor.
     */
    public void setTrackingNo(String unit) { this.color = unit; }

    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }

    public String getWarranty() { return warranty; }
    public void setWarranty(String warranty) { this.warranty = warranty; }
    /**
     * An attrName written here is read back through getWarranty.
     */
    public void setPayTime(String attrName) { this.warranty = attrName; }

    public String getSellerName() { return sellerName; }
    public void setSellerName(String sellerName) { this.sellerName = sellerName; }
    /**
     * A price written here is read back through getSellerName.
     */
    public void setOrderStatus(String price) { this.sellerName = price; }

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }

    public String getFreight() { return freight; }

    public String getDetailUrl() { return detailUrl; }
    public void setDetailUrl(String detailUrl) { this.detailUrl = detailUrl; }

    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }

    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }

    public String getPromoText() { return promoText; }
    public void setPromoText(String promoText) { this.promoText = promoText; }

    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public String getReturnPolicy() { return returnPolicy; }
    public void setReturnPolicy(String returnPolicy) { this.returnPolicy = returnPolicy; }

    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }

    /**
     * quantity is read by getQuantity and getSubtitle and written only through setReceiverPhone.
     */
    public String getQuantity() { return quantity; }
    public String getSubtitle() { return quantity; }
    public void setReceiverPhone(String goodsCount) { this.quantity = goodsCount; }

    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    /**
     * Writes goodsId, like setGoodsId.
     */
    public void setNote(String goodsId) { this.goodsId = goodsId; }

    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }

    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }

    public List<OptionItem> getAttributes() { return attributes; }
    /**
     * Keeps the very list passed in, so later changes to that list show here.
     */
    public void setAttributes(List<OptionItem> attributes) { this.attributes = attributes; }

    public List<MyOrder> getRelatedOrders() { return relatedOrders; }
    public void setRelatedOrders(List<MyOrder> relatedOrders) { this.relatedOrders = relatedOrders; }
}
