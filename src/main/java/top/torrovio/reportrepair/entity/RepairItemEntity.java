/*
 * Mutable holder for one repair's summary fields: community, house, creation date, description,
 * kind, status, an int id and a single image string. Its string fields start as null, unlike the
 * empty-string defaults in ReportDetailEntity.RepairBean.
 */
package top.torrovio.reportrepair.entity;

public class RepairItemEntity {
  private String communityName;
  private String ctDate;
  private String houseName;
  /**
   * Defaults to 0 until setId is called.
   */
  private int id;
  /**
   * Holds a single string rather than a list, unlike the image list kept in ReportDetailEntity.
   */
  private String image;
  private String repairDesc;
  private String repairKindName;
  private String status;

  public String getCommunityName() {
    return communityName;
  }

  public void setCommunityName(String communityName) {
    this.communityName = communityName;
  }

  public String getCtDate() {
    return ctDate;
  }

  public void setCtDate(String ctDate) {
    this.ctDate = ctDate;
  }

  public String getHouseName() {
    return houseName;
  }

  public void setHouseName(String houseName) {
    this.houseName = houseName;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getRepairDesc() {
    return repairDesc;
  }

  public void setRepairDesc(String repairDesc) {
    this.repairDesc = repairDesc;
  }

  public String getRepairKindName() {
    return repairKindName;
  }

  public void setRepairKindName(String repairKindName) {
    this.repairKindName = repairKindName;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
