/*
 * Holds the response for the points-detail list: a paged base bean whose rows are Data records,
 * plus the user's current point total. Each Data row is one change of points, with an event name,
 * a date string, a month label and the amount as text.
 */
package top.torrovio.integral.entity;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;

public class IntegralDetailsEntity extends BaseRefreshBean<IntegralDetailsEntity.Data> {

    /**
     * Current balance sent alongside the page of rows. IntegralDetailsFragment shows it as text
     * after each response that has data.
     */
    private int userPoints;

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    /**
     * The fragment reads month from the first row of a response, and from the first visible row
     * while the list scrolls, to fill its month header.
     */
    public static class Data {
        private String changeEventName;
        private String ctDate;
        private int id;
        private String month;
        /**
         * Kept as a String, unlike the int userPoints, so the text is stored as received.
         */
        private String points;

        public String getChangeEventName() {
            return changeEventName;
        }

        public void setChangeEventName(String changeEventName) {
            this.changeEventName = changeEventName;
        }

        public String getCtDate() {
            return ctDate;
        }

        public void setCtDate(String ctDate) {
            this.ctDate = ctDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
