/*
 * Read-only record of one door, holding an id, a device type and a display name, with getters and
 * no setters.
 */
package top.torrovio.accesscontrol.entity;

/**
 * 小区的一个门禁
 */
public class DoorEntity {

    private int doorId;
    // 门禁设备类型
    private int doorType;
    // 门禁位置名称
    private String name;

    public int getDoorId() {
        return doorId;
    }

    public int getDoorType() {
        return doorType;
    }

    public String getName() {
        return name;
    }
}
