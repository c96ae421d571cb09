/*
 * One item of a new-inspection form: setters store its position, description, uploaded image URLs
 * and part id, and isEmpty reports whether the user filled in none of the content, the images or
 * the part.
 */
package top.torrovio.propertyinspection.entity;

import android.text.TextUtils;

import java.util.ArrayList;

import top.torrovio.foundation.utils.CollectionUtil;

/**
 * 新增巡检中的一条巡检项
 */
public class PropertyItemEntity {
    // 在表单中的位置
    private int position;
    // 描述内容
    private String content;
    // 已上传图片地址
    private ArrayList<String> imgList;
    // 部位 id，0 表示未选择
    private int regionId;

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 内容、图片、部位都没有填写
     */
    public boolean isEmpty() {
        // True only when all three are unset. TextUtils.isEmpty counts null and "" as empty but
        // not " ", so whitespace-only content makes the item non-empty. Example: content "", no
        // images, regionId 5 gives false, because a part was chosen.
        return TextUtils.isEmpty(content) && CollectionUtil.isEmpty(imgList) && regionId == 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * Passing 0 means no part is chosen, so isEmpty treats the part as not filled in.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
