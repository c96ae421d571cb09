/*
 * Holds one praise or complaint row with community, house, description, date, a status given as
 * text rather than a code, and one image string. Every field is read-only.
 */
package top.torrovio.praise.entity;

/**
 * 表扬/投诉记录
 */
public class PraiseComplaintsEntity {

    private int id;
    private String communityName;
    private String houseName;
    private String complaintDesc;
    private String ctDate;
    private String status;
    private String image;

    public int getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getComplaintDesc() {
        return complaintDesc;
    }

    public String getCtDate() {
        return ctDate;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
