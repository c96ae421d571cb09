/*
 * Read-only result of submitting a repair request; only getters are declared, so the fields come
 * from the parsed response.
 */
package top.torrovio.reportrepair.entity;

/**
 * 提交报修的结果：非工作时间时返回提示语和物业电话
 */
public class CommitEntity {

    // 提示语
    private String msg;
    // 物业办公电话
    private String phone;
    // 是否处于物业下班时间
    private boolean closingTime;

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isClosingTime() {
        return closingTime;
    }
}
