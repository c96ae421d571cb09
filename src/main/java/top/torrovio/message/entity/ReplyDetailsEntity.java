/*
 * Extends the system message details type with two lists of that same type, a main list and a
 * praise list. Both lists are null until set.
 */
package top.torrovio.message.entity;

import java.util.LinkedList;

public class ReplyDetailsEntity extends SystemMessageDetailsEntity {

    private LinkedList<SystemMessageDetailsEntity> list;
    private LinkedList<SystemMessageDetailsEntity> praiseList;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this entity.
     */
    public LinkedList<SystemMessageDetailsEntity> getList() {
        return list;
    }

    public void setList(LinkedList<SystemMessageDetailsEntity> list) {
        this.list = list;
    }

    public LinkedList<SystemMessageDetailsEntity> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(LinkedList<SystemMessageDetailsEntity> praiseList) {
        this.praiseList = praiseList;
    }
}
