/*
 * Response payload for the community endpoints: two lists of CommunityMajors entries, plus the
 * nested entry type. Entries implement MultiItemEntity so a BaseQuickAdapter multi-type list can
 * pick a row layout from getItemType, with the TITLE_* and ITEM_TYPE constants as the candidate
 * values. They are also Serializable, so a single entry can be written with Java serialization.
 */
package top.torrovio.feature.search.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Community {


    /**
     * The getters return the stored list reference itself, so changes a caller makes to it show up
     * here.
     */
    private List<CommunityMajors> myCommunityList;
    private List<CommunityMajors> communityMajors;

    public List<CommunityMajors> getMyCommunityList() {
        return myCommunityList;
    }

    public void setMyCommunityList(List<CommunityMajors> myCommunityList) {
        this.myCommunityList = myCommunityList;
    }

    public List<CommunityMajors> getCommunityMajors() {
        return communityMajors;
    }

    public void setCommunityMajors(List<CommunityMajors> communityMajors) {
        this.communityMajors = communityMajors;
    }

    /**
     * itemType starts at 0, which equals TITLE_CURRENT_TYPE, until setItemType is called; a normal
     * data row therefore needs setItemType(ITEM_TYPE) set explicitly.
     */
    public static class CommunityMajors implements MultiItemEntity, Serializable {

        public static final int TITLE_CURRENT_TYPE = 0;
        public static final int TITLE_AROUND_TYPE = 1;
        /**
         * Both flags default to false and change only through their setters.
         */
        private boolean needShowLocation;
        private boolean isLast;

        public boolean isNeedShowLocation() {
            return needShowLocation;
        }

        public void setNeedShowLocation(boolean needShowLocation) {
            this.needShowLocation = needShowLocation;
        }

        public boolean isLast() {
            return isLast;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public static final int TITLE_MY_TYPE = 2;
        public static final int ITEM_TYPE = 3;

        private int communityId;
        private String communityName;
        private String address;
        /**
         * UpdateBindHelper reads this from the selectCommunity reply and stores it under the
         * is_bind preference.
         */
        private boolean isBindCommunity; //区分绑定还是未绑定小区
        private int itemType;

        public boolean isBindCommunity() {
            return isBindCommunity;
        }

        public void setBindCommunity(boolean bindCommunity) {
            isBindCommunity = bindCommunity;
        }

        public void setItemType(int type) {
            this.itemType = type;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
