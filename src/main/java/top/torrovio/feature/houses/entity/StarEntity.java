/*
 * Star rating entry. getValueInt parses its text value and throws NumberFormatException if the
 * value is null or non-numeric.
 */
package top.torrovio.feature.houses.entity;

/**
 * 评价星级说明
 */
public class StarEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return Integer.parseInt(value);
    }
}
