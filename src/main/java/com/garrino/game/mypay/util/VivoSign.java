/*
 * Turns an OrderBean and an account uid into the pay SDK's VivoPayInfo. It copies the order and
 * role fields and adds a signature computed from the order fields and the app key. MyConfig must
 * be initialised first, because both the app id and the key come from it.
 */
package com.garrino.game.mypay.util;

import com.garrino.game.mypay.MyConfig;
import com.garrino.game.mypay.model.OrderBean;
import com.garrino.game.mypay.model.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the signed pay info for an order.
 */
public class VivoSign {

    /**
     * The order's role info must be non-null. The uid goes in only as the ext uid and is not
     * signed.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        RoleInfoBean roleInfo = orderBean.getRoleInfoBean();
        return new VivoPayInfo.Builder()
                .setAppId(MyConfig.getAppId())
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductName(orderBean.getProductName())
                .setProductDesc(orderBean.getProductDesc())
                .setVivoSignature(getSignature(orderBean))
                .setExtUid(uid)
                .setBalance(roleInfo.getBalance())
                .setVipLevel(roleInfo.getVipLevel())
                .setRoleLevel(roleInfo.getRoleLevel())
                .setParty(roleInfo.getParty())
                .setRoleId(roleInfo.getRoleId())
                .setRoleName(roleInfo.getRoleName())
                .setServerName(roleInfo.getServerName())
                .build();
    }

    /**
     * The order's fields sorted by name, empty ones left out, joined as name=value with '&',
     * then '&' and the MD5 of the app key; the signature is the MD5 of that string.
     */
    private static String getSignature(OrderBean orderBean) {
        // TreeMap sorts keys by name, so the signed string always has the same order: appId,
        // cpOrderNumber, extInfo, notifyUrl, orderAmount, productDesc, productName.
        Map<String, String> params = new TreeMap<>();
        params.put("appId", MyConfig.getAppId());
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        params.put("extInfo", orderBean.getExtInfo());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null and empty values are skipped, so an empty extInfo adds no extInfo= part. Each
            // kept pair ends with '&', so the key hash follows the last pair directly.
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The string takes the shape appId=A&...&productName=P& followed by the hex MD5 of the
        // key; the result is the MD5 of that whole string.
        sb.append(md5(MyConfig.getAppKey()));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            // Hashes UTF-8 bytes, so non-ASCII product names hash the same on every platform.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, so byte
                // 0x0a becomes 0a and 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
