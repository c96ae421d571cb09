/*
 * Getter-only holder whose doorList meaning depends on the type string, stored with a phone number
 * and a prompt message; no code in this class sets the fields.
 */
package top.torrovio.accesscontrol.entity;

import java.util.List;

/**
 * 蓝牙开门数据
 */
public class EncryptEstateHouse {

    // 门禁厂商："telvozo" 为立运（Telvozo）门禁，其余为安居宝
    private String type;
    // telvozo：可开的蓝牙设备名；安居宝：Base64 开门密钥
    private List<String> doorList;
    // 立运门禁用手机号生成卡号
    private String phoneNo;
    // 开门提示语
    private String msg;

    public String getType() {
        return type;
    }

    public List<String> getDoorList() {
        return doorList;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getMsg() {
        return msg;
    }
}
