/*
 * Represents both a product category and a single orderable product for a two-pane shop list, and
 * can travel in an Intent or Bundle through Parcelable. The two static builders turn a
 * ShoppingProductBean into a left list with one entry per category and a right list with one entry
 * per product. They tie the two lists together through the class index: every product carries the
 * position of its category in the left list. Order count, category count and selection state are
 * client-side fields that the constructor zeroes. writeToParcel and the Parcel constructor must
 * list fields in the same order, since a Parcel has no field names.
 */
package com.belvabex.happinesscommunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler.ShoppingProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品实体类：内部类 点单商品实体
 */

public class Product implements Parcelable {
    private Double originalPrice;
    private String productCoverimg;
    private String productId;
    private int productLimitBuy;
    private String productName;
    private Double productPrice;
    private String productSold;
    private int productStock;
    private String productUnit;
    private String retailPrice;
    private String className;
    private int count;//点单数量
    private int class_count;//该类型点单总数
    private int class_index;//一级item右侧数据起始位置
    private String classId;
    private boolean isSelected;
    private int activityType;//活动类型
    /**
     * Stored as an int, and isStart treats only 1 as started.
     */
    private int isStarted;//活动状态
    private String remainTime;//剩余时间
    private String discountProductId;

    public String getDiscountProductId() {
        return discountProductId;
    }

    public void setDiscountProductId(String discountProductId) {
        this.discountProductId = discountProductId;
    }

    public int getIsStarted() {
        return isStarted;
    }

    /**
     * True only when isStarted equals 1, so 0, 2 or any other value reads as not started.
     */
    public boolean isStart() {
        return isStarted == 1;
    }

    public void setIsStarted(int isStarted) {
        this.isStarted = isStarted;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Count, category count and selection start at 0, 0 and false. The Parcel constructor below
     * does not run this and restores them from the parcel instead.
     */
    public Product() {
        count = 0;
        class_count = 0;
        isSelected = false;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductCoverimg() {
        return productCoverimg;
    }

    public void setProductCoverimg(String productCoverimg) {
        this.productCoverimg = productCoverimg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductLimitBuy() {
        return productLimitBuy;
    }

    public void setProductLimitBuy(int productLimitBuy) {
        this.productLimitBuy = productLimitBuy;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductSold() {
        return productSold;
    }

    public void setProductSold(String productSold) {
        this.productSold = productSold;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String typeName) {
        this.className = typeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getClassCount() {
        return class_count;
    }

    public void setClassCount(int class_count) {
        this.class_count = class_count;
    }

    public int getClassIndex() {
        return class_index;
    }

    public void setClassIndex(int class_index) {
        this.class_index = class_index;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * 将从服务器获取的数据封装成左边列表项集合（去除右边列表的具体商品，只包括具体商品所在的大类型）
     *
     * @param bean 从服务器获取的数据
     * @return 返回封装好的左列表集合
     */
    public static List<Product> getListLeft(ShoppingProductBean bean) {
        // Each category in bean.getData() becomes one entry holding only its id, name and
        // position, and its product fields stay null or zero. An empty data list gives an empty
        // result.
        List<Product> listLeft = new ArrayList<>();
        int index = 0;
        for (ShoppingProductBean.DataBean pb : bean.getData()) {
            Product stb = new Product();
            stb.setClassId(pb.getClassId());
            stb.setSelected(false);
            stb.setClassName(pb.getClassName());
            // Positions run 0, 1, 2 in category order. getListRight assigns the same numbers to
            // each category's products, which links a left row to its products on the right.
            stb.setClassIndex(index++);
            listLeft.add(stb);
        }
        return listLeft;
    }

    /**
     * 将从服务器获取的数据封装成右边列表项集合（包括具体商品，同时包括具体商品所在的大类型）
     *
     * @param bean 从服务器获取的数据
     * @return 返回封装好的右列表集合
     */
    public static List<Product> getListRight(ShoppingProductBean bean) {
        // Flattens every category's product list into one list, copying product fields and
        // stamping each copy with its category's id, name and position.
        List<Product> listRight = new ArrayList<>();
        int index = 0;
        for (ShoppingProductBean.DataBean pb : bean.getData()) {
            for (Product sb : pb.getSgList()) {
                // A new Product is built rather than reusing sb, so count or selection changes on
                // this list don't reach the bean's objects. Fields not copied here, such as
                // originalPrice, retailPrice, count and class count, keep their defaults of null
                // or 0.
                Product stb = new Product();
                stb.setProductId(sb.getProductId());
                stb.setClassId(pb.getClassId());
                stb.setClassName(pb.getClassName());
                stb.setProductName(sb.getProductName());
                stb.setProductPrice(sb.getProductPrice());
                // All products of one category share one index. If category A holds two products
                // and B holds three, the indices are 0, 0, 1, 1, 1, matching A=0 and B=1 from
                // getListLeft.
                stb.setClassIndex(index);
                stb.setProductCoverimg(sb.getProductCoverimg());
                stb.setProductSold(sb.getProductSold());
                stb.setProductUnit(sb.getProductUnit());
                stb.setProductStock(sb.getProductStock());
                stb.setProductLimitBuy(sb.getProductLimitBuy());
                stb.setActivityType(sb.getActivityType());
                stb.setIsStarted(sb.getIsStarted());
                stb.setDiscountProductId(sb.getDiscountProductId());
                stb.setRemainTime(sb.getRemainTime());
                listRight.add(stb);
            }
            // Advances once per category, after its products. An empty category therefore still
            // uses up an index, and the next category's products stay aligned with getListLeft.
            index++;
        }
        return listRight;
    }

    @Override
    public int describeContents() {
        // Returns 0 since nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records null as well as a number, so a missing price survives the round trip.
        // The int and boolean fields can't be null and use fixed-size writes.
        dest.writeValue(this.originalPrice);
        dest.writeString(this.productCoverimg);
        dest.writeString(this.productId);
        dest.writeInt(this.productLimitBuy);
        dest.writeString(this.productName);
        dest.writeValue(this.productPrice);
        dest.writeString(this.productSold);
        dest.writeInt(this.productStock);
        dest.writeString(this.productUnit);
        dest.writeString(this.retailPrice);
        // The boolean is stored as one byte, 1 for true and 0 for false, and is read back by
        // comparing against 0.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.className);
        dest.writeInt(this.count);
        dest.writeInt(this.class_count);
        dest.writeInt(this.class_index);
        dest.writeString(this.classId);
        dest.writeString(this.discountProductId);
        dest.writeInt(this.activityType);
        dest.writeInt(this.isStarted);
        dest.writeString(this.remainTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering
     * one field on either side shifts every later read onto the wrong value.
     */
    protected Product(Parcel in) {
        // Casts the boxed value back to Double, giving null when null was written.
        this.originalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.productCoverimg = in.readString();
        this.productId = in.readString();
        this.productLimitBuy = in.readInt();
        this.productName = in.readString();
        this.productPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.productSold = in.readString();
        this.productStock = in.readInt();
        this.productUnit = in.readString();
        this.retailPrice = in.readString();
        this.isSelected = in.readByte() != 0;
        this.className = in.readString();
        this.count = in.readInt();
        this.class_count = in.readInt();
        this.class_index = in.readInt();
        this.classId = in.readString();
        this.discountProductId = in.readString();
        this.activityType = in.readInt();
        this.isStarted = in.readInt();
        this.remainTime = in.readString();
    }

    /**
     * Android uses this creator to rebuild Products and arrays of them from a Parcel, which is why
     * it must be public static and named CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
