/*
 * Holds one repair's detail data for the details screen. It combines the RepairBean read by the
 * data binding, image and process-log lists, an audio reference and flags for which actions to
 * offer. The class and RepairBean are Serializable, so the entity can be written as a whole
 * together with its repair record. ImageListBean adapts a URL to NineGridView.UI so the grid can
 * show it.
 */
package top.torrovio.reportrepair.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.base.widget.NineGridView;

public class ReportDetailEntity implements Serializable {
  /**
   * The three booleans default to false, so the reminder, comment and pay actions are off until
   * set.
   */
  private boolean canReminder;
  /**
   * A plain URL list. It is kept separately from mListBeans, and no code here converts one into
   * the other.
   */
  private List<String> imageList;
  /**
   * Its accessors are named getListBeans and setListBeans, without the m prefix.
   */
  private List<ImageListBean> mListBeans;
  private List<ProcessLogListBean> processLogList;
  private boolean showCommentBtn;
  private boolean showPayBtn;
  /**
   * Starts as an empty string rather than null.
   */
  private String audio = "";
  private RepairBean repair;

  /**
   * Leaves repair null; a binding that reads this entity then falls back to 0f and empty text.
   */
  public ReportDetailEntity() {
  }

  /**
   * Only the repair record is set; the lists stay null and the flags stay false.
   */
  public ReportDetailEntity(RepairBean repair) {
    this.repair = repair;
  }

  public List<ImageListBean> getListBeans() {
    return mListBeans;
  }

  public void setListBeans(List<ImageListBean> listBeans) {
    this.mListBeans = listBeans;
  }

  public String getAudio() {
    return audio;
  }

  public void setAudio(String audio) {
    this.audio = audio;
  }

  public boolean isCanReminder() {
    return canReminder;
  }

  public void setCanReminder(boolean canReminder) {
    this.canReminder = canReminder;
  }

  public RepairBean getRepair() {
    return repair;
  }

  public void setRepair(RepairBean repair) {
    this.repair = repair;
  }

  public boolean isShowCommentBtn() {
    return showCommentBtn;
  }

  public void setShowCommentBtn(boolean showCommentBtn) {
    this.showCommentBtn = showCommentBtn;
  }

  public boolean isShowPayBtn() {
    return showPayBtn;
  }

  public void setShowPayBtn(boolean showPayBtn) {
    this.showPayBtn = showPayBtn;
  }

  public List<String> getImageList() {
    return imageList;
  }

  public void setImageList(List<String> imageList) {
    this.imageList = imageList;
  }

  public List<ProcessLogListBean> getProcessLogList() {
    return processLogList;
  }

  public void setProcessLogList(List<ProcessLogListBean> processLogList) {
    this.processLogList = processLogList;
  }

  /**
   * Repair record whose string fields start as empty strings. Before the setters run, the title
   * text is empty and the repair type view is hidden by TextUtils.isEmpty. A setter can still
   * store null.
   */
  public static class RepairBean implements Serializable {
    /**
     * commentScore and commentScoreName are stored independently; neither is derived from the
     * other here.
     */
    private int commentScore;
    private boolean commented;
    private int id;
    /**
     * A float amount shown through a format string in the details binding; it defaults to 0f.
     */
    private float payAmount;
    private String commentContent = "";
    private String commentDate = "";
    private String commentScoreName = "";
    private String communityName = "";
    private String ctDateStr = "";
    private String houseName = "";
    private String repairKindName = "";
    private String status = "";
    private String repairDesc = "";

    public String getCommentScoreName() {
      return commentScoreName;
    }

    public void setCommentScoreName(String commentScoreName) {
      this.commentScoreName = commentScoreName;
    }

    public String getRepairDesc() {
      return repairDesc;
    }

    public void setRepairDesc(String repairDesc) {
      this.repairDesc = repairDesc;
    }

    public String getCommentContent() {
      return commentContent;
    }

    public void setCommentContent(String commentContent) {
      this.commentContent = commentContent;
    }

    public String getCommentDate() {
      return commentDate;
    }

    public void setCommentDate(String commentDate) {
      this.commentDate = commentDate;
    }

    public int getCommentScore() {
      return commentScore;
    }

    public void setCommentScore(int commentScore) {
      this.commentScore = commentScore;
    }

    public boolean isCommented() {
      return commented;
    }

    public void setCommented(boolean commented) {
      this.commented = commented;
    }

    public String getCommunityName() {
      return communityName;
    }

    public void setCommunityName(String communityName) {
      this.communityName = communityName;
    }

    public String getCtDateStr() {
      return ctDateStr;
    }

    public void setCtDateStr(String ctDateStr) {
      this.ctDateStr = ctDateStr;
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

    public float getPayAmount() {
      return payAmount;
    }

    public void setPayAmount(float payAmount) {
      this.payAmount = payAmount;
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

  /**
   * Lets a bare URL serve as a NineGridView item; the URL is fixed once the bean is constructed.
   */
  public static class ImageListBean implements NineGridView.UI {
    private String url;

    /**
     * There is no setter, so the URL cannot change after construction.
     */
    public ImageListBean(String url) {
      this.url = url;
    }

    @Override
    public String getUrl() {
      return url;
    }

    // the original image is the same as the displayed one
    @Override
    public String getOriginal() {
      return url;
    }
  }
}
