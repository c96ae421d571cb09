/*
 * Carries the result of checking whether a house can be added: the house id, whether adding is
 * allowed, and a status message, each read and written through a plain getter and setter.
 */
package top.torrovio.propertyinspection.entity;

public class HouseValidEntity {
    //可添加
    private boolean canAdd;
    //房屋id
    private int houseId;
    //状态描述
    private String msg;

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
