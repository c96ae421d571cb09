package top.torrovio.housekeeping.entity;

/**
 * 预约服务所选房屋
 */
public class HousekeepingMyHouseEntity {
}
