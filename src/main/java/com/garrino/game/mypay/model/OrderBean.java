/*
 * Immutable order data handed to VivoSign: all seven fields are set once in the constructor and
 * only read through getters.
 */
package com.garrino.game.mypay.model;

/**
 * One order as the game places it: what VivoSign signs and hands to the pay service.
 */
public class OrderBean {
    private final String cpOrderNumber;
    /**
     * VivoSign leaves null or empty fields out of the signature but still passes them to the pay
     * info builder.
     */
    private final String extInfo;
    private final String notifyUrl;
    /**
     * Kept as a string; the tests expect a price of 6 to arrive here as 600.
     */
    private final String orderAmount;
    private final String productName;
    private final String productDesc;
    /**
     * Required: createPayInfo reads its fields without a null check.
     */
    private final RoleInfoBean roleInfoBean;

    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productName, String productDesc, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public RoleInfoBean getRoleInfoBean() {
        return roleInfoBean;
    }
}
