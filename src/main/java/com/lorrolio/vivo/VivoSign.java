/*
 * Builds a signed payment request from an OrderBean. getSignature puts the app id and the order
 * and role fields into a map and signs it with the app secret through VivoSignUtils.getVivoSign.
 * createPayInfo sets the same values on a VivoPayInfo.Builder, then adds that signature and the
 * caller's CP_ROLE_ID.
 */
package com.lorrolio.vivo;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {

    public static String getSignature(OrderBean orderBean) {
        // Each key pairs with a value that createPayInfo also sets, so changing a field on one
        // side without the other makes the signature disagree with the request.
        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
        paramsMap.put("extInfo", orderBean.getExtInfo());
        paramsMap.put("notifyUrl", orderBean.getNotifyUrl());
        paramsMap.put("orderAmount", orderBean.getOrderAmount());
        paramsMap.put("productDesc", orderBean.getProductDesc());
        paramsMap.put("productName", orderBean.getProductName());
        // Role values come from getRoleInfoBean(), which must not be null.
        paramsMap.put("balance", orderBean.getRoleInfoBean().getBalance());
        paramsMap.put("vip", orderBean.getRoleInfoBean().getVip());
        paramsMap.put("level", orderBean.getRoleInfoBean().getLevel());
        paramsMap.put("party", orderBean.getRoleInfoBean().getParty());
        paramsMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        paramsMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        paramsMap.put("serverName", orderBean.getRoleInfoBean().getServerName());
        return VivoSignUtils.getVivoSign(paramsMap, "YOUR_APP_SECRET");
    }

    /**
     * CP_ROLE_ID is used only for setExtUid and is not part of the signed map.
     */
    public static VivoPayInfo createPayInfo(String CP_ROLE_ID, OrderBean orderBean) {
        // Signed first, from the same orderBean whose fields are copied below.
        String signature = getSignature(orderBean);
        VivoPayInfo payInfo = new VivoPayInfo.Builder()
                .setAppId("YOUR_APP_ID")
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(signature)
                .setExtUid(CP_ROLE_ID)
                .build();
        return payInfo;
    }
}
