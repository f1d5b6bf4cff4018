/*
 * Checks what VivoSign builds for an order: the signature, and the full pay info passed on with
 * the user id as extUid. The expected digests are fixed, so they hold only for the helper's exact
 * values.
 */
package com.lorrolio.vivo;

import static org.junit.Assert.assertEquals;

import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.Test;

import java.util.Map;

public class VivoSignTest {

    /**
     * Only extInfo varies between the tests. By the expected text below, the role values fill
     * balance, vipLevel, roleLevel, party, roleId, roleName and serverName, in that order.
     */
    private static OrderBean order(String extInfo) {
        return new OrderBean("order1", extInfo, "n", "600", "desc", "coins",
                new OrderBean.RoleInfoBean("100", "2", "10", "p", "r1", "hero", "s1"));
    }

    @Test
    public void payInfoCarriesTheOrderAndItsSignature() {
        // md5 of the sorted key=value pairs joined with & and ended with & and md5("YOUR_APP_SECRET")
        Map<String, String> payInfo = VivoSign.createPayInfo("uid7", order("ext")).getValues();
        assertEquals("2ca365c15487439ca316dd3eb3ca85d6", payInfo.get("vivoSignature"));
        assertEquals("{appId=YOUR_APP_ID, cpOrderNo=order1, extInfo=ext, notifyUrl=n, orderAmount=600, "
                + "productDesc=desc, productName=coins, balance=100, vipLevel=2, roleLevel=10, party=p, "
                + "roleId=r1, roleName=hero, serverName=s1, vivoSignature=2ca365c15487439ca316dd3eb3ca85d6, "
                + "extUid=uid7}", payInfo.toString());
    }

    @Test
    public void emptyFieldIsLeftOutOfTheSignature() {
        // This fixed digest differs from the one above, so any change in how an empty extInfo
        // enters the signed text fails here.
        assertEquals("ad4e343c86995bc88b79afac920aada4", VivoSign.getSignature(order("")));
    }
}
