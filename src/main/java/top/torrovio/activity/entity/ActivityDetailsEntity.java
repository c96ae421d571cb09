/*
 * Extends a comment's detail record with two lists of the same record type: `list` holds its
 * replies and `praiseList` holds the users who praised it, and both stay null until set.
 */
package top.torrovio.activity.entity;

import java.util.LinkedList;

public class ActivityDetailsEntity extends ActivityMessageDetailsEntity {


    private LinkedList<ActivityMessageDetailsEntity> list;
      private LinkedList<ActivityMessageDetailsEntity> praiseList;



    public LinkedList<ActivityMessageDetailsEntity> getList() {
        return list;
    }

    public void setList(LinkedList<ActivityMessageDetailsEntity> list) {
        this.list = list;
    }

    public LinkedList<ActivityMessageDetailsEntity> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(LinkedList<ActivityMessageDetailsEntity> praiseList) {
        this.praiseList = praiseList;
    }
}
