/*
 * Pairs a camera's display name with the address kept in ip; both are plain strings with no
 * checks.
 */
package top.torrovio.videomonitor.entity;

/**
 * 大华监控摄像头
 */
public class DaHuaMonitor {

    private String name;
    // 监控画面的网页地址
    private String ip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
