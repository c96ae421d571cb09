/*
 * One page of points-shop products. BaseRefreshBean is parameterised with the nested Data type,
 * and each Data is one product with id, name, stock count, price in points and thumbnail.
 */
package top.torrovio.integral.entity;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;

/**
 * 积分首页商品列表
 */
public class HomeListEntity extends BaseRefreshBean<HomeListEntity.Data> {

    public static class Data {
        private int id;
        private String name;
        private int stockNum;
        /**
         * Points are text here while stockNum is an int, so only the stock can be compared
         * numerically without parsing.
         */
        private String points;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getPoints() {
            return points;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
