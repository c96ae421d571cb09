/*
 * A CommentEntity that also holds a linked list of CommentEntity items, which stays null until
 * setList is called.
 */
package top.torrovio.neighbor.entity;

import java.util.LinkedList;

public class CommentEntityWrapper extends CommentEntity{

  private LinkedList<CommentEntity> list;

  public LinkedList<CommentEntity> getList() {
    return list;
  }

  public void setList(LinkedList<CommentEntity> list) {
    this.list = list;
  }
}
