/*
 * One image of a listing the user published, kept only as a path string.
 */
package top.torrovio.rentalandsalescenter.entity;

/**
 * 我发布的房源的图片
 */
public class ImageVOListBean {
    private String path;

    public String getPath() {
        return path;
    }
}
