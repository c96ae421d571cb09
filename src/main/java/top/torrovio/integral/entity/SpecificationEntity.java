/*
 * Holds one product's specification values as a list of strings, the same shape
 * SpecificationFlowLayout.addItem takes.
 */
package top.torrovio.integral.entity;

import java.util.List;

/**
 * 商品规格：一组规格值
 */
public class SpecificationEntity {

    private List<String> specificationList;

    public List<String> getSpecificationList() {
        return specificationList;
    }
}
