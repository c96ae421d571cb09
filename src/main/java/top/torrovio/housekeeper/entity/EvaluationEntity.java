/*
 * Plain holder for one review of a housekeeper: reviewer name, date text, content and a star
 * level, each with a getter and a setter that does no checks.
 */
package top.torrovio.housekeeper.entity;

/**
 * 管家评价
 */
public class EvaluationEntity {
    private String name;
    private String date;
    private String content;
    /** 星级 0-5 */
    private int starLevel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStarLevel() {
        return starLevel;
    }

    /**
     * Stores any int as given; nothing here keeps the value within 0 to 5.
     */
    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }
}
