// Stand-in for the platform SDK: the order the game returns from SubmitCpTradeSnListener. It only
// holds the values; getters exist for the fields the app and its tests read.
package com.welnemex.sdk.frame.info;

import java.util.Currency;

public class OrderInfo {
    private final double amount;
    private final Currency currency;
    private final String gameName;
    private final String serverId;
    private final String serverName;
    private final String userId;
    private final String userName;
    private final int roleLevel;
    private final String productId;
    private final String productName;
    private final String productDesc;
    private final String channelProductId;
    private final String desc;
    private final String cpTradeSn;
    private final String remark;

    public OrderInfo(double amount, Currency currency, String gameName, String serverId,
                     String serverName, String userId, String userName, int roleLevel,
                     String productId, String productName, String productDesc,
                     String channelProductId, String desc, String cpTradeSn, String remark) {
        this.amount = amount;
        this.currency = currency;
        this.gameName = gameName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.userId = userId;
        this.userName = userName;
        this.roleLevel = roleLevel;
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.channelProductId = channelProductId;
        this.desc = desc;
        this.cpTradeSn = cpTradeSn;
        this.remark = remark;
    }

    public double getAmount() {
        return amount;
    }

    public String getServerId() {
        return serverId;
    }

    public String getProductId() {
        return productId;
    }

    public String getCpTradeSn() {
        return cpTradeSn;
    }

    public String getRemark() {
        return remark;
    }
}
