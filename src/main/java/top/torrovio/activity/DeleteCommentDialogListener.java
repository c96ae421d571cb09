/*
 * Handles the two buttons of a confirmation dialog for deleting a comment. Only the right button
 * acts: it asks the fragment to delete the comment at the stored position, by its entity id.
 */
package top.torrovio.activity;

import top.torrovio.foundation.widget.MyDialog;

class DeleteCommentDialogListener implements MyDialog.OnClickBottomListener {
    final top.torrovio.activity.CommunityActivityFragment communityFragment;
    final int position;
    final top.torrovio.activity.entity.CommActivityMessageEntity entity;

    DeleteCommentDialogListener(top.torrovio.activity.CommunityActivityFragment communityFragment, int position, top.torrovio.activity.entity.CommActivityMessageEntity entity) {
        this.communityFragment = communityFragment;
        this.position = position;
        this.entity = entity;
    }

    /**
     * The left button takes no action in this listener.
     */
    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        communityFragment.deleteComment(position, entity.getId());
    }
}
